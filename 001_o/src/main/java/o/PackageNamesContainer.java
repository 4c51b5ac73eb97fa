package o;

/**
 * A primitive traverser variant whose extra methods take an InternalPictureHelper.
 */
public interface PackageNamesContainer extends PrimitiveTraverser
{
    PackageNamesContainer asContainer();
    
    boolean check(final InternalPictureHelper p0);
    
    @Override
    void forEachRemaining(final ElementConsumer p0);
    
    void apply(final InternalPictureHelper p0);
    
    @Override
    boolean tryAdvance(final ElementConsumer p0);
}
