package o

import com.renvivex.sdk.SDKSourceHelper

internal object CurrentSourceGetter : Function0<String> {
  override fun invoke(): String {
    val item = SourceWrapper.wrap(SDKSourceHelper.I.currentSource).item
    return StatusMapper.sourceName(item)
  }
}
