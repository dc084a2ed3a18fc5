/*
 * Scans the stored promo code records on each call for a name equal to the given code once both
 * are lowercased.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Tells whether the code is already among the stored promo codes, whatever its case.
 */
public final class CheckPromocodeCallable implements Callable<Boolean> {
    public final PromocodeInteractor interactor;
    public final String promocode;

    public CheckPromocodeCallable(PromocodeInteractor interactor, String promocode) {
        this.interactor = interactor;
        this.promocode = promocode;
    }

    @Override
    public final Boolean call() {
        for (PromocodeRecord record : PromocodeInteractor.access$getPromocodeRepository$p(interactor).getItems()) {
            // Lowercasing uses the default locale. The scan stops at the first match, and an empty
            // repository gives false.
            if (record.getName().toLowerCase().equals(promocode.toLowerCase())) {
                return true;
            }
        }
        return false;
    }
}
