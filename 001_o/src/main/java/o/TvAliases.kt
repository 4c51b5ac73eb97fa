package o

/** The board vendor, as the TV controllers name it (see core.VendorRedirect). */
typealias Platform = DeviceVendor

/** The agent's TV flavour (Kindermann or TouchView boards). */
typealias DeviceMode = TouchVendor

/** The panel colour temperature, as the TV controllers name it. */
typealias ColorTemp = ColorTemperature

/** The panel colour temperature, as the Cvte SDK functions name it. */
typealias ColorTempCode = ColorTemperature

/** The panel picture mode, as the Cvte SDK functions name it. */
typealias PictureModeCode = PictureMode
