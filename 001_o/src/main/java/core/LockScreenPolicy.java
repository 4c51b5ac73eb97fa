package core;

import android.content.ComponentName;
import android.content.Context;

import o.DpcHelper;

/**
 * Provisioning step that registers the admin for managed configurations (the dpcsupport proxy),
 * done by {@link DpcHelper#registerAdmin()}.
 */
public final class LockScreenPolicy {

    private final Context context;
    private final ComponentName admin;

    public LockScreenPolicy(Context context, ComponentName admin) {
        this.context = context;
        this.admin = admin;
    }

    public void apply() {
        new DpcHelper(context, admin).registerAdmin();
    }
}
