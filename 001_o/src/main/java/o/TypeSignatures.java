/*
 * Builds JVM type and method descriptor strings from reflection, and detects a Dalvik-style VM
 * from the java.vm.name property. It also recovers constructor parameter names by reading the
 * declaring class's .class resource. typeDescriptor and internalName call each other for array
 * types, and primitiveDescriptor maps primitive classes to one-letter codes. parameterNames
 * returns an empty array on Dalvik, when there are no parameters, when the resource is missing, or
 * on IOException. Otherwise it scans the class bytes with ServerError and ConstructorVisitor,
 * splits a comma-joined name list, and lets ParamName annotations override single names.
 */
package o;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class TypeSignatures
{
    public static final boolean IS_DALVIK;

    static {
        // The property may be absent, in which case the VM counts as not Dalvik. The name is
        // matched after lowercasing, on either substring.
        String vmName = System.getProperty("java.vm.name");
        boolean isDalvik;
        if (vmName == null) {
            isDalvik = false;
        } else {
            String lowerName = vmName.toLowerCase();
            if (lowerName.contains("dalvik") || lowerName.contains("lemur")) {
                isDalvik = true;
            } else {
                isDalvik = false;
            }
        }
        IS_DALVIK = isDalvik;
    }

    public static String methodDescriptor(Method method) {
        Class[] paramTypes = method.getParameterTypes();
        // Reserves 16 characters for each parameter plus the return type; for example, 2
        // parameters give 3 << 4 = 48.
        StringBuilder sb = new StringBuilder( (paramTypes.length + 1) << 4);
        sb.append('(');

        for (int x = 0; x < paramTypes.length; x++) {
            Class<?> param = paramTypes[x];
            sb.append(typeDescriptor(param));
        }

        // For example, int f(String, long[]) yields "(Ljava/lang/String;[J)I".
        sb.append(')').append(typeDescriptor(method.getReturnType()));
        return sb.toString();
    }

    public static String typeDescriptor(Class<?> type) {
        String desc;
        if (type.isPrimitive()) {
            desc = primitiveDescriptor(type);
        } else if (type.isArray()) {
            // Each array dimension adds one '[', so int[][] becomes "[[I".
            desc = new StringBuilder().append("[").append(typeDescriptor(type.getComponentType())).toString();
        } else {
            // Object types are wrapped as L...; around their slash-separated name, so
            // java.lang.String becomes "Ljava/lang/String;".
            desc = new StringBuilder().append("L").append(internalName(type)).append(";").toString();
        }
        return desc;
    }

    public static String internalName(Class<?> type) {
        String ret;
        // For arrays the internal name equals the descriptor, so String[] gives
        // "[Ljava/lang/String;"; for primitives it gives the one-letter code.
        if (type.isArray()) {
            ret = new StringBuilder().append("[").append(typeDescriptor(type.getComponentType())).toString();
        } else if (!type.isPrimitive()) {
            ret = type.getName().replace('.', '/');
        } else {
            ret = primitiveDescriptor(type);
        }
        return ret;
    }

    private static String primitiveDescriptor(Class<?> type) {
        String ret;
        if (Integer.TYPE == type) {
            ret = "I";
        } else if (Void.TYPE == type) {
            ret = "V";
        } else if (Boolean.TYPE == type) {
            ret = "Z";
        } else if (Character.TYPE == type) {
            ret = "C";
        } else if (Byte.TYPE == type) {
            ret = "B";
        } else if (Short.TYPE == type) {
            ret = "S";
        } else if (Float.TYPE == type) {
            ret = "F";
        } else if (Long.TYPE == type) {
            ret = "J";
        } else if (Double.TYPE != type) {
            StringBuilder sb = new StringBuilder().append("Type: ").append(type.getCanonicalName());
            throw new IllegalStateException(sb.append(" is not a primitive type").toString());
        } else {
            ret = "D";
        }
        return ret;
    }

    public static boolean isValidName(String name) {
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);
            // 46 is '.'. A name with NUL, any non-ASCII char or a dot is rejected, and an empty
            // name passes.
            if (c <= 0 || c > 127 || c == 46) {
                return false;
            }
        }
        return true;
    }

    // Reads the declaring class file to recover the constructor's parameter names.
    public static String[] parameterNames(AccessibleObject accessibleObject) {
        // On Dalvik no class file is read, and the result is always empty.
        if (IS_DALVIK) {
            return new String[0];
        }
        // The argument is cast to Constructor, so passing any other AccessibleObject throws
        // ClassCastException.
        Constructor constructor = (Constructor) accessibleObject;
        Class[] parameterTypes = constructor.getParameterTypes();
        Class<?> declaringClass = constructor.getDeclaringClass();
        Annotation[][] anns = constructor.getParameterAnnotations();
        String[] result;
        if (parameterTypes.length == 0) {
            return new String[0];
        } else {
            ClassLoader cl = declaringClass.getClassLoader();
            ClassLoader cl2;
            // Classes with a null loader, such as bootstrap classes, are read through the system
            // class loader.
            if (cl == null) {
                cl2 = ClassLoader.getSystemClassLoader();
            } else {
                cl2 = cl;
            }
            String str = declaringClass.getName();

            StringBuilder sb = new StringBuilder();
            sb.append(str.replace('.', '/'));
            // For example, class a.b.Foo maps to the resource a/b/Foo.class.
            String path = sb.append(".class").toString();
            InputStream is = cl2.getResourceAsStream(path);
            if (is == null) {
                return new String[0];
            } else {
                String[] result2;
                try {
                    ServerError cv = new ServerError(is);
                    // "<init>" is the JVM name for constructors, and the parameter types let the
                    // visitor pick the matching overload.
                    ConstructorVisitor visitor = new ConstructorVisitor(
                            "<init>",
                            parameterTypes
                    );
                    cv.accept(visitor);

                    String[] signature;

                    // Names are used only when descriptorInfo is non-null and its
                    // MediaBrowserCompat$CustomActionResultReceiver flag is true; otherwise the
                    // list starts empty.
                    if (visitor.descriptorInfo != null && visitor.descriptorInfo.MediaBrowserCompat$CustomActionResultReceiver) {
                        com.android.setupwizardlib.R info = visitor.descriptorInfo;
                        String desc = info.write.toString();
                        // The first character is dropped before splitting on commas, so a text
                        // such as ",a,b" gives [a, b]. An empty text splits into a single empty
                        // string.
                        if (desc.length() != 0) {
                            desc = desc.substring(1);
                        }
                        signature = desc.split(",");
                    } else {
                        signature = new String[0];
                    }

                    // Positions line up with constructor parameters. A ParamName with a non-empty
                    // value replaces the name at that position, and the last such annotation wins.
                    for (int count = 0; count < signature.length; count++) {
                        Annotation[] annotations = anns[count];
                        if (annotations != null) {
                            for (int annCount = 0; annCount < annotations.length; annCount++) {
                                Annotation annotationCandidate = annotations[annCount];
                                if (annotationCandidate instanceof ParamName) {
                                    String name = ((ParamName) annotationCandidate)
                                            .value();
                                    if (name != null && name.length() > 0) {
                                        signature[count] = name;
                                    }
                                }
                            }
                        }
                    }
                    result2 = signature;
                } catch (IOException e) {
                    // A read failure gives an empty result. The finally block closes the stream on
                    // every path.
                    return new String[0];
                } finally {
                    FontFileUtils.closeQuietly(is);
                }
                result = result2;
            }
        }
        return result;
    }

}
