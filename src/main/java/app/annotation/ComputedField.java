/*
 * Field annotation kept at runtime for reflection. Every element has a default, so a bare
 * @ComputedField is valid.
 */
package app.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Applies to fields only.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface ComputedField {

    String value() default "";

    int type() default 0;

    String fromField() default "";

    boolean calculable() default false;

    boolean trackUpdates() default false;
}
