/*
 * A runtime annotation that names a codec class; ValueCodec is used when no class is given.
 */
package app.serial;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SerializeWith {

    Class with() default ValueCodec.class;
}
