package o;

import android.content.Context;

/** The Android-9 Ktc board's settings manager (KtcSettingsManager of ktc_android_9.dex), by reflection. */
public final class ReflectedService {
    public static final Factory factory = new Factory();

    public final Class<?> targetClass;
    public final Object target;

    private ReflectedService(Context context) throws ReflectiveOperationException {
        targetClass = new CmdIsWakeupWithSourcePluggedIn.DexLoader(context, "ktc_android_9.dex",
                "com.galtalin.main.service.manager").loadClass("KtcSettingsManager");
        target = targetClass.getMethod("getInstance").invoke(null);
    }

    public static final class Factory {
        public ReflectedService create(Context context) throws ReflectiveOperationException {
            return new ReflectedService(context);
        }
    }
}
