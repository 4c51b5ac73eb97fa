package app

import com.renvivex.sdk.interfaces.ISDKPictureHelper
import com.renvivex.sdk.interfaces.ISDKSourceHelper
import common.InputSource
import o.AspectRatio
import o.EnumMapper
import o.PortalLabelMapper
import o.Resolution

/** The Cvte board SDK's source items and solutions (hands on to o.EnumMapper). */
object StatusCodec {
    @JvmStatic fun toSourceItem(source: InputSource): ISDKSourceHelper.SDKSourceItem = EnumMapper.toSdkSourceItem(source)
    @JvmStatic fun toInputSource(item: ISDKSourceHelper.SDKSourceItem): InputSource = EnumMapper.toLocalSource(item)
    @JvmStatic fun toSdkAspectRatio(ratio: AspectRatio): ISDKPictureHelper.SDKSolution = EnumMapper.toSdkSolution(ratio)
    /** The SDK solution of an aspect ratio, as the Cvte SDK functions name it. */
    @JvmStatic fun toSolution(ratio: AspectRatio): ISDKPictureHelper.SDKSolution = toSdkAspectRatio(ratio)
    @JvmStatic fun fromSdkAspectRatio(solution: ISDKPictureHelper.SDKSolution?): AspectRatio? = solution?.let { EnumMapper.toLocalAspectRatio(it) }
    /** The portal's label of a board input (as o.PortalLabelMapper names it). */
    @JvmStatic fun sourceName(item: ISDKSourceHelper.SDKSourceItem): String = PortalLabelMapper.inputSourceName(toInputSource(item))
    /** The portal's label of a board solution (aspect ratio). */
    @JvmStatic fun solutionName(solution: ISDKPictureHelper.SDKSolution): String = PortalLabelMapper.aspectRatioName(EnumMapper.toLocalAspectRatio(solution))
}

/**
 * The Android-9 Ktc board's names and numbers: sources by name ("HDMI2", "OPS", ...), zoom modes
 * (7 = P2P, 8 = 4:3, 10 = 16:9) and HDMI-out versions (0 = auto, 1 = 2.0 for 4k, 2 = 1.4 for 2k).
 */
object NetworkCodec {
    private val names = linkedMapOf(
        InputSource.Hdmi to "HDMI", InputSource.Hdmi1 to "HDMI1", InputSource.Hdmi2 to "HDMI2",
        InputSource.Hdmi3 to "HDMI3", InputSource.Hdmi4 to "HDMI4", InputSource.Dp to "DP",
        InputSource.Pc to "OPS", InputSource.Vga1 to "VGA", InputSource.Vga2 to "VGA2",
        InputSource.Ypbpr to "YPBPR", InputSource.TypeC1 to "TYPEC", InputSource.TypeC2 to "TYPEC2",
        InputSource.Av to "AV", InputSource.Atv to "ATV", InputSource.Dtv to "DTV",
    )

    /** Inputs without a board name are the Android system ("ANDROID"). */
    @JvmStatic fun toSourceName(source: InputSource): String = names[source] ?: "ANDROID"

    @JvmStatic fun fromSourceName(name: String?): InputSource =
        names.entries.firstOrNull { it.value == name }?.key ?: InputSource.Android

    /** The board's zoom numbers are ValueConverters' aspect-ratio table. */
    @JvmStatic fun toZoomMode(ratio: AspectRatio): Int = o.ValueConverters.aspectRatioToInt(ratio)

    @JvmStatic fun fromZoomMode(mode: Int): AspectRatio = o.ValueConverters.intToAspectRatio(mode)

    @JvmStatic fun toHdmiVersion(resolution: Resolution): Int = when (resolution) {
        Resolution.Automatic -> 0
        Resolution.Res4k -> 1
        Resolution.Res2k -> 2
    }

    @JvmStatic fun fromHdmiVersion(version: Int): Resolution? = when (version) {
        0 -> Resolution.Automatic
        1 -> Resolution.Res4k
        2 -> Resolution.Res2k
        else -> null
    }
}

/**
 * The Android-8 Ktc board's numbers: inputs by index (their order in InputSource), zoom by index
 * (16:9, 4:3, P2P) read back by name, HDMI-out switch 0 = 2k, 1 = 4k.
 */
object SourceCodec {
    @JvmStatic fun toInputIndex(source: InputSource): Int = source.ordinal
    @JvmStatic fun toId(source: InputSource): Int = toInputIndex(source)
    @JvmStatic fun fromInputIndex(index: Int): InputSource? = InputSource.values().getOrNull(index)
    @JvmStatic fun toZoomIndex(ratio: AspectRatio): Int = ratio.ordinal

    @JvmStatic fun fromZoomName(name: String?): AspectRatio? = when (name?.uppercase()) {
        "16:9", "16_9", "RATIO_16_9" -> AspectRatio.Ratio_16_9
        "4:3", "4_3", "RATIO_4_3" -> AspectRatio.Ratio_4_3
        "P2P", "RATIO_P2P" -> AspectRatio.Ratio_P2P
        else -> null
    }

    @JvmStatic fun toHdmiIndex(resolution: Resolution): Int = if (resolution == Resolution.Res4k) 1 else 0
    @JvmStatic fun fromHdmiIndex(index: Int): Resolution = if (index == 1) Resolution.Res4k else Resolution.Res2k
}
