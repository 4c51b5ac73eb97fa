/*
 * Chainable setters for an alias and a verified flag, each able to throw IOException.
 */
package o;

import java.io.IOException;

public interface CertificateOptions
{
    CertificateOptions setAlias(String str) throws IOException;
    
    CertificateOptions setVerified(boolean b) throws IOException;
}
