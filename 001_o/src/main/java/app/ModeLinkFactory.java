/*
 * An intermediate pipeline stage whose mode is fixed at construction and decides in opWrapSink
 * whether and how the downstream link is wrapped. The parent stage and the index are handed
 * unchanged to the superclass.
 */
package app;

import o.ChainLink;
import o.ForwardingSink;
import o.IntermediateStage;
import o.PipelineStage;

final class ModeLinkFactory extends IntermediateStage {
	private int mode;

	public ModeLinkFactory(PipelineStage request, int i, int mode) {
		super(request, i);
		this.mode = mode;
	}

	// Mode 0 forwards, mode 1 passes the link through, any other mode delegates
	@Override
	protected final ChainLink opWrapSink(int i, ChainLink chain) {
		switch (this.mode) {
			case 0:
				return new ForwardingSink(this, chain, 2);
			case 1:
				return chain;
			default:
				return new ForwardingSink(this, chain, 0);
		}
	}
}
