package o;

/** The original (obfuscated) name of the agent's folder name ({@link AppFolder}); its string form is the name. */
public final class removeContainerPackagesFromVpn {

    public static String write() {
        return AppFolder.getName();
    }

    @Override
    public String toString() {
        return AppFolder.getName();
    }
}
