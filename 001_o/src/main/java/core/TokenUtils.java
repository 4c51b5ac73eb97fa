package core;

/** Another name the callers use for {@link o.TokenCipher}. */
public class TokenUtils extends o.TokenCipher {
}
