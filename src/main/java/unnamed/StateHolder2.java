/*
 * A coroutine context element that reads and writes a state of type S for a given context.
 * StateHolderDefaults gives Java implementors the standard Element behaviour for get, plus, fold
 * and minusKey. It does this by checking the non-null arguments and then delegating to the Element
 * default implementations.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public interface StateHolder2<S> extends CoroutineContext.Element {
    S getState(CoroutineContext context);

    void setState(CoroutineContext context, S state);

    final class StateHolderDefaults {
        /**
         * Returns this element when key equals its own key, otherwise null.
         */
        public static <S, E extends CoroutineContext.Element> E get(StateHolder2<S> stateHolder2, CoroutineContext.Key<E> key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            return CoroutineContext.Element.DefaultImpls.get(stateHolder2, key);
        }

        public static <S> CoroutineContext plus(StateHolder2<S> stateHolder2, CoroutineContext context) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            return CoroutineContext.Element.DefaultImpls.plus(stateHolder2, context);
        }

        /**
         * Applies operation once, to r and this element, since a single element is a one-entry
         * context.
         */
        public static <S, R> R fold(StateHolder2<S> stateHolder2, R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
            Intrinsics.checkParameterIsNotNull(operation, "operation");
            return CoroutineContext.Element.DefaultImpls.fold(stateHolder2, r, operation);
        }

        public static <S> CoroutineContext minusKey(StateHolder2<S> stateHolder2, CoroutineContext.Key<?> key) {
            Intrinsics.checkParameterIsNotNull(key, "key");
            return CoroutineContext.Element.DefaultImpls.minusKey(stateHolder2, key);
        }
    }
}
