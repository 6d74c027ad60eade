/*
 * This annotation is kept at runtime, so reflection can still find it.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface KeepAtRuntime {
}
