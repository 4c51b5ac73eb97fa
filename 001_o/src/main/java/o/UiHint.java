/*
 * Declares metadata for methods, fields and parameters that is kept at runtime, so it can be read
 * back through reflection. Every element has a default, so a bare @UiHint is valid, and value
 * allows the short form @UiHint("...").
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.FIELD, ElementType.PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
public @interface UiHint {
    UiHintChild[] children() default {};

    Class<?> target() default Void.class;

    boolean enabled() default true;

    UiHintError[] errors() default {};

    boolean deprecated() default false;

    String description() default "";

    String[] tags() default {};

    boolean required() default false;

    String value() default "";

    boolean visible() default true;

    String name() default "";

    Class<?> type() default Void.class;

    int priority() default 0;
}
