package o

import android.content.Intent
import o.DeviceControllerBase as ServiceHost

internal class ScreenLockLauncher(private val host: ServiceHost) : Function0<Unit> {
  override fun invoke() {
    val screenLockIntent = Intent()
    try {
      screenLockIntent.setClassName("com.renvivex.screenlock", "com.renvivex.screenlock.ScreenLockActivity")
    } catch (e: Exception) {
      screenLockIntent.setClassName("com.renvivex.screenlock", "com.renvivex.screenlock.ScreenLockService")
    }
    host.context.startService(screenLockIntent)
  }
}
