package agent;

/** Another name the provisioning screen uses for {@link o.LinkActivity} (extra linkToOpen). */
public class LinkViewerActivity extends o.LinkActivity {
}
