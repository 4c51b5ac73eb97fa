/*
 * Wraps one Source, passing it with the name "source" to a check before keeping it in a final
 * field.
 */
package o;

@addOrUpdateNoTouchArea
public final class SourceHolder {

    public final Source source;

    public SourceHolder(Source source) {
        OSEvent$SplicingInitMarginDataChanged.read(source, "source");
        this.source = source;
    }
}
