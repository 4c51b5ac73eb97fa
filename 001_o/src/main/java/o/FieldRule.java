package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** A rule for one field of a {@link JsonModel}: its name and whether it is written. */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldRule {
    String name() default "";

    boolean serialize() default true;
}
