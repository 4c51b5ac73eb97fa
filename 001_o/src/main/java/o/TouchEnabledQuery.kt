package o

import com.renvivex.sdk.SDKTouchHelper

internal object TouchEnabledQuery : Function0<Boolean> {
  override fun invoke(): Boolean {
    return SDKTouchHelper.I.isTouchEnable
  }
}
