package app;

final class ModeLinkFactory extends LinkFactory {
	private int mode;

	public ModeLinkFactory(LinkRequest request, int i, int mode) {
		super(request, i);
		this.mode = mode;
	}

	// Mode 0 forwards, mode 1 passes the link through, any other mode delegates
	@Override
	final ChainLink createLink(int i, ChainLink chain) {
		switch (this.mode) {
			case 0:
				return new ForwardingLink(this, chain, 2);
			case 1:
				// Mode 1 adds no link and returns the given chain unchanged.
				return chain;
			default:
				return new DelegatingLink(this, chain, 0);
		}
	}
}
