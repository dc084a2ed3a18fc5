/*
 * Creates a BitmapTextRecognizer from four dependencies looked up in the caller's scope: a
 * Context, an item repository, an analytics interactor and a scheduler provider. wrap hands back
 * the parent scope unchanged.
 */
package unnamed;

import android.content.Context;

public final class BitmapTextRecognizerFactory implements ServiceBinding<BitmapTextRecognizer> {

    @Override
    public ServiceScope wrap(ServiceScope parentScope) {
        return parentScope;
    }

    @Override
    public BitmapTextRecognizer create(ServiceScope parentScope) {
        ServiceScope scope = wrap(parentScope);

        Context param1 = scope.getInstance(Context.class);

        ItemRepository param2 = scope.getInstance(ItemRepository.class);

        AnalyticsInteractor param3 = scope.getInstance(AnalyticsInteractor.class);

        SchedulerProvider param4 = scope.getInstance(SchedulerProvider.class);

        // The constructor arguments follow the lookup order above.
        return new BitmapTextRecognizer(param1, param2, param3, param4);
    }

    @Override
    public boolean isLazy() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        return false;
    }
}
