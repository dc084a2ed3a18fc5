/*
 * Maps a Boolean availability flag to a BillingRepository state: true yields the Loading singleton
 * and false yields Empty.
 */
package unnamed;

public final class AvailabilityToState<T, R> implements ThrowingFunction<Boolean, BillingRepository.State> {
    public static final AvailabilityToState INSTANCE = new AvailabilityToState<>();

    public AvailabilityToState() {
    }

    public final BillingRepository.State apply(Boolean isAvailable) {
        // A null flag fails here, before unboxing.
        Intrinsics.checkNotNullParameter(isAvailable, "isAvailable");
        if (isAvailable.booleanValue()) {
            return BillingRepository.State.Loading.INSTANCE;
        }
        return BillingRepository.State.Empty.INSTANCE;
    }
}
