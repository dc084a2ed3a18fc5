/*
 * Annotation instance for Marker with no members. addMarkerIfAbsent puts it first in an annotation
 * array when no Marker is already there.
 */
package unnamed;

import java.lang.annotation.Annotation;

public final class SkipMarkerAnnotation implements Marker {

    public static final Marker INSTANCE = new SkipMarkerAnnotation();

    public static Annotation[] addMarkerIfAbsent(Annotation[] annotations) {
        // Returns the same array, not a copy, when a Marker is already present.
        if (RestUtils.containsAnnotation(annotations, Marker.class)) {
            return annotations;
        }

        // Makes room for the marker at index 0 and shifts the rest by one. For example, two
        // annotations become three, with the marker first.
        Annotation[] newAnnotations = new Annotation[1 + annotations.length];
        newAnnotations[0] = INSTANCE;
        System.arraycopy(annotations, 0, newAnnotations, 1, annotations.length);
        return newAnnotations;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return Marker.class;
    }

    @Override
    public boolean equals(Object obj) {
        // Any Marker counts as equal, and the hash is a constant 0 so it stays consistent with
        // that equality.
        return obj instanceof Marker;
    }

    @Override
    public String toString() {
        return "@" + Marker.class.getName() + "()";
    }

    @Override
    public int hashCode() {
        return 0;
    }
}
