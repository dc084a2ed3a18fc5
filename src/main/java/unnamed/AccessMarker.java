/*
 * The private constructor allows no instances, so null is the only value.
 */
package unnamed;

/**
 * Parameter type of synthetic constructors: it only tells an overload apart and is always passed
 * as null.
 */
public final class AccessMarker {
    private AccessMarker() {
    }
}
