/*
 * Base for date-time values that gets subtraction from plus by negating the amount, and passes
 * itself to a Transformer2 or DateAdjuster callback to produce a new Output.
 */
package unnamed;

public abstract class AbstractTemporalUnit extends AbstractTemporalAccessor implements Output {

    @Override
    public Output minus(long amountToAdd, PeriodUnit unit) {
        // Long.MIN_VALUE cannot be negated, since -MIN_VALUE overflows back to MIN_VALUE, so it
        // adds MAX_VALUE and then 1 instead.
        return (amountToAdd == Long.MIN_VALUE ? plus(Long.MAX_VALUE, unit).plus(1, unit) : plus(-amountToAdd, unit));
    }

    public Output transform(Transformer2 transformer) {
        return transformer.transform(this);
    }

    @Override
    public Output adjustInto(DateAdjuster adjuster) {
        return adjuster.adjust(this);
    }
}
