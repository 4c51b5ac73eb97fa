/*
 * Holds the picture enums for picture mode, color temperature and aspect solution. It also
 * declares a three-callback listener for VGA automatic adjustment, covering start, failure and
 * success.
 */
package com.renvivex.sdk.interfaces;

public interface ISDKPictureHelper {

    enum SDKPictureMode {
        PICTURE_NORMAL,
        PICTURE_DYNAMIC,
        PICTURE_VIVID,
        PICTURE_SOFT,
        PICTURE_USER
    }

    enum SDKColorTemp {
        MS_COLOR_TEMP_COOL,
        MS_COLOR_TEMP_NATURE,
        MS_COLOR_TEMP_WARM,
        MS_COLOR_TEMP_USER
    }

    enum SDKSolution {
        SOLUTION_16_9, SOLUTION_4_3, SOLUTION_P2P
    }


    interface VGAAutoSetListener {
        void autoStart();
        void autoEndFailed();
        void autoEndSucceed();
    }

}
