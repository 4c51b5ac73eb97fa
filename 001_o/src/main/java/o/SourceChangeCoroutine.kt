package o

import app.StatusCodec as StatusMapper
import com.renvivex.sdk.SDKSourceHelper
import common.InputSource as SourceContext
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
