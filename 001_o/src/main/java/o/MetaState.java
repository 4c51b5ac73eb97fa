package o;

/**
 * Adds nothing of its own; all behaviour comes from FlagsBase.
 */
@Marker
class MetaState extends FlagsBase {
    public MetaState() {
    }
}
