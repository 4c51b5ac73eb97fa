// Stand-in for checker-compat-qual's @NullableDecl (org.checkerframework:checker-compat-qual), which no
// registry here serves: the bundled Guava code marks parameters that may be null with it.
package org.checkerframework.checker.nullness.compatqual;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.FIELD, ElementType.LOCAL_VARIABLE, ElementType.METHOD, ElementType.PARAMETER,
        ElementType.TYPE_USE})
public @interface NullableDecl {
}
