package app;

import android.graphics.Typeface;
import android.util.Log;
import java.lang.reflect.Method;

/**
 * Makes typefaces from the platform's hidden font families through reflection: it looks up
 * android.graphics.FontFamily and the Typeface method that builds a typeface from families
 * (see {@link ReflectiveTypefaceFactory}). Where they are missing, both stay null.
 */
public abstract class FontFamilyTypefaceFactory {
    protected final Class<?> fontFamilyClass;
    protected final Method createFromFamiliesWithDefaultMethod;

    protected FontFamilyTypefaceFactory() {
        Class<?> familyClass = null;
        Method method = null;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            method = findCreateFromFamiliesWithDefaultMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e("TypefaceFactory", "Unable to collect necessary methods for class " + e.getClass().getName(), e);
            familyClass = null;
            method = null;
        }
        this.fontFamilyClass = familyClass;
        this.createFromFamiliesWithDefaultMethod = method;
    }

    /** Whether the platform has the families API. */
    public final boolean isSupported() {
        return createFromFamiliesWithDefaultMethod != null;
    }

    protected abstract Typeface createFromFamiliesWithDefault(Object family);

    protected abstract Method findCreateFromFamiliesWithDefaultMethod(Class<?> familyClass) throws NoSuchMethodException;
}
