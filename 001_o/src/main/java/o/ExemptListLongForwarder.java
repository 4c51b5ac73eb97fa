/*
 * Passes each long it receives straight on to the LongAcceptor given at construction.
 */
package o;

public final class ExemptListLongForwarder implements InternalPictureHelper {
    private LongAcceptor exemptList;

    public ExemptListLongForwarder(LongAcceptor list) {
        this.exemptList = list;
    }

    public final void accept(long l) {
        this.exemptList.accept(l);
    }
}
