package o

import com.renvivex.sdk.SDKModuleHelper
import com.renvivex.sdk.model.SDKPCStatus

internal object PcStatusMapper : Function0<PcPowerProfile> {
  override fun invoke(): PcPowerProfile {
    val status = SDKModuleHelper.I.pcStatus
    return when (status) {
      SDKPCStatus.NO_PC -> PcPowerProfile.NoPc
      SDKPCStatus.OFF -> PcPowerProfile.Off
      SDKPCStatus.ON -> PcPowerProfile.On
      SDKPCStatus.HIBERNATE -> PcPowerProfile.On
      SDKPCStatus.SLEEP -> PcPowerProfile.On
    }
  }
}
