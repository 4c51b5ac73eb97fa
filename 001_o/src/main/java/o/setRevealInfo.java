package o;

/** The JSON lexer ({@link agent.JsonLexer}) under the member names the callers use. */
public class setRevealInfo extends agent.JsonLexer {
    public setRevealInfo(String text) {
        super(text);
    }

    /** The current token. */
    public final int R$drawable() {
        return token();
    }

    /** The current integer literal as a long; fails with NumberFormatException when it does not fit. */
    public final long MediaSessionCompat$ResultReceiverWrapper() {
        return Long.parseLong(stringVal());
    }

    /** Moves to the next token; expect is the token the caller looks for next. */
    public final void IconCompatParcelizer(int expect) {
        nextToken(expect);
    }
}
