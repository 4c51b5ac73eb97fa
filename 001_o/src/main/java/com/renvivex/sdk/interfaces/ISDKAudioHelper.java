/*
 * Groups the audio enums for output routing, sound mode presets, total volume modes and line-out
 * source. It also holds a listener base class whose volume-change callback is empty, so it does
 * nothing unless a subclass overrides it.
 */
package com.renvivex.sdk.interfaces;

public interface ISDKAudioHelper {

    enum SDKSoundOutputType {
        INTERNAL,
        EXTERNAL,
        BOTH,
        LINE_OUT
    }

    enum SDKSoundMode {
        AMP_PEQ_STANDARD,
        AMP_PEQ_MOVIE,
        AMP_PEQ_CLASSROOM,
        AMP_PEQ_MEETING,
        AMP_PEQ_CUSTOM
    }

    enum SDKTotalVolumeMode {
        NORMAL,
        NIGHT,
        OFF
    }


    enum SDKLineOutSource {
        EARPHONE, LINE_OUT
    }

    /**
     * 音频通知监听类
     */
    abstract class SDKAudioNotifyListener {
        /**
         * 音量改变回调
         */
        public void onVolumeChanged() {
        }
    }

}
