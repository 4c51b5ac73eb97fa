/*
 * Bundles a context, several handlers, an executor, account info and a list converter into one
 * holder, all nullable. The empty constructor leaves every field null for later assignment, while
 * the annotated one sets all seven at once. Only executor is public; the other fields are internal
 * to the module.
 */
package o

import android.content.Context
import java.util.concurrent.Executor

class FirewallRuleTranslatorParams {
    @JvmField
    internal var disconnected: ServiceDisconnectHandler? = null
    @JvmField
    internal var intent: LicenseStatusHandler? = null
    @JvmField
    internal var context: Context? = null
    @JvmField
    internal var simCardHandler: SimCardIntentHandler? = null
    @JvmField
    var executor: Executor? = null
    @JvmField
    internal var info: AccountControlInfo? = null
    @JvmField
    internal var list: ListConverter? = null

    constructor()

    @InternalApi
    constructor(
        context: Context?,
        disconnected: ServiceDisconnectHandler?,
        simCardHandler: SimCardIntentHandler?,
        intent: LicenseStatusHandler?,
        executor: Executor?,
        info: AccountControlInfo?,
        list: ListConverter?
    ) {
        this.context = context
        this.disconnected = disconnected
        this.simCardHandler = simCardHandler
        this.intent = intent
        this.executor = executor
        this.info = info
        this.list = list
    }
}
