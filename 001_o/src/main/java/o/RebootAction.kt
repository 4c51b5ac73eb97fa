package o

/** 大屏 SDK 重启 */
internal object RebootAction : () -> Unit {
    /**
     * Run through runBlockingCall when rebootWithAdmin sees a privileged Cvte device.
     */
    override fun invoke() {
        com.renvivex.sdk.SDKSystemHelper.I.reboot()
    }
}
