/*
 * Enumerates the device command types. They cover LEDs, panel margins and neighbors, IR LED, smart
 * hub power mode, auto sleep, door device detection and cameras.
 */
package com.renvivex.sdk.internal.command.device;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * device type
 */

public enum SDKDeviceType implements SDKParsable {

    SET_LED_STATUS,
    GET_PANEL_INIT_MARGIN,
    SET_PANEL_INIT_MARGIN,
    /**
     * Several entries here, such as GET_PANEL_MARGIN, GET_PANEL_NEIGHBORS and GET_CAMERA_DEVICES,
     * have no matching setter.
     */
    GET_PANEL_MARGIN,
    GET_PANEL_NEIGHBORS,
    SET_DATA_FOR_NEIGHBORS,
    GET_DATA_FOR_NEIGHBORS,
    GET_YUN_PING_LED_COUNT,
    SET_YUN_PING_LED_COLOR,
    SET_YUN_PING_LED_COLOR_FOR_ALL,
    SET_YUN_PING_LED_MODE,
    IS_IR_LED_ENABLED,
    SET_IR_LED_ENABLE,
    IS_SMART_HUB_HIGH_POWER_MODE_ENABLED,
    SET_SMART_HUB_HIGH_POWER_MODE_ENABLE,
    SET_AUTO_SLEEP_TIME,
    GET_AUTO_SLEEP_TIME,
    DETECT_DOOR_DEVICE,
    GET_CAMERA_DEVICES,
    GET_CAMERA_ID,
    SET_CAMERA_ID
}
