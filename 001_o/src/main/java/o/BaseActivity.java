package o;

import android.app.Activity;

/** The plain activity the agent's list screens build on. */
public class BaseActivity extends Activity {
}
