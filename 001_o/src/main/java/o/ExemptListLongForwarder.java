package o;

public final class ExemptListLongForwarder implements InternalPictureHelper {
    private removePackagesFromExemptList exemptList;

    public ExemptListLongForwarder(removePackagesFromExemptList list) {
        this.exemptList = list;
    }

    /**
     * Forwards the value unchanged. A null list given at construction throws here.
     */
    public final void MediaBrowserCompat$CustomActionResultReceiver(long l) {
        this.exemptList.RemoteActionCompatParcelizer(l);
    }
}
