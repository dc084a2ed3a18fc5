/*
 * Filters save modes by a feature flag and keeps input order: with the flag selected every mode
 * passes, otherwise only CARDHOLDER, ALWAYS_ASK and CARDHOLDER_AND_CONTACTS remain.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SaveModeFilter {

    public final Switchable featureFlagsInteractor;

    public SaveModeFilter(Switchable featureFlagsInteractor) {
        Intrinsics.checkNotNullParameter(featureFlagsInteractor, "featureFlagsInteractor");
        this.featureFlagsInteractor = featureFlagsInteractor;
    }

    public final List<SaveMode> filterSaveModes(List<? extends SaveMode> saveModes) {
        Intrinsics.checkNotNullParameter(saveModes, "saveModes");
        boolean featureFlagState = featureFlagsInteractor.isSelected();
        Collection destination = new ArrayList<>();
        for (SaveMode element : saveModes) {
            SaveMode mode = element;
            boolean matchesConfig;
            // The negated condition reads: keep a mode when the flag is on or the mode is one of
            // the three listed; for example, flag off and [CARDHOLDER, any other mode] give
            // [CARDHOLDER].
            if (!(
                    !featureFlagState
                            && (mode != SaveMode.CARDHOLDER)
                            && (mode != SaveMode.ALWAYS_ASK)
                            && (mode != SaveMode.CARDHOLDER_AND_CONTACTS)
            )) {
                matchesConfig = true;
            } else {
                matchesConfig = false;
            }
            if (matchesConfig) {
                destination.add(element);
            }
        }
        return (List<SaveMode>) destination;
    }
}
