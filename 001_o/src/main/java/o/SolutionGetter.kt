package o

import app.StatusCodec as StatusMapper
import com.renvivex.sdk.SDKPictureHelper

internal object SolutionGetter : Function0<String> {
  override fun invoke(): String {
    val solution = SDKPictureHelper.I.solution
    return StatusMapper.solutionName(solution)
  }
}
