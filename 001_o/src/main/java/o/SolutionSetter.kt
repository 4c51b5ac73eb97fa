package o

import com.renvivex.sdk.SDKPictureHelper

internal class SolutionSetter(private val identifier: PictureRatio) : Function0<Outcome<Unit, FirewallStatus>> {
  override fun invoke(): Outcome<Unit, FirewallStatus> {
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
