/*
 * Runtime field annotation holding a string value and an int type, defaulting to an empty string
 * and 0.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface TypedField {

    String value() default "";
    int type() default 0;

}
