/*
 * Powers the device off through the large-screen SDK's system helper.
 */
package o

/**
 * 关机动作（大屏 SDK）
 */
internal object PowerOffAction : () -> Unit {
    override fun invoke() {
        com.renvivex.sdk.SDKSystemHelper.I.powerOff()
    }
}
