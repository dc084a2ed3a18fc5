package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to BucketsReducer.onBucketsChanged, usable as a Function1.
 */
public final class BucketsChangedAdapter extends FunctionReference implements Function1<BucketsInteractor.Event, Function1<? super BucketImagesViewState, ? extends BucketImagesViewState>> {
    public BucketsChangedAdapter(BucketsReducer bucketsReducer) {
        // Arity 1; the reducer is stored as the receiver used by invoke.
        super(1, bucketsReducer);
    }

    @Override
    public final String getName() {
        return "onBucketsChanged";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(BucketsReducer.class);
    }

    @Override
    public final String getSignature() {
        // Must match the JVM signature of onBucketsChanged for reflection to resolve it.
        return "onBucketsChanged(Lcom/mitavik/mobile/gallery/interactor/buckets/BucketsInteractor$Event;)Lkotlin/jvm/functions/Function1;";
    }

    @Override
    public final Function1<BucketImagesViewState, BucketImagesViewState> invoke(BucketsInteractor.Event event) {
        // Each call returns a fresh state transformer for the given event.
        return ((BucketsReducer) this.receiver).onBucketsChanged(event);
    }
}
