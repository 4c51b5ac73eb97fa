package o

import com.renvivex.sdk.SDKSourceHelper
import kotlin.coroutines.suspendCoroutine

internal class SourceChangeCoroutine(private val context: SourceContext) {

  suspend fun changeSource() {
    val sourceItem = StatusMapper.toSourceItem(context)
    suspendCoroutine<Unit> { continuation ->
      // we have to suspend till we get the confirmation.
      SDKSourceHelper.I.changeSource(sourceItem, SourceChangeListener(continuation))
    }
  }
}
