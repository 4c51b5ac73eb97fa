/*
 * Removes one user restriction, fixed at construction, with the app's device-admin receiver as the
 * admin component; each clearRestriction call builds the component and DevicePolicyManager afresh
 * from the shared application context.
 */
package o

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver

class DeviceRestrictionClearer{
    private val restriction:String

    constructor(restriction: String) {
        this.restriction = restriction
    }

    fun clearRestriction() {
        // Names the admin component on whose behalf the restriction is cleared.
        val cn = ComponentName( AppContextHolder.getInstance().context,
            IxlabexAgentDeviceAdminReceiver::class.java);
        val dpm = AppContextHolder.getInstance().context.getSystemService(
            Context.DEVICE_POLICY_SERVICE
        ) as DevicePolicyManager
        // Acts on the parent profile rather than on the admin's own profile
        dpm.getParentProfileInstance(cn).clearUserRestriction( cn,restriction);
    }


}
