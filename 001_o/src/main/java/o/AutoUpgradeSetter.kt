package o

import com.renvivex.sdk.SDKConfigureHelper

internal class AutoUpgradeSetter(private val autoUpgrade: Boolean) : Function0<Unit> {
  override fun invoke() {
    SDKConfigureHelper.I.setAutoUpgrade(autoUpgrade)
  }
}
