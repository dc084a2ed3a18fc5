/*
 * Marks a method parameter as a URL query parameter named by value. It is kept at runtime so it
 * can be read reflectively, and encoded defaults to false.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Appends the argument to the URL as the named query parameter; a null argument is left out.
 */
@Documented
@Target(ElementType.PARAMETER)
@Retention(RetentionPolicy.RUNTIME)
public @interface Query {
    String value();

    boolean encoded() default false;
}
