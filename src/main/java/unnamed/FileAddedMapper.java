/*
 * Adapts ImageListReducers.onFileAdded to a one-argument function. Each file passed to invoke
 * becomes a reducer of the album list state, built by the receiver given at construction. The
 * name, owner and signature methods describe that target method for Kotlin reflection.
 */
package unnamed;

import java.io.File;

/**
 * Function reference to ImageListReducers.onFileAdded, turning a watched file into a reducer of the
 * album list state.
 */
public final class FileAddedMapper extends FunctionReference implements Function1<File, Function1<? super BucketsViewState, ? extends BucketsViewState>> {
    public FileAddedMapper(ImageListReducers imageListReducers) {
        // Arity 1; the receiver is kept for invoke to call.
        super(1, imageListReducers);
    }

    @Override
    public final Function1<BucketsViewState, BucketsViewState> invoke(File p1) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        return ((ImageListReducers) this.receiver).onFileAdded(p1);
    }

    @Override
    public final String getName() {
        return "onFileAdded";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ImageListReducers.class);
    }

    @Override
    public final String getSignature() {
        return "onFileAdded(Ljava/io/File;)Lkotlin/jvm/functions/Function1;";
    }
}
