package o

import com.renvivex.sdk.SDKModuleHelper

internal object PcStarter : Function0<Unit> {
  override fun invoke() {
    SDKModuleHelper.I.startPc()
  }
}
