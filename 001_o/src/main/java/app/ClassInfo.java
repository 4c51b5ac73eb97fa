package app;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a class compiled from Kotlin (the Kotlin metadata annotation, kept without its fields). */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassInfo {
}
