package o

import com.renvivex.sdk.interfaces.ISDKSourceHelper
import kotlin.Result
import kotlin.coroutines.Continuation

internal class SourceChangeListener(
    private val continuation: Continuation<Unit>,
) : ISDKSourceHelper.OnSourceChanged {
  override fun onSourceChanged(item: ISDKSourceHelper.SDKSourceItem?) {
    // don't care about item though.
    continuation.resumeWith(Result.success(Unit))
  }
}
