package o

import com.renvivex.sdk.SDKTouchHelper

internal class TouchStatusSetter(private val touchStatus: Boolean) : Function0<Unit> {
  override fun invoke() {
    SDKTouchHelper.I.setTouchStatus(touchStatus)
  }
}
