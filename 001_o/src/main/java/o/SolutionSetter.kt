package o

import app.StatusCodec as StatusMapper
import com.renvivex.sdk.SDKPictureHelper
import o.AspectRatio as PictureRatio
import o.Result as Outcome
import app.Status as FirewallStatus

internal class SolutionSetter(private val identifier: PictureRatio) : Function0<Outcome<Unit>> {
  override fun invoke(): Outcome<Unit> {
    return when (identifier) {
      PictureRatio.Ratio_16_9 -> when (SDKPictureHelper.I.isSolution16x9SupportedInCurrentSource) {
        true -> {
          val solution = StatusMapper.toSolution(identifier)
          SDKPictureHelper.I.setSolution(solution)
          Outcome.Success(Unit)
        }
        else -> {
          Outcome.Failure(FirewallStatus.Failed)
        }
      }
      PictureRatio.Ratio_4_3 -> when (SDKPictureHelper.I.isSolution4x3SupportedInCurrentSource) {
        true -> {
          val solution = StatusMapper.toSolution(identifier)
          SDKPictureHelper.I.setSolution(solution)
          Outcome.Success(Unit)
        }
        else -> {
          Outcome.Failure(FirewallStatus.Failed)
        }
      }
      PictureRatio.Ratio_P2P -> when (SDKPictureHelper.I.isSolutionP2pSupportedInCurrentSource) {
        true -> {
          val solution = StatusMapper.toSolution(identifier)
          SDKPictureHelper.I.setSolution(solution)
          Outcome.Success(Unit)
        }
        else -> {
          Outcome.Failure(FirewallStatus.Failed)
        }
      }
    }
  }

}
