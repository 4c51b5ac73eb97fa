package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.activity.AppliedParamsActivity;
import eu.ixlabex.mdmagentoem.activity.MessagesActivity;
import eu.ixlabex.mdmagentoem.activity.MessagesLinkActivity;

import harness.DeviceHarness;

import java.io.File;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The enrolled agent's home, its tabs and the server's messages (stubs/server/data, devices 2002 and 2003). */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String ENROLLED = "pref VaultSharedPreferences Hostname=mdm.school.example;"
            + " pref VaultSharedPreferences BaseUrl=services; pref IxlabexAgentPrefs IsEnrolled=true;"
            + " pref InstallationSharedPreferences InstallationStatus=4; owner; ";

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test is a new process: no check-in is running (the flag lives in the process). */
    @Before
    public void newProcess() {
        AgentState.setRequestRunning(false);
    }

    private String text(int id) {
        return ((TextView) device.screen().findViewById(id)).getText().toString();
    }

    private long storeMessage(String title) throws Exception {
        return MessageStore.getInstance(app).insertMessage(new JSONObject().put("title", title).put("message", title + " text")
                .put("type", 4).put("createDate", "2026-01-01T08:00:00Z").put("showBeforeDateTime", "2099-01-01T00:00:00Z").put("isRead", false));
    }

    @Test
    public void backOnTheLaunchersMainScreenOpensTheHomeOnTheDeviceTab() throws Exception {
        device.run(ENROLLED + "serial HOME-0042; launch; back", SERVER);

        assertTrue(device.screen() instanceof HomeActivity);
        assertEquals("Messages", text(R.id.home_tab_messages));
        assertEquals("Support", text(R.id.home_tab_support));
        assertEquals("HOME-0042", text(R.id.device_info_serial));
    }

    @Test
    public void profilesTabOpensTheParametersOfTheProfileFromTheCheckIn() throws Exception {
        device.run(ENROLLED + "pref VaultSharedPreferences DeviceId=2002; restart; job 17121987; wait 3;"
                + " start o.HomeActivity; click home_tab_profiles; item profiles_list 0", SERVER);

        assertEquals(AppliedParamsActivity.class, device.screen().getClass());
        assertEquals("7", device.screen().getIntent().getStringExtra("profileId"));
        assertEquals("Classroom", text(R.id.title));
    }

    @Test
    public void serverMessageShowsFullScreenAndOkMarksItRead() throws Exception {
        device.run(ENROLLED + "pref VaultSharedPreferences DeviceId=2002; overlay; restart; job 17121987; wait 3", SERVER);

        assertEquals(MessagesActivity.class, device.screen().getClass());
        assertEquals(2, MessageStore.getInstance(app).getUnreadIds().size());
        device.run("click messageOkbutton", SERVER);

        assertEquals(1, MessageStore.getInstance(app).getUnreadIds().size());
        assertEquals(2, MessageStore.getInstance(app).getAllMessages().size());
    }

    @Test
    public void supportTabSendsTheDiagnosticsReport() throws Exception {
        device.run(ENROLLED + "start o.HomeActivity; click home_tab_support; click diagnosticsButton; wait 1", SERVER);

        assertTrue(device.received().stream().anyMatch(r -> r.startsWith("POST /mdm.school.example/services/api/v20/mdm/diagnostics") && r.endsWith("-> 200")));
        assertEquals("The diagnostics report was sent.", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.diagnosticsTextView)).getText().toString());
    }

    @Test
    public void linkMessageFromTheServerShowsItsPageAndOkMarksItRead() throws Exception {
        device.run(ENROLLED + "pref VaultSharedPreferences DeviceId=2003; overlay; restart; job 17121987; wait 3", SERVER);

        assertEquals(MessagesLinkActivity.class, device.screen().getClass());
        assertEquals("https://mdm.school.example/news/week.html", shadowOf((WebView) device.screen().findViewById(R.id.messageLink)).getLastLoadedUrl());
        device.run("click messageLinkOkButton", SERVER);

        assertTrue(MessageStore.getInstance(app).getUnreadIds().isEmpty());
    }

    @Test
    public void deletingTwoMessagesInTheInboxRemovesThem() throws Exception {
        long kept = storeMessage("Assembly");
        storeMessage("Library");
        storeMessage("Trip");

        device.run(ENROLLED + "start o.HomeActivity; click home_tab_messages; hold messages_list 0; item messages_list 1; click messages_delete", SERVER);

        assertEquals(1, MessageStore.getInstance(app).getAllMessages().size());
        assertNotNull(MessageStore.getInstance(app).getMessage(kept));
        assertEquals(1, ((ListView) device.screen().findViewById(R.id.messages_list)).getAdapter().getCount());
    }

    @Test
    public void messageIdNotInTheStoreClosesTheMessageScreen() throws Exception {
        device.run(ENROLLED + "start eu.ixlabex.mdmagentoem.activity.MessagesActivity --el message_id 999", SERVER);

        Activity shown = device.screen();
        assertTrue(shown == null || !(shown instanceof MessagesActivity));
    }
}
