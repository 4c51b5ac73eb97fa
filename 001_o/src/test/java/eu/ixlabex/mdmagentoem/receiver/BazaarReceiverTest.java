package eu.ixlabex.mdmagentoem.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.List;

import o.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The companion store app asks the agent (registered by the Application) and gets its answer. */
@RunWith(RobolectricTestRunner.class)
public class BazaarReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private List<Intent> answers() {
        app.sendBroadcast(new Intent("ixlabex.bazaar.requestAction").putExtra("ixlabexBazaarRequest", 1));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(sent -> "ixlabex.agent.requestAction".equals(sent.getAction())).toList();
    }

    @Test
    public void enrolledAgentAnswersTheCompanionApp() {
        PrefsHelper.putBoolean(app, "IxlabexAgentPrefs", "IsEnrolled", true);

        List<Intent> answers = answers();

        assertEquals(1, answers.size());
        assertEquals("eu.ixlabex.chimpabazaar2", answers.get(0).getComponent().getPackageName());
        assertEquals(1, answers.get(0).getIntExtra("ixlabexAgentRequest", 0));
    }

    @Test
    public void agentNotEnrolledStaysSilent() {
        assertTrue(answers().isEmpty());
    }
}
