package o;

import java.io.IOException;

/**
 * The context a value encoder writes its plain value into.
 */
public interface isUserRemoveCertificatesAllowed {
    isUserRemoveCertificatesAllowed add(String value) throws IOException;

    isUserRemoveCertificatesAllowed add(boolean value) throws IOException;
}
