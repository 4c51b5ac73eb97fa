/*
 * Ignores its argument and returns the IconCompatParcelizer field of whatever the controller's
 * read reference holds at the moment of each call.
 */
package o;

public final class enforcePwdChange$1 implements powerOff {
    private clearUntrustedCertificateList profileType;

    public enforcePwdChange$1(clearUntrustedCertificateList controller) {
        this.profileType = controller;
    }

    @Override
    public final removeKnoxCustomShortcutsFromHomeScreen RemoteActionCompatParcelizer(Object obj) {
        return this.profileType.read.get().IconCompatParcelizer;
    }
}
