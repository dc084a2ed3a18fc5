/*
 * Reports premium as active only while the current time lies strictly inside the configured date
 * range.
 */
package unnamed;

public final class PremiumPeriodChecker implements PremiumChecker {
    public final UserPrefs configurator;

    @Override
    public boolean isPremiumActive() {
        long now = System.currentTimeMillis();
        DateRange period = this.configurator.getSettings();
        // Both ends are exclusive: a time equal to the start or to the end gives false.
        return now <= period.getStart().getTime() ? false : now < period.getEnd().getTime();
    }

    public PremiumPeriodChecker(UserPrefs configurator) {
        Intrinsics.byte_(configurator, "premiumConfigurator");
        this.configurator = configurator;
    }
}
