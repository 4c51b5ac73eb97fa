package o;

/** A compound button that tints its button itself (androidx's tintable compound button). */
public interface SupportTintButton extends androidx.core.widget.TintableCompoundButton {
}
