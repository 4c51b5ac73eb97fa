/*
 * Enumerates system command types. They cover hardware test, unknown source, project ID, boot logo
 * and animation or video management, key events to a USB sound card, language and locales, USB
 * disk, and fake standby or fake power-off state.
 */
package com.renvivex.sdk.internal.command.system;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * system
 */

public enum SDKSystemType implements SDKParsable {

    HARDWARE_TEST,
    SET_UNKNOWN_SOURCE_STATUS,
    GET_UNKNOWN_SOURCE_STATUS,
    GET_PROJECT_ID_INDEX,
    SET_PROJECT_ID_INDEX,
    GET_PROJECT_ID_LIST,
    /**
     * Boot logo and boot animation each have a REPLACE entry, and boot video has its own as well.
     * Animation and video share one RESTORE_DEFAULT entry and one path getter.
     */
    REPLACE_BOOT_LOGO,
    REPLACE_BOOT_ANIMATION,
    REPLACE_BOOT_VIDEO,
    SEND_KEY_EVENT_TO_USB_SOUND_CARD,
    IS_IN_FAKE_POWER_OFF_MODE,
    GET_BOOT_LOGO_MODE,
    SET_BOOT_LOGO_MODE,
    GET_BOOT_LOGO_PATH,
    GET_BOOT_ANIMATION_OR_VIDEO_PATH,
    GET_SYSTEM_LANGUAGE,
    SET_SYSTEM_LANGUAGE,
    GET_ALL_SYSTEM_LOCALES,
    RESTORE_DEFAULT_BOOT_LOGO,
    RESTORE_DEFAULT_BOOT_ANIMATION_OR_VIDEO,
    /**
     * Three read-only entries report limits for a replacement boot logo: maximum width, maximum
     * height and supported formats.
     */
    GET_BOOT_LOGO_MAX_WIDTH,
    GET_BOOT_LOGO_MAX_HEIGHT,
    GET_BOOT_LOGO_SUPPORTED_FORMATS,
    SET_USB_DISK_ENABLED,
    GET_USB_DISK_ENABLED,
    SET_FAKE_STANDBY_POWER_MODE_STATUS,
    GET_FAKE_STANDBY_POWER_MODE_STATUS,
    IS_FAKE_STANDBY_ALLOWED,
    SET_FAKE_STANDBY_ALLOWED

}
