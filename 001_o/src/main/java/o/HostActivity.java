package o;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * FragmentActivity under the names the app's fragments reach their host by: controller.host
 * lists the hosted fragments in tab order, manager().begin() starts a {@link Transaction}.
 */
public class HostActivity extends FragmentActivity {

    public final Controller controller = new Controller();

    public Manager manager() {
        return new Manager(getSupportFragmentManager());
    }

    public static final class Controller {
        public final Host host = new Host();
    }

    public static final class Host {
        public final List<Fragment> fragments = new ArrayList<>();
    }

    public static final class Manager {
        private final FragmentManager fragmentManager;

        Manager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Transaction begin() {
            return new Transaction(fragmentManager.beginTransaction());
        }
    }
}
