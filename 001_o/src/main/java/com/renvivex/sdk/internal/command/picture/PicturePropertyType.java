/*
 * Names the adjustable picture properties. They run from brightness, contrast and color controls
 * through geometry and clock, RGB gain and offset, gamma, to frequency and resolution values.
 */
package com.renvivex.sdk.internal.command.picture;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * picture
 * 图像相关属性
 */

public enum PicturePropertyType implements SDKParsable {
    BRIGHTNESS,
    SHARPNESS,
    CONTRAST,
    HUE,
    SATURATION,
    BACK_LIGHT,
    PICTURE_HORIZON,
    PICTURE_VERTICAL,
    PICTURE_CLOCK,
    PICTURE_PHASE,
    RED_GAIN,
    GREEN_GAIN,
    BLUE_GAIN,
    RED_OFFSET,
    GREEN_OFFSET,
    BLUE_OFFSET,
    GAMMA_MODE,
    GAMMA_VALUE,
    FREQUENCY_VALUE,
    H_RESOLUTION_VALUE,
    V_RESOLUTION_VALUE
}
