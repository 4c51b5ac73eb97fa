/*
 * Creates a Typeface from one font family by calling Typeface's createFromFamiliesWithDefault
 * through reflection. The finder looks the method up with getDeclaredMethod, using a family array,
 * a String and two ints as parameter types, and makes it accessible. The factory wraps the family
 * in a one-element array and invokes the method statically with "sans-serif" and -1, -1.
 * Reflection failures are rethrown as RuntimeException.
 */
package app;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTypefaceFactory extends FontFamilyTypefaceFactory {
    @Override
    protected Typeface createFromFamiliesWithDefault(Object family) {
        try {
            // The hidden factory takes an array of families, so wrap the single one.
            Object families = Array.newInstance(fontFamilyClass, 1);
            Array.set(families, 0, family);
            // The first invoke argument is null because the method is static.
            return (Typeface) createFromFamiliesWithDefaultMethod.invoke(null, families, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    protected Method findCreateFromFamiliesWithDefaultMethod(Class<?> familyClass) throws NoSuchMethodException {
        // Creating a one-element array of familyClass and taking its class yields the array type
        // the parameter list needs.
        Method declaredMethod = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", Array.newInstance(familyClass, 1).getClass(), String.class, Integer.TYPE, Integer.TYPE);
        declaredMethod.setAccessible(true);
        return declaredMethod;
    }
}
