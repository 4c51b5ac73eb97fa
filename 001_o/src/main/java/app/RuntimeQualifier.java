/*
 * A marker annotation with no members, kept at runtime so reflection can read it, and listed in
 * generated docs.
 */
package app;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@o.ApiMarker
public @interface RuntimeQualifier {
}
