package o;

import java.lang.reflect.Modifier;

/**
 * Picks out of a class file the one method with the given name and parameter types, and hands
 * {@link ServerError#accept} the record to fill with its parameter names (the JSON library's type
 * collector).
 */
public final class ConstructorVisitor implements MemberVisitor {
    private final String methodName;
    private final Class<?>[] parameterTypes;
    /** The record of the matching method's names; null until that method was seen. */
    public com.android.setupwizardlib.R descriptorInfo;

    public ConstructorVisitor(String methodName, Class<?>[] parameterTypes) {
        this.methodName = methodName;
        this.parameterTypes = parameterTypes;
    }

    /**
     * Only the first method whose name and parameter descriptor match gets a record. Its names
     * start at slot 1 (slot 0 is this) unless it is static; long and double take two slots each.
     */
    @Override
    public com.android.setupwizardlib.R visitMember(int access, String name, String descriptor) {
        if (descriptorInfo != null || !name.equals(methodName)) {
            return null;
        }
        StringBuilder expected = new StringBuilder("(");
        int slots = 0;
        for (Class<?> type : parameterTypes) {
            expected.append(TypeSignatures.typeDescriptor(type));
            slots += (type == Long.TYPE || type == Double.TYPE) ? 2 : 1;
        }
        expected.append(')');
        if (!descriptor.startsWith(expected.toString())) {
            return null;
        }
        descriptorInfo = new com.android.setupwizardlib.R(Modifier.isStatic(access) ? 0 : 1, slots);
        return descriptorInfo;
    }
}
