package o

/**
 * The Android-9 board's numbers for colour temperature and picture mode. Same tables as
 * ValueConverters (whose other converters are not in the build yet).
 */
object PieValueMapper {
    /** Only 0..3 are read as themselves; any other number gives Standard. */
    @JvmStatic
    fun intToColorTemperature(value: Int): ColorTemp = when (value) {
        0 -> ColorTemp.Cold
        2 -> ColorTemp.Warm
        3 -> ColorTemp.UserDefined
        else -> ColorTemp.Standard
    }

    /** Nature has no number of its own and is written as Standard (1). */
    @JvmStatic
    fun colorTemperatureToInt(colorTemperature: ColorTemp): Int = when (colorTemperature) {
        ColorTemp.Cold -> 0
        ColorTemp.Warm -> 2
        ColorTemp.UserDefined -> 3
        else -> 1
    }

    /** Every mode other than Standard is written as 0, which reads back as User. */
    @JvmStatic
    fun pictureModeToInt(pictureMode: PictureMode): Int = if (pictureMode == PictureMode.Standard) 1 else 0

    /** Unknown numbers read as Standard. */
    @JvmStatic
    fun intToPictureMode(value: Int): PictureMode = if (value == 0) PictureMode.User else PictureMode.Standard
}
