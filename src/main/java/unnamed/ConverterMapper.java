/*
 * Adapts a Function1 to a ThrowingFunction by passing each applied value straight to the wrapped
 * converter and returning its result.
 */
package unnamed;

public final class ConverterMapper implements ThrowingFunction {
    public final Function1 converter;

    @Override
    public final Object apply(Object rx) {
        return this.converter.invoke(rx);
    }

    public ConverterMapper(Function1 converter) {
        this.converter = converter;
    }
}
