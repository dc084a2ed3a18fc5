/*
 * A Preparable backed by the "congrats_on_premium_shown" boolean in AppPreferences. isReady reads
 * it, giving false while it is unset, and prepare sets it to true, so later isReady calls return
 * true.
 */
package unnamed;

/**
 * Stores whether the premium congratulations dialog has been shown.
 */
public final class PremiumCongratsFlag implements Preparable {
    public static final Companion Companion = new Companion(null);

    @Override
    public boolean isReady() {
        return AppPreferences.getInstance().getBoolean("congrats_on_premium_shown", false);
    }

    @Override
    public void prepare() {
        AppPreferences.getInstance().putBoolean("congrats_on_premium_shown", true);
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker is ignored; both constructors do the same.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
