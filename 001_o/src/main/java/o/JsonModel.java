/*
 * Annotation kept at runtime that sets how a class maps to and from JSON: which fields to include
 * or exclude, the naming style, custom handler classes, subtypes, and how nulls and unknown fields
 * are treated.
 */
package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface JsonModel {
    boolean enabled() default true;

    String[] includes() default {};

    FieldMapping[] fieldMappings() default {};

    String[] excludes() default {};

    String[] aliases() default {};

    Class<?>[] subtypes() default {};

    NamingStyle naming() default NamingStyle.CamelCase;

    /**
     * Void.class is the default here, as it is for deserializer, adapter and builder, because
     * annotation members cannot default to null.
     */
    Class<?> serializer() default Void.class;

    Class<?> deserializer() default Void.class;

    boolean ignoreUnknown() default false;

    String name() default "";

    String typeKey() default "";

    FieldRule[] rules() default {};

    Class<?> adapter() default Void.class;

    Class<?> builder() default Void.class;

    boolean serializeNulls() default true;
}
