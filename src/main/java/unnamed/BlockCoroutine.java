/*
 * Coroutine that runs a stored block once it starts. The block gets this coroutine both as its
 * scope and as the continuation it completes.
 */
package unnamed;

public final class BlockCoroutine extends StandaloneCoroutine {
    public final Combiner<CoroutineScope, Continuation<? super Unit>, Object> block;

    public BlockCoroutine(final CoroutineContext parentContext, final Combiner<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
        // The super call runs before the null checks, so a null parentContext reaches the parent
        // constructor before checkNotNullParameter sees it.
        super(parentContext, false);
        Intrinsics.checkNotNullParameter(parentContext, "parentContext");
        Intrinsics.checkNotNullParameter(block, "block");
        // The unchecked cast drops the wildcards, so onStart can pass this coroutine as both block
        // arguments.
        this.block = (Combiner<CoroutineScope, Continuation<? super Unit>, Object>)block;
    }

    @Override
    public void onStart() {
        // Runs the block as a cancellable coroutine, with this coroutine as receiver and completion.
        Cancellable.startCoroutineCancellable(this.block, this, this);
    }
}
