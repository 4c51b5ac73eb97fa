// Stands in for the setup-wizard library's SetupWizardLayout (not served by a registry), under the
// name the provisioning-success screen uses; the welcome screen's stand-in o.HeaderLayout does the work.
package agent;

import android.content.Context;
import android.util.AttributeSet;

public class WizardLayout extends o.HeaderLayout {

    public WizardLayout(Context context) {
        super(context);
    }

    public WizardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
