/*
 * Reads and writes panel picture settings (brightness, backlight, contrast, sharpness, saturation,
 * color temperature, picture mode and hue), picking one backend per call from the Android SDK
 * level, platform() and DeviceMode. On Ktc devices, the Oreo-level SDKs use OreoPictureApi or the
 * contrast helpers. On Pie they use PiePictureApi, ColorTempHolder or OldVolumeWrapper, with the
 * manager calls made by reflective getMethod and invoke on exact method names. Cvte devices with a
 * session call SDKPictureHelper.I inside callSdk. Most methods hand a block to execute from
 * PictureBase, and that block yields null when no path matches; the rest build Result.Success or
 * Result.Failure(Status.UNSUPPORTED) themselves. The checks run in a fixed order and the first
 * matching path returns, and each OldVolumeWrapper call is preceded by
 * OldVolumeWrapper.instance.prepare().
 */
package o

import android.content.Context
import android.os.Build
import com.renvivex.sdk.SDKPictureHelper
import com.renvivex.sdk.interfaces.ISDKPictureHelper

/**
 * Holds only the constructor context, which is passed to every OreoPictureApi, PiePictureApi,
 * ColorTempHolder and contrast helper lookup; platform(), hasSession(), execute and callSdk come
 * from PictureBase.
 */
internal class PictureController(private val context: Context) : PictureBase(context) {

    /**
     * Returns the raw brightness value from whichever backend matches first, without rescaling.
     * The Oreo path reads it through the picture manager, while setBrightness writes it through
     * the display manager.
     */
    fun getBrightness(): Result<Int> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    val api = OreoPictureApi.get(context)
                    // getMethod throws NoSuchMethodException if the reflected class has no method
                    // with this exact name. The result is cast straight to Int, so a boxed non-Int
                    // return would throw ClassCastException.
                    return@execute api.pictureClass.getMethod("getPictureBrightness").invoke(api.pictureManager) as Int
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val api = PiePictureApi.get(context)
                    return@execute api.managerClass.getMethod("getBrightness").invoke(api.manager) as Int
                }
            }
            // This block is reached only when neither earlier block returned; its value becomes
            // the result of the execute block, and null stands for no matching backend.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.getBrightness()
            } else if (platform() == Platform.Cvte && hasSession()) {
                callSdk { SDKPictureHelper.I.getBrightness() }
            } else {
                null
            }
        }
    }

    /**
     * Unlike the getter, this method does not go through execute: the reflective Oreo and Pie
     * calls run directly, and an unmatched device gets an explicit
     * Result.Failure(Status.UNSUPPORTED).
     */
    fun setBrightness(value: Int): Result<Unit> {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() ==
                Platform.Ktc
            ) {
                val api = OreoPictureApi.get(context)
                // Int::class.javaPrimitiveType selects the overload taking a primitive int, so the
                // reflected method must be declared as setBrightness(int) on displayClass.
                api.displayClass.getMethod("setBrightness", Int::class.javaPrimitiveType).invoke(api.displayManager, value)
                return Result.Success(Unit)
            }
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
            if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                val api = PiePictureApi.get(context)
                api.managerClass.getMethod("setBrightness", Int::class.javaPrimitiveType).invoke(api.manager, value)
                return Result.Success(Unit)
            }
        }
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
            OldVolumeWrapper.instance.prepare()
            OldVolumeWrapper.setBrightness(value)
            Result.Success(Unit)
        } else if (platform() == Platform.Cvte && hasSession()) {
            callSdk {
                SDKPictureHelper.I.setBrightness(value)
                Result.Success(Unit)
            }
        } else {
            Result.Failure(Status.UNSUPPORTED)
        }
    }

    /**
     * The setter's value is passed unscaled to every backend. Each Oreo and Pie path reflects a
     * differently named method, setBacklightValues and setBackLight.
     */
    fun setBacklight(level: Int): Result<Unit> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    val api = OreoPictureApi.get(context)
                    api.displayClass.getMethod("setBacklightValues", Int::class.javaPrimitiveType).invoke(api.displayManager, level)
                    return@execute Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val api = PiePictureApi.get(context)
                    api.managerClass.getMethod("setBackLight", Int::class.javaPrimitiveType).invoke(api.manager, level)
                    return@execute Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.setBacklight(level)
                Unit
            } else if (platform() == Platform.Cvte && hasSession()) {
                // The value callSdk returns is discarded and the branch yields Unit right after,
                // so the execute block reports Unit once the call returns.
                callSdk { SDKPictureHelper.I.setBacklight(level) }
                Unit
            } else {
                null
            }
        }
    }

    /**
     * Mirrors setBacklight: it reads getBacklightValues on Oreo and getBackLight on Pie, casting
     * each reflective result to Int.
     */
    fun getBacklight(): Result<Int> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    val api = OreoPictureApi.get(context)
                    return@execute api.displayClass.getMethod("getBacklightValues").invoke(api.displayManager) as Int
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val api = PiePictureApi.get(context)
                    return@execute api.managerClass.getMethod("getBackLight").invoke(api.manager) as Int
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.getBacklight()
            } else if (platform() == Platform.Cvte && hasSession()) {
                callSdk { SDKPictureHelper.I.getBacklight() }
            } else {
                null
            }
        }
    }

    /**
     * Turns automatic backlight on or off. Here the Cvte check comes before the OldVolumeWrapper
     * check, the reverse of the other setters, so a Cvte device with a session never reaches
     * OldVolumeWrapper from this method.
     */
    fun setAutoBacklight(enable: Boolean): Result<Unit> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    val api = OreoPictureApi.get(context)
                    // The Oreo method takes two booleans; the requested state goes first and the
                    // second argument is fixed at true.
                    api.displayClass.getMethod(
                        "setAutoBacklightEnable",
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType
                    ).invoke(api.displayManager, enable, true)
                    return@execute Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val holder = ColorTempHolder.get(context)
                    // The Pie path goes through ColorTempHolder's backlight manager, not
                    // PiePictureApi. The Boolean returned by the call is cast and then dropped, so
                    // its value does not affect the result.
                    holder.backlightClass.getMethod("setAutoBacklightEnable", Boolean::class.javaPrimitiveType)
                        .invoke(holder.backlightManager, enable) as Boolean
                    return@execute Unit
                }
            }
            if (platform() == Platform.Cvte && hasSession()) {
                callSdk { SDKPictureHelper.I.setAutoBacklightEnable(enable) }
                Unit
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && DeviceMode.Kindermann == DeviceMode.TouchView && platform() == Platform.Ktc) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.setAutoBacklight(enable)
                Unit
            } else {
                null
            }
        }
    }

    /**
     * Returns isSupportAutoBacklight, which reports whether auto backlight is supported, not
     * whether it is on; getAutoBacklightEnabled reads the on/off state. Only Cvte devices with a
     * session get a value.
     */
    fun getAutoBacklight(): Result<Boolean> {
        return execute {
            if (platform() == Platform.Cvte && hasSession()) {
                callSdk { SDKPictureHelper.I.isSupportAutoBacklight() }
            } else {
                null
            }
        }
    }

    /**
     * Reads the auto backlight state from the same managers that setAutoBacklight writes to: the
     * Oreo display manager, or ColorTempHolder's backlight manager on Pie.
     */
    fun getAutoBacklightEnabled(): Result<Boolean> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    val api = OreoPictureApi.get(context)
                    return@execute api.displayClass.getMethod("getAutoBacklightEnable").invoke(api.displayManager) as Boolean
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val holder = ColorTempHolder.get(context)
                    return@execute holder.backlightClass.getMethod("getAutoBacklightEnable").invoke(holder.backlightManager) as Boolean
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.getAutoBacklightEnabled()
            } else if (platform() == Platform.Cvte && hasSession()) {
                callSdk { SDKPictureHelper.I.isAutoBacklightEnable() }
            } else {
                null
            }
        }
    }

    /**
     * Like setBrightness, this runs outside execute and returns UNSUPPORTED itself when no backend
     * matches. On Oreo-level Ktc devices the value goes to the OreoContrast helper.
     */
    fun setContrast(value: Int): Result<Unit> {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            if (DeviceMode.Kindermann == DeviceMode.Kindermann && platform() == Platform.Ktc) {
                OreoContrast.get(context).setContrast(value)
                return Result.Success(Unit)
            }
        }
        // Assigned exactly once in one of the two outer branches below and returned at the end;
        // the early returns inside skip it.
        val result: Result<Unit>
        // This test is the negation of "Oreo-level SDK and DeviceMode.Kindermann equals TouchView
        // and Ktc". Only that exact combination takes the else branch to OreoPanelContrast;
        // everything else runs the Pie and Cvte checks.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1
            || DeviceMode.Kindermann != DeviceMode.TouchView
            || platform() != Platform.Ktc
        ) {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val api = PiePictureApi.get(context)
                    api.managerClass.getMethod("setContrast", Int::class.javaPrimitiveType).invoke(api.manager, value)
                    return Result.Success(Unit)
                }
            }
            result = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.setContrast(value)
                Result.Success(Unit)
            } else if (platform() == Platform.Cvte && hasSession()) {
                callSdk {
                    SDKPictureHelper.I.setContrast(value)
                    Result.Success(Unit)
                }
            } else {
                Result.Failure(Status.UNSUPPORTED)
            }
        } else {
            // OreoPanelContrast is a separate helper from OreoContrast; getContrast reads from the
            // same helper on the same condition.
            OreoPanelContrast.get(context).setContrast(value)
            result = Result.Success(Unit)
        }
        return result
    }

    /**
     * Uses the same branch structure as setContrast, so a value read here comes from the same
     * helper or manager the setter wrote to under the same device conditions.
     */
    fun getContrast(): Result<Int> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann && platform() == Platform.Ktc) {
                    return@execute OreoContrast.get(context).getContrast()
                }
            }
            if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O && Build.VERSION.SDK_INT != Build.VERSION_CODES.O_MR1
                || DeviceMode.Kindermann != DeviceMode.TouchView
                || platform() != Platform.Ktc
            ) {
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                    if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                        val api = PiePictureApi.get(context)
                        return@execute api.managerClass.getMethod("getContrast").invoke(api.manager) as Int
                    }
                }
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                    OldVolumeWrapper.instance.prepare()
                    OldVolumeWrapper.getContrast()
                } else if (platform() == Platform.Cvte && hasSession()) {
                    callSdk { SDKPictureHelper.I.getContrast() }
                } else {
                    null
                }
            } else {
                OreoPanelContrast.get(context).getContrast()
            }
        }
    }

    /**
     * Sharpness is kept on a 0..100 scale on the caller side; the Pie backend stores a scaled-down
     * level, and getSharpnessLevel scales it back up.
     */
    fun setSharpness(value: Int): Result<Unit> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    val api = OreoPictureApi.get(context)
                    // Only the upper bound is clamped: 150 becomes 100, but a negative value such
                    // as -10 is passed through unchanged.
                    val sharpness = value.coerceAtMost(100)
                    api.pictureClass.getMethod("setPictureSharpness", Int::class.javaPrimitiveType).invoke(api.pictureManager, sharpness)
                    return@execute Unit
                }
            }
            // This Pie check has no inner DeviceMode test, so any Pie Ktc device takes the
            // PiePictureApi path here and yields Unit.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                val api = PiePictureApi.get(context)
                // This panel takes a level five times smaller than the 0..100 scale
                val sharpness = value.coerceAtMost(100) / 5
                // Integer division truncates, so 73 becomes 14, and getSharpnessLevel later
                // reports 14 * 5 = 70; values below 5 all become 0.
                api.managerClass.getMethod("setSharpness", Int::class.javaPrimitiveType).invoke(api.manager, sharpness)
                Unit
            } else if (platform() == Platform.Cvte && hasSession()) {
                callSdk { SDKPictureHelper.I.setSharpness(value) }
                Unit
            } else {
                null
            }
        }
    }

    /**
     * Returns sharpness on the 0..100 scale. The Oreo and Cvte values are returned as read, and
     * the Pie and OldVolumeWrapper levels are multiplied by 5.
     */
    fun getSharpnessLevel(): Result<Int> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    val api = OreoPictureApi.get(context)
                    return@execute api.pictureClass.getMethod("getPictureSharpness").invoke(api.pictureManager) as Int
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val api = PiePictureApi.get(context)
                    // Undoes the division in setSharpness: a stored level of 20 reads back as 100,
                    // and any remainder lost on the way in stays lost.
                    return@execute (api.managerClass.getMethod("getSharpness").invoke(api.manager) as Int) * 5
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                // The OldVolumeWrapper level is scaled the same way, so a raw 3 is reported as 15.
                OldVolumeWrapper.getSharpness() * 5
            } else if (platform() == Platform.Cvte && hasSession()) {
                callSdk { SDKPictureHelper.I.getSharpness() }
            } else {
                null
            }
        }
    }

    /**
     * Saturation has no Cvte branch, so on Cvte devices the block yields null. The value is passed
     * unscaled to every backend.
     */
    fun setSaturation(value: Int): Result<Unit> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    val api = OreoPictureApi.get(context)
                    api.pictureClass.getMethod("setPictureSaturation", Int::class.javaPrimitiveType).invoke(api.pictureManager, value)
                    return@execute Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    // On Pie, saturation goes through ColorTempHolder's picture manager rather
                    // than PiePictureApi, the same holder used for color temperature and picture
                    // mode.
                    val holder = ColorTempHolder.get(context)
                    holder.pictureClass.getMethod("setSaturation", Int::class.javaPrimitiveType).invoke(holder.pictureManager, value)
                    return@execute Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.setSaturation(value)
                Unit
            } else {
                null
            }
        }
    }

    /**
     * Reads saturation from the same managers setSaturation writes to; like the setter it has no
     * Cvte path.
     */
    fun getSaturation(): Result<Int> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    val api = OreoPictureApi.get(context)
                    return@execute api.pictureClass.getMethod("getPictureSaturation").invoke(api.pictureManager) as Int
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val holder = ColorTempHolder.get(context)
                    return@execute holder.pictureClass.getMethod("getSaturation").invoke(holder.pictureManager) as Int
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.getSaturation()
            } else {
                null
            }
        }
    }

    /**
     * Runs outside execute. On Oreo-level Ktc devices it returns Success even when the requested
     * value is not Standard, Cold or Warm, in which case nothing is written.
     */
    fun setPictureColorTemperature(colorTemperature: ColorTemp): Result<Unit> {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                if (colorTemperature == ColorTemp.Standard || colorTemperature == ColorTemp.Cold || colorTemperature == ColorTemp.Warm) {
                    val api = OreoPictureApi.get(context)
                    if (colorTemperature in listOf(ColorTemp.Standard, ColorTemp.Cold, ColorTemp.Warm)) {
                        // Keep stepping the panel until it reports the requested color temperature
                        var current = api.getColorTemperature()
                        // The Oreo call takes no target value. Each invoke passes 0 and the
                        // current temperature is read again; the loop has no step limit and ends
                        // only once getColorTemperature reports the requested value.
                        while (current != colorTemperature) {
                            api.pictureClass.getMethod("setPictureColorTemperature", Int::class.javaPrimitiveType)
                                .invoke(api.pictureManager, 0)
                            current = api.getColorTemperature()
                        }
                    }
                }
                return Result.Success(Unit)
            }
        }
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
            if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                // Pie takes an int code, so the enum is translated by PieValueMapper before the
                // reflective call; getPictureColorTemperature maps it back with
                // intToColorTemperature.
                val colorTemp = PieValueMapper.colorTemperatureToInt(colorTemperature)
                val holder = ColorTempHolder.get(context)
                holder.pictureClass.getMethod("setColorTemperature", Int::class.javaPrimitiveType).invoke(holder.pictureManager, colorTemp)
                return Result.Success(Unit)
            }
        }
        return if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
            val colorTemp = PieValueMapper.colorTemperatureToInt(colorTemperature)
            OldVolumeWrapper.instance.prepare()
            OldVolumeWrapper.setColorTemperature(colorTemp)
            Result.Success(Unit)
        } else if (platform() == Platform.Cvte && hasSession()) {
            callSdk {
                // Maps by enum name, so the SDK enum needs a constant with exactly this name;
                // Enum.valueOf throws IllegalArgumentException otherwise.
                // getSupportedColorTemperatures lists Nature, not Standard, for Cvte.
                SDKPictureHelper.I.setColorTemp(ISDKPictureHelper.SDKColorTemp.valueOf(colorTemperature.name))
                Result.Success(Unit)
            }
        } else {
            Result.Failure(Status.UNSUPPORTED)
        }
    }

    /**
     * Returns a ColorTemp from whichever backend matches first. Oreo returns the API's own value,
     * and Pie decodes the int with PieValueMapper.
     */
    fun getPictureColorTemperature(): Result<ColorTemp> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    return@execute OreoPictureApi.get(context).getColorTemperature()
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val holder = ColorTempHolder.get(context)
                    val colorTemp = holder.pictureClass.getMethod("getColorTemperature").invoke(holder.pictureManager) as Int
                    return@execute PieValueMapper.intToColorTemperature(colorTemp)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.getColorTemp()
            } else if (platform() == Platform.Cvte && hasSession()) {
                // getColorTemp is called before callSdk, so only the name conversion runs inside
                // callSdk; the conversion throws IllegalArgumentException if ColorTemp has no
                // constant of that name.
                val colorTemp = SDKPictureHelper.I.getColorTemp()
                callSdk { ColorTemp.valueOf(colorTemp.name) }
            } else {
                null
            }
        }
    }

    /**
     * The lists differ by backend: Oreo-level Ktc gives Standard, Cold, Warm; Pie Ktc gives Cold,
     * Standard, Warm, UserDefined; Cvte with a session gives Cold, Nature, Warm, UserDefined. The
     * Oreo list matches the three values setPictureColorTemperature can reach by stepping.
     */
    fun getSupportedColorTemperatures(): Result<List<ColorTemp>> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    return@execute mutableListOf(ColorTemp.Standard, ColorTemp.Cold, ColorTemp.Warm)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                // Like setSharpness, this Pie check has no DeviceMode test, so every Pie Ktc
                // device gets this list.
                mutableListOf(ColorTemp.Cold, ColorTemp.Standard, ColorTemp.Warm, ColorTemp.UserDefined)
            } else if (platform() == Platform.Cvte && hasSession()) {
                mutableListOf(ColorTemp.Cold, ColorTemp.Nature, ColorTemp.Warm, ColorTemp.UserDefined)
            } else {
                null
            }
        }
    }

    /**
     * Each backend encodes the mode differently: PictureModeProtocol.get on Oreo,
     * PieValueMapper.pictureModeToInt on Pie, and name matching against SDKPictureMode on Cvte.
     */
    fun setPictureMode(pictureMode: PictureMode): Result<Unit> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                if ((DeviceMode.Kindermann == DeviceMode.Kindermann || DeviceMode.Kindermann == DeviceMode.TouchView) && platform() == Platform.Ktc) {
                    val api = OreoPictureApi.get(context)
                    val mode = PictureModeProtocol.get(pictureMode)
                    api.pictureClass.getMethod("setPictureMode", Int::class.javaPrimitiveType).invoke(api.pictureManager, mode)
                    return@execute Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val holder = ColorTempHolder.get(context)
                    val mode = PieValueMapper.pictureModeToInt(pictureMode)
                    holder.pictureClass.getMethod("setPictureMode", Int::class.javaPrimitiveType).invoke(holder.pictureManager, mode)
                    return@execute Unit
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.setPictureMode(pictureMode)
                Unit
            } else if (platform() == Platform.Cvte && hasSession()) {
                // SDKPictureMode.valueOf throws IllegalArgumentException when the SDK enum has no
                // constant named like pictureMode. The callSdk result is dropped and the branch
                // yields Unit.
                callSdk { SDKPictureHelper.I.setPictureMode(ISDKPictureHelper.SDKPictureMode.valueOf(pictureMode.name)) }
                Unit
            } else {
                null
            }
        }
    }

    /**
     * This getter has no Oreo branch, so Oreo-level Ktc devices fall through to the Cvte check and
     * then to null, even though setPictureMode can write a mode on them.
     */
    fun getPictureMode(): Result<PictureMode> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc) {
                if (DeviceMode.Kindermann == DeviceMode.Kindermann) {
                    val holder = ColorTempHolder.get(context)
                    val mode = holder.pictureClass.getMethod("getPictureMode").invoke(holder.pictureManager) as Int
                    return@execute PieValueMapper.intToPictureMode(mode)
                }
            }
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.getPictureMode()
            } else if (platform() == Platform.Cvte && hasSession()) {
                // The SDK's mode is converted by name, so the SDK enum constant needs a
                // PictureMode counterpart of the same name.
                callSdk { PictureMode.valueOf(SDKPictureHelper.I.getPictureMode().name) }
            } else {
                null
            }
        }
    }

    /**
     * Sends an int straight to the SDK with no mapping or range check; only Cvte devices with a
     * session can use it.
     */
    fun setPictureModeRaw(value: Int): Result<Unit> {
        return if (platform() == Platform.Cvte && hasSession()) {
            callSdk {
                SDKPictureHelper.I.setPictureModeValue(value)
                Result.Success(Unit)
            }
        } else {
            Result.Failure(Status.UNSUPPORTED)
        }
    }

    /**
     * Only the Pie, Ktc, TouchView combination through OldVolumeWrapper gives a value here; every
     * other device makes the block yield null.
     */
    fun isBacklightEnabled(): Result<Boolean> {
        return execute {
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P && platform() == Platform.Ktc && DeviceMode.Kindermann == DeviceMode.TouchView) {
                OldVolumeWrapper.instance.prepare()
                OldVolumeWrapper.isBacklightEnabled()
            } else {
                null
            }
        }
    }

    /** The name the video options command uses for setPictureColorTemperature. */
    fun setColorTemperature(colorTemperature: ColorTemp): Result<Unit> = setPictureColorTemperature(colorTemperature)

    /** Hue has a path on Cvte boards only; every other device gets UNSUPPORTED. */
    fun setHue(value: Int): Result<Unit> {
        return if (platform() == Platform.Cvte && hasSession()) {
            callSdk {
                // The value is clamped to 0..100 before it reaches the SDK: 150 is sent as 100 and
                // -5 as 0.
                SDKPictureHelper.I.setHue(value.coerceIn(0, 100))
                Result.Success(Unit)
            }
        } else {
            Result.Failure(Status.UNSUPPORTED)
        }
    }
}
