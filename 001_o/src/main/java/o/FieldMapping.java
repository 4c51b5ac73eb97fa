package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Maps a JSON field name to a property (an entry of {@link JsonModel#fieldMappings()}). */
@Retention(RetentionPolicy.RUNTIME)
public @interface FieldMapping {
    String field() default "";

    String property() default "";
}
