/*
 * Defines a job that sits in a coroutine context under one shared key, with operations to cancel,
 * start, check activity, attach a child and register completion handlers. JobDefaults holds static
 * helpers. One fills in default arguments for invokeOnCompletion from a bit mask. The others pass
 * context operations (get, plus, fold, minusKey) to the shared element implementation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.CoroutineExceptionHandler;

public interface CoroutineJob extends CoroutineContext.Element {
    /**
     * KEY is the Key singleton, so every job is looked up in a context through the same key
     * object.
     */
    CoroutineJob.Key KEY = CoroutineJob.Key.INSTANCE;

    void cancel();

    boolean isActive();

    ChildHandle attachChild(ContactEventListener child);

    CancellationException getCancellationException();

    DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler);

    boolean cancelWithCause(Throwable cause);

    boolean start();

    final class Key implements CoroutineContext.Key<CoroutineJob> {
        public static final Key INSTANCE = new Key();

        static {
            // reads the exception handler key so that its class gets initialized
            CoroutineExceptionHandler.a handlerKey = CoroutineExceptionHandler.c;
        }
    }

    public final class JobDefaults {
        /**
         * Bit 1 of mask forces onCancelling to false and bit 2 forces invokeImmediately to true;
         * for example, mask 3 calls invokeOnCompletion(false, true, handler) whatever flags were
         * passed in, while a non-null superMarker throws before any flag is read.
         */
        public static DisposableHandle invokeOnCompletionDefault(CoroutineJob job, boolean onCancelling, boolean invokeImmediately, Function1 handler, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invokeOnCompletion");
            }
            if ((mask & 1) != 0) {
                onCancelling = false;
            }
            if ((mask & 2) != 0) {
                invokeImmediately = true;
            }
            return job.invokeOnCompletion(onCancelling, invokeImmediately, handler);
        }

        public static <E extends CoroutineContext.Element> E get(CoroutineJob coroutineJob, CoroutineContext.Key<E> key) {
            // Each helper hands its argument and parameter name to Intrinsics.byte_ before
            // delegating to CoroutineContext.Element.DefaultImpls.
            Intrinsics.byte_(key, "key");
            return CoroutineContext.Element.DefaultImpls.do__2(coroutineJob, key);
        }

        public static CoroutineContext plus(CoroutineJob coroutineJob, CoroutineContext context) {
            Intrinsics.byte_(context, "context");
            return CoroutineContext.Element.DefaultImpls.plus(coroutineJob, context);
        }

        public static <R> R fold(CoroutineJob coroutineJob, R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> combiner) {
            Intrinsics.byte_(combiner, "operation");
            return CoroutineContext.Element.DefaultImpls.fold(coroutineJob, r, combiner);
        }

        public static CoroutineContext minusKey(CoroutineJob coroutineJob, CoroutineContext.Key<?> key) {
            Intrinsics.byte_(key, "key");
            return CoroutineContext.Element.DefaultImpls.if__2(coroutineJob, key);
        }

    }
}
