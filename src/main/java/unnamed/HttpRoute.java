/*
 * Method annotation naming an HTTP method, an optional path and whether a body is sent; runtime
 * retention lets it be read by reflection.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
@Documented
public @interface HttpRoute {
    String method();

    String path() default "";

    boolean hasBody() default false;
}
