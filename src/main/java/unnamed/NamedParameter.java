/*
 * Parameter annotation kept at runtime, so reflection can read its value and encoded flag.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
public @interface NamedParameter {
  /**
   * Required at every use, since it has no default.
   */
  String value();

  /** Whether the value is already encoded. */
  boolean encoded() default false;
}
