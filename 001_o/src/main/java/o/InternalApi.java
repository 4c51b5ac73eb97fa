package o;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a declaration meant for the library's own use only. */
@Retention(RetentionPolicy.CLASS)
public @interface InternalApi {
}
