package o

import app.StatusCodec as StatusMapper
import com.renvivex.sdk.SDKSourceHelper

internal object CurrentSourceGetter : Function0<String> {
  override fun invoke(): String {
    val item = SDKSourceHelper.I.currentSource
    return StatusMapper.sourceName(item)
  }
}
