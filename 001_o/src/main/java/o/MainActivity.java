package o;

/** Another name the application's start (the launcher's screen of an enrolled device) uses for {@link HomeActivity}. */
public class MainActivity extends HomeActivity {
}
