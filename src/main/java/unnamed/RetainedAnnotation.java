/*
 * Member-less marker annotation kept at runtime, so reflection can see it.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@KeepMarker
@Retention(RetentionPolicy.RUNTIME)
public @interface RetainedAnnotation {
}
