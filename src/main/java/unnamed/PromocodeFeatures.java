/*
 * Features implementation that holds the promocode, billing and distribution interactors plus the
 * UserPrefs configurator. Each is checked for null in the constructor and kept in a final field;
 * nothing in this class reads them afterwards.
 */
package unnamed;

public final class PromocodeFeatures implements Features {
    /**
     * A single shared companion instance is created when the class initialises, through the marker
     * constructor with a null marker.
     */
    public static final Companion Companion = new Companion(null);
    public final BillingInteractor billingInteractor;
    public final UserPrefs configurator;
    public final DistributionInteractor distributionInteractor;
    public final PromocodeInteractor promocodeInteractor;

    public PromocodeFeatures(PromocodeInteractor promocodeInteractor, BillingInteractor billingInteractor, DistributionInteractor distributionInteractor, UserPrefs configurator) {
        Intrinsics.checkParameterIsNotNull(promocodeInteractor, "promocodeInteractor");
        Intrinsics.checkParameterIsNotNull(billingInteractor, "billingInteractor");
        Intrinsics.checkParameterIsNotNull(distributionInteractor, "distributionInteractor");
        Intrinsics.checkParameterIsNotNull(configurator, "configurator");
        this.promocodeInteractor = promocodeInteractor;
        this.billingInteractor = billingInteractor;
        this.distributionInteractor = distributionInteractor;
        this.configurator = configurator;
    }

    /**
     * The companion has no state or behaviour; its marker constructor only delegates to the
     * no-argument one and ignores the marker.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
