/*
 * Enumerates the audio command types. Most are GET/IS and SET pairs for minimum and maximum
 * volume, audio sync, sound head volume, amp direct mute, wireless mic and audio output.
 */
package com.renvivex.sdk.internal.command.audio;

import com.renvivex.sdk.internal.model.SDKParsable;

/**
 * audio类型
 */

public enum SDKAudioType implements SDKParsable {
    GET_MIN_VOLUME,
    SET_MIN_VOLUME,
    GET_MAX_VOLUME,
    SET_MAX_VOLUME,
    GET_AUDIO_SYNC,
    SET_AUDIO_SYNC,
    GET_SOUND_HEAD_VOLUME,
    SET_SOUND_HEAD_VOLUME,
    GET_AMP_DIRECT_MUTE,
    SET_AMP_DIRECT_MUTE,
    SET_WIRELESS_MIC_VOLUME,
    GET_WIRELESS_MIC_VOLUME,
    SET_WIRELESS_MIC_ENABLE,
    IS_WIRELESS_MIC_ENABLE,
    IS_AUDIO_OUTPUT_ENABLED,
    SET_AUDIO_OUTPUT_ENABLE;

}
