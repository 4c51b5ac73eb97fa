/*
 * Stops the lost-mode sound through SoundController, then sends an in-process local broadcast with
 * the lost-mode-sound action so its listeners learn the sound has stopped. Any intent delivered
 * here does this, since the action is not checked.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import o.LocalBroadcaster;
import o.SoundController;

public class PlayLostModeSoundReceiver extends BroadcastReceiver {
    /**
     * Both fields are non-final. ACTION takes STOP_SOUND_ACTION's value when the class loads, and
     * later changes to one field do not affect the other.
     */
    public static String STOP_SOUND_ACTION = "eu.ixlabex.mdmagentoem.receiver.playlostmodesoundreceiver.STOP_SOUND";
    public static String ACTION = STOP_SOUND_ACTION;

    @Override
    public void onReceive(Context context, Intent intent) {
        SoundController.stop(context);
        Intent localIntent = new Intent();
        localIntent.setAction("eu.ixlabex.mdmagentoem.fragment.supportfragment.lostmodesound");
        LocalBroadcaster.getInstance(context).send(localIntent);
    }

}
