// Stand-in for the board vendor's OpenSDK (not served by any registry): marks an OsEventBus
// subscriber method; its one parameter is the event class.
package com.renvivex.sdk.eventbus;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface OnEventOfOS {
    ThreadMode threadMode() default ThreadMode.MAIN;
}
