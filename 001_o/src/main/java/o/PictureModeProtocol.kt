package o

/** The Android-8 board's number for a picture mode. */
object PictureModeProtocol {
    @JvmStatic
    fun get(pictureMode: PictureMode): Int = SettingsConverter.pictureModeToInt(pictureMode)
}
