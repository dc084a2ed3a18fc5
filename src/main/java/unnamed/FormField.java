/*
 * Parameter annotation retained at runtime, so a request builder can read it by reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Sends the argument as the named field of a form-encoded body; a null argument is left out.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface FormField {
    /**
     * The form field name the argument is sent under.
     */
    String value();

    boolean encoded() default false;
}
