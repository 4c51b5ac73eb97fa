package o;

/** A child entry of a {@link UiHint}. */
public @interface UiHintChild {
    String value() default "";
}
