/*
 * Stateless two-argument function object that applies the function given as the second argument to
 * the first argument and returns the result.
 */
package unnamed;

public final class ApplyFunction2 extends Lambda implements Combiner {
    public static final ApplyFunction2 instance = new ApplyFunction2();

    public final Object applyTo(Object obj, Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "f");
        return function1.invoke(obj);
    }

    public ApplyFunction2() {
        super(2);
    }

    @Override
    public Object combine(Object obj, Object function1) {
        // The second argument is cast to Function1, so any other type throws ClassCastException,
        // and a null one fails the check in applyTo.
        return applyTo(obj, (Function1) function1);
    }
}
