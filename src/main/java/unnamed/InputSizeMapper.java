/*
 * Maps each InputSize to an int by running the stored calculator with
 * InputSizeCalculator.getDefaults().
 */
package unnamed;

public final class InputSizeMapper<T, R> implements ThrowingFunction<T, R> {

    public final InputSizeCalculator calculator;

    public InputSizeMapper(InputSizeCalculator calculator) {
        this.calculator = calculator;
    }

    @Override
    public Object apply(Object t) {
        // The input is cast unchecked, so anything other than an InputSize throws
        // ClassCastException, and null is rejected by the check below.
        return calculateSize((InputSize) t);
    }

    public final int calculateSize(InputSize inputSize) {
        Intrinsics.checkNotNullParameter(inputSize, "inputSize");
        return InputSizeCalculator.calculate(calculator, inputSize, InputSizeCalculator.getDefaults());
    }
}
