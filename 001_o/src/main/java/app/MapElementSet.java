/*
 * Set view over a CompatMap whose forEachCompat hands the visitor to the view's spliterator for
 * every remaining element.
 */
package app;

final class MapElementSet extends MapViewBase implements CompatIterable {
	@Override
	public final void forEachCompat(ElementVisitor consumer) {
		((PrimitiveSpliteratorCompat) spliteratorCompat()).forEachRemaining((Object) consumer);
	}

	MapElementSet(CompatMap map) {
		super(map);
	}
}
