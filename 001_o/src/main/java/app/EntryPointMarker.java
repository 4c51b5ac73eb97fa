package app;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks an entry point interface such as {@link ServiceEntryPoint}. */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface EntryPointMarker {
}
