package o;

/** Another name the kiosk settings use for {@link HomeActivity}. */
public class AgentHomeActivity extends HomeActivity {
}
