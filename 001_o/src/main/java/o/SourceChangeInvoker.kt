package o

import common.InputSource as SourceContext
import kotlinx.coroutines.runBlocking

internal class SourceChangeInvoker(private val context: SourceContext) : Function0<Unit> {
  override fun invoke() {
    runBlocking {
      SourceChangeCoroutine(context).changeSource()
    }
  }
}
