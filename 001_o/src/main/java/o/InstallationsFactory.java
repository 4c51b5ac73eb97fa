/*
 * Shared, stateless factory whose create passes the component lookup to
 * FirebaseInstallationsRegistrar.write and returns the result. The private constructor keeps the
 * object from getInstance the only one.
 */
package o;

public final class InstallationsFactory implements InstanceFactory {

    private static final InstallationsFactory instance = new InstallationsFactory();

    private InstallationsFactory() {}

    public static InstanceFactory getInstance() {

        return instance;
    }

    @Override
    public final Object create(ComponentLookup lookup) {

        return com.google.firebase.installations.FirebaseInstallationsRegistrar.write(lookup);
    }

}
