/*
 * ThrowingFunction whose apply calls the wrapped Function1's invoke with the input and returns
 * whatever that gives back.
 */
package unnamed;

public final class ResultMapper6 implements ThrowingFunction {

    public final Function1 delegate;

    public ResultMapper6(Function1 delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object input) {
        return this.delegate.invoke(input);
    }
}
