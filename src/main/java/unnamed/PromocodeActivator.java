/*
 * Validates and applies promo codes. A code is valid when its normalized form is a key in the
 * counters map from UserPrefs. Applying a code records it as the session id and adds a
 * PromocodeRecord, spanning the stored duration from now, to the ItemStore.
 */
package unnamed;

public final class PromocodeActivator implements PromoCodeHandler {
    public static final PromocodeActivator.Companion Companion = new PromocodeActivator.Companion(null);
    public final unnamed.UserPrefs premiumConfigurator;
    public final unnamed.ItemStore promocodeRepository;

    public PromocodeActivator(unnamed.UserPrefs premiumConfigurator, unnamed.ItemStore promocodeRepository) {
        this.premiumConfigurator = premiumConfigurator;
        this.promocodeRepository = promocodeRepository;
    }

    @java.lang.Override
    public boolean isPromoCodeValid(java.lang.String rawCodeName) {
        java.lang.String codeName = PromoCodeHandler.Companion.normalizeCode(rawCodeName);
        return premiumConfigurator.getCounters().containsKey(codeName);
    }

    @java.lang.Override
    public void applyPromoCode(java.lang.String rawCodeName) {
        // An unknown code throws IllegalStateException before any state changes.
        if (!isPromoCodeValid(rawCodeName)) {
            throw new IllegalStateException("Incorrect promocode!");
        }
        java.lang.String codeName = PromoCodeHandler.Companion.normalizeCode(rawCodeName);
        // promocode durations are stored in seconds
        Long duration = (Long) premiumConfigurator.getCounters().get(codeName);
        // A missing value gives 0, so the end time is about the start time; 86400 seconds puts the
        // end 86400000 ms after the start.
        long durationSeconds = duration != null ? duration.longValue() : 0L;
        PromocodeRecord promocode = new PromocodeRecord(0L, codeName, System.currentTimeMillis(),
                System.currentTimeMillis() + durationSeconds * 1000, false, 1, null);
        // The session id changes before addItem, so if addItem throws, the session id is already
        // updated.
        premiumConfigurator.setSessionId(codeName);
        promocodeRepository.addItem(promocode);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
