package o

import com.renvivex.sdk.SDKConfigureHelper
import kotlin.jvm.internal.Ref

internal class SerialNumberGetter(private val sn: Ref.ObjectRef<String?>) : Function0<Unit> {
  override fun invoke() {
    sn.element = SDKConfigureHelper.I.machineSN
  }
}
