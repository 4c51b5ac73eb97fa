package o;

/**
 * Told about each method of a class file by {@link ServerError#accept}; returns the record to fill
 * with that method's parameter names, or null to skip the method.
 */
public interface MemberVisitor {
    com.android.setupwizardlib.R visitMember(int access, String name, String descriptor);
}
