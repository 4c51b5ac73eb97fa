package o;

import app.CompatConsumer;

/**
 * A primitive spliterator variant whose extra methods take an InternalPictureHelper.
 */
public interface PackageNamesContainer extends PrimitiveSpliterator
{
    PackageNamesContainer asContainer();
    
    boolean check(final InternalPictureHelper p0);
    
    @Override
    void forEachRemaining(final CompatConsumer p0);
    
    void apply(final InternalPictureHelper p0);
    
    @Override
    boolean tryAdvance(final CompatConsumer p0);
}
