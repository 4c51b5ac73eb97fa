package eu.ixlabex.mdmagentoem.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.util.ArrayList;

import o.PrefsHelper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Another app's keyed app states reach KASService, which keeps them for the device-info update. */
@RunWith(RobolectricTestRunner.class)
public class KASServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static Bundle state(String key, int severity) {
        Bundle b = new Bundle();
        b.putString("androidx.enterprise.feedback.APP_STATE_KEY", key);
        b.putInt("androidx.enterprise.feedback.APP_STATE_SEVERITY", severity);
        b.putString("androidx.enterprise.feedback.APP_STATE_MESSAGE", "disk full");
        return b;
    }

    @Test
    public void statesAreStoredAndBadOnesLeftOut() throws Exception {
        KASService service = Robolectric.setupService(KASService.class);
        Messenger messenger = new Messenger(service.onBind(new Intent("androidx.enterprise.app.action.KEYED_APP_STATES")));
        ArrayList<Bundle> states = new ArrayList<>();
        states.add(state("storage", 2));
        states.add(state("bad", 7));
        Message msg = Message.obtain(null, 1);
        msg.getData().putParcelableArrayList("androidx.enterprise.feedback.APP_STATES", states);
        messenger.send(msg);
        shadowOf(Looper.getMainLooper()).idle();

        JSONArray kept = PrefsHelper.getJsonArray(app, "receivedKeyedAppStatesDedicatedSharedPreference", "receivedKeyedAppStates");
        assertEquals(1, kept.length());
        assertEquals("storage", kept.getJSONObject(0).getString("key"));
        assertEquals(2, kept.getJSONObject(0).getInt("severity"));
    }
}
