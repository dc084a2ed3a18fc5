/*
 * Drops SendMethod.SALESFORCE from a list of send methods unless the Switchable passed in reports
 * isSelected, and keeps every other method. The flag is read once for each filter call, so the
 * whole result reflects the flag as it was at that moment.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The send methods that the card screen offers: as SaveModeFilter does for the save modes, the
 * Salesforce method passes only while the feature flag is on.
 */
public final class SendMethodFilter {

    public final Switchable featureFlagsInteractor;

    public SendMethodFilter(Switchable featureFlagsInteractor) {
        Intrinsics.checkNotNullParameter(featureFlagsInteractor, "featureFlagsInteractor");
        this.featureFlagsInteractor = featureFlagsInteractor;
    }

    /**
     * Input order is kept.
     */
    public final List<SendMethod> filter(List<? extends SendMethod> methods) {
        Intrinsics.checkNotNullParameter(methods, "methods");
        boolean featureFlagState = featureFlagsInteractor.isSelected();
        List<SendMethod> destination = new ArrayList<>();
        for (SendMethod method : methods) {
            // Example: with the flag off, a list of SALESFORCE between two other methods gives
            // just those two, in their order. With the flag on, the list is copied whole into a
            // new ArrayList.
            if (featureFlagState || method != SendMethod.SALESFORCE) {
                destination.add(method);
            }
        }
        return destination;
    }
}
