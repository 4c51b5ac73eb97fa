package o

import com.renvivex.sdk.SDKModuleHelper

internal object PcStopper : Function0<Unit> {
  override fun invoke() {
    SDKModuleHelper.I.stopPc()
  }
}
