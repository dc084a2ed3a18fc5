/*
 * Shared stateless function that maps a StateSource.State to true only when it is an Error. The
 * Object overload casts first, so any input that is not a State throws ClassCastException.
 */
package unnamed;

public final class ErrorPredicate<T, R> implements Function {
    public static final ErrorPredicate INSTANCE;

    public final boolean isError(StateSource.State it) {
        jBa.byte_(it, "it");
        return it instanceof StateSource.State.Error;
    }

    @Override
    public Object apply(Object o) {
        return isError((StateSource.State) o);
    }

    static {
        ErrorPredicate instance = new ErrorPredicate();
        INSTANCE = instance;
    }
}
