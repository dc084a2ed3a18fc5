package unnamed;

/**
 * Marker type that only tells apart a synthetic constructor overload. It has no members.
 */
public final class ConstructorMarker {
}
