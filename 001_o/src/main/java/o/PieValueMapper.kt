package o

/**
 * The Android-9 board's numbers for colour temperature and picture mode: the tables of
 * [ValueConverters], under the names the picture controller calls.
 */
object PieValueMapper {
    /** Only 0..3 are read as themselves; any other number gives Standard. */
    @JvmStatic
    fun intToColorTemperature(value: Int): ColorTemp = ValueConverters.intToColorTemperature(value)

    /** Nature has no number of its own and is written as Standard (1). */
    @JvmStatic
    fun colorTemperatureToInt(colorTemperature: ColorTemp): Int = ValueConverters.colorTemperatureToInt(colorTemperature)

    /** Every mode other than Standard is written as 0, which reads back as User. */
    @JvmStatic
    fun pictureModeToInt(pictureMode: PictureMode): Int = ValueConverters.pictureModeToInt(pictureMode)

    /** Unknown numbers read as Standard. */
    @JvmStatic
    fun intToPictureMode(value: Int): PictureMode = ValueConverters.intToPictureMode(value)
}
