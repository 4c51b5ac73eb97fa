/*
 * Adds one user restriction on the parent profile through DevicePolicyManager, acting as the
 * agent's device admin receiver component.
 */
package app

import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver
import o.ServiceLocator

class ParentProfileRestriction(restriction: String) {
    private val restriction: String

    init {
        this.restriction = restriction
    }

    /**
     * The restriction string is passed to addUserRestriction as given.
     */
    fun apply() {
        val name = ComponentName(
            ServiceLocator.app().context,
            IxlabexAgentDeviceAdminReceiver::class.java
        )
        (ServiceLocator.app().context.getSystemService(
            Context.DEVICE_POLICY_SERVICE
        ) as DevicePolicyManager).getParentProfileInstance(name)
            .addUserRestriction(name, this.restriction)
    }
}
