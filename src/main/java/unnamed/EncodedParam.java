package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so the parameter name and the encoded flag can be read by reflection.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.PARAMETER)
 public @interface EncodedParam{
        /** The parameter name.  */
        public abstract String value();

        /**
         * Specifies whether parameter name and value are already URL encoded.
         */
         public boolean encoded() default false;
}
