package o;

import java.util.Arrays;
import java.util.Objects;

final class requestSignalSources extends StatefulDoubleOp {
	@Override
	public final ChainLink wrapSink(int i, ChainLink chainLink) {
		Objects.requireNonNull(chainLink);
		// input already sorted: pass elements through unchanged
		if ((i & getHDCP1.SORTED.preserveMask) == getHDCP1.SORTED.setBits) {
			return chainLink;
		}
		return (i & getHDCP1.SIZED.preserveMask) == getHDCP1.SIZED.setBits ? new SDKSystemHelper(chainLink) : new isForceSourceEnabled(chainLink);
	}

	@Override
	public final hasWifiModule read(getCurrentLuxSensorValue getcurrentluxsensorvalue, getAMSLogLevel getamslogLevel, APDUCommand apducommand) {
		// A source already flagged sorted is evaluated as is, with no copy and no sort.
		if ((getcurrentluxsensorvalue.getStreamFlags() & getHDCP1.SORTED.preserveMask) == getHDCP1.SORTED.setBits) {
			return getcurrentluxsensorvalue.evaluate(getamslogLevel, false, apducommand);
		}
		// Any other source is collected into a primitive array and sorted in place. Arrays.sort
		// puts -0.0 before 0.0 and NaN last.
		double[] dArr = (double[])((getAppInstallationList.OfDouble) getcurrentluxsensorvalue.evaluate(getamslogLevel, true, apducommand)).asPrimitiveArray();
		Arrays.sort(dArr);
		return new DoubleArrayNode(dArr);
	}

	requestSignalSources(popRequest popRequest) {
		// The output is flagged ordered and sorted, so a later sort sees SORTED and passes
		// elements through.
		super(popRequest, getHDCP1.IS_ORDERED | getHDCP1.IS_SORTED);
	}
}
