/*
 * Pipeline stage that sorts a stream of doubles and marks its output ordered and sorted.
 */
package o;

import app.ElementSpliterator;
import java.util.Arrays;
import java.util.Objects;

final class requestSignalSources extends StatefulStage {
	@Override
	public final ChainLink opWrapSink(int i, ChainLink chainLink) {
		Objects.requireNonNull(chainLink);
		// input already sorted: pass elements through unchanged
		if ((i & OpFlag.SORTED.mask) == OpFlag.SORTED.setBits) {
			return chainLink;
		}
		return (i & OpFlag.SIZED.mask) == OpFlag.SIZED.setBits ? new SortedDoubleCollector(chainLink) : new SortedDoubleCollector(chainLink);
	}

	@Override
	public final ElementNode opEvaluateParallel(PipelineHelper getcurrentluxsensorvalue, ElementSpliterator getamslogLevel, ArrayGenerator apducommand) {
		// When the input is already sorted, evaluation skips flattening and sorting.
		if ((getcurrentluxsensorvalue.getFlags() & OpFlag.SORTED.mask) == OpFlag.SORTED.setBits) {
			return getcurrentluxsensorvalue.evaluate(getamslogLevel, false, apducommand);
		}
		// Otherwise the upstream result is flattened (the true argument) into one primitive double
		// array, sorted in place with Arrays.sort, and wrapped; for example 3.0, 1.0, 2.0 becomes
		// 1.0, 2.0, 3.0.
		double[] dArr = (double[])((PrimitiveNode) getcurrentluxsensorvalue.evaluate(getamslogLevel, true, apducommand)).asPrimitiveArray();
		Arrays.sort(dArr);
		return new DoubleArrayNode(dArr);
	}

	requestSignalSources(PipelineStage popRequest) {
		super(popRequest, OpFlag.IS_ORDERED | OpFlag.IS_SORTED);
	}
}
