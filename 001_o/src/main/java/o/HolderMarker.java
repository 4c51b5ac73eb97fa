package o;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a value holder such as {@link VpnContextHolder}. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface HolderMarker {
}
