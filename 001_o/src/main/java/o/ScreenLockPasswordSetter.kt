package o

import com.renvivex.sdk.SDKConfigureHelper
import o.Result as Outcome

internal class ScreenLockPasswordSetter(private val password: String?) : Function0<Outcome.Success<Unit>> {

  override fun invoke(): Outcome.Success<Unit> {
    if (password == null) {
      SDKConfigureHelper.I.clearScreenLockPassword()
    } else {
      try {
        SDKConfigureHelper.I.setScreenLockPassword(password)
      } catch (e: Exception) {
        // SDK failures are passed on to the caller
        throw e
      }
    }

    return Outcome.Success(Unit)
  }
}
