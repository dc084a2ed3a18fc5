/*
 * Reducer that rebuilds a ConsentState from a list of consent options and the previous state's
 * consent flag. Its option-based flags can be true only when consent was already given.
 */
package unnamed;

import java.util.List;

/**
 * Reducer that derives the consent flags from the list of consent option types.
 */
public final class ConsentTypesReducer extends FunctionBase<ConsentState> implements Function1<ConsentState, ConsentState> {
    /**
     * Raw list whose first element is cast to ConsentSettings.Option, so an element of another
     * type throws ClassCastException in invoke.
     */
    public final List types;

    @Override
    public final ConsentState invoke(ConsentState previousState) {
        // The two analytics flags need both isConsentGiven and a matching first option, while the
        // next ones only check whether the list has entries. Example: with consent given and
        // [ANALYTICS] the five flags come out true, false, true, false, true.
        Intrinsics.checkNotNullParameter(previousState, "previousState");
        // Only the first type in the list affects the analytics flags.
        ConsentSettings.Option cachedType = (ConsentSettings.Option) StreamUtils.first(this.types);
        // The trailing 1 is the default-argument mask, so the first property is kept from the
        // previous state.
        return ConsentState.copy$default(previousState, false, this.types, 0, previousState.isConsentGiven() && cachedType == ConsentSettings.Option.ANALYTICS, previousState.isConsentGiven() && cachedType == ConsentSettings.Option.ANALYTICS_ACCEPTED, CollectionsJVM.size(this.types) > 0, CollectionsJVM.size(this.types) == 0 && cachedType != ConsentSettings.Option.ANALYTICS, !this.types.isEmpty(), 1, (Object) null);
    }

    public ConsentTypesReducer(List types) {
        super(1);
        this.types = types;
    }
}
