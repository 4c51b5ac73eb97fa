package o;

/** An error entry of a {@link UiHint}. */
public @interface UiHintError {
    String value() default "";
}
