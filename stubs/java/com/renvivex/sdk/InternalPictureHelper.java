// Stand-in for the board vendor's OpenSDK (not served by any registry): the internal picture
// helper that sets the board's capture path up for one screen shot and puts it back after.
package com.renvivex.sdk;

import com.renvivex.sdk.internal.command.picture.CmdGetShotType;
import com.renvivex.sdk.internal.command.picture.CmdIsGalleryType;
import com.renvivex.sdk.internal.command.picture.CmdSetGalleryType;
import com.renvivex.sdk.internal.command.picture.CmdSetShotType;
import com.renvivex.sdk.internal.response.picture.RespGetShotType;
import com.renvivex.sdk.model.SDKShotType;
import com.renvivex.sdk.util.ParseUtil;

/**
 * Each set call remembers what the board had, and the matching restore call sends it back.
 */
final class InternalPictureHelper {
    static final InternalPictureHelper INSTANCE = new InternalPictureHelper();

    private SDKShotType mSavedShotType;
    private boolean mSavedGalleryType;

    private InternalPictureHelper() {
    }

    synchronized void setShotType(SDKShotType shotType) {
        mSavedShotType = ParseUtil.decodeJSON(OpenSDK.getInstance().sendCommand(new CmdGetShotType()), RespGetShotType.class).shotType;
        OpenSDK.getInstance().sendCommand(new CmdSetShotType(shotType));
    }

    /**
     * Sends nothing when the board gave no shot type to go back to.
     */
    synchronized void restoreShotType() {
        if (mSavedShotType != null) {
            OpenSDK.getInstance().sendCommand(new CmdSetShotType(mSavedShotType));
            mSavedShotType = null;
        }
    }

    synchronized void setGalleryType() {
        mSavedGalleryType = ParseUtil.decodeBooleanResponse(OpenSDK.getInstance().sendCommand(new CmdIsGalleryType()));
        OpenSDK.getInstance().sendCommand(new CmdSetGalleryType(true));
    }

    synchronized void restoreGalleryType() {
        OpenSDK.getInstance().sendCommand(new CmdSetGalleryType(mSavedGalleryType));
    }
}
