/*
 * Holds only an empty Companion singleton; the marker constructor just delegates to the
 * no-argument one.
 */
package unnamed;

public final class TokenConstants {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
