package o;

/** The flags of a settings policy such as {@link CameraPolicy}, on top of {@link PolicyRule}. */
public interface CameraRule extends PolicyRule {
    boolean isHidden();

    boolean read();

    boolean write();

    boolean isLocked();
}
