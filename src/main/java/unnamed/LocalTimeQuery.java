package unnamed;

/**
 * Query that reads the nano-of-day field and converts it to a {@link Result}.
 */
public class LocalTimeQuery implements TemporalQuery<Result> {
    @Override
    public Result queryFrom(TemporalAccess temporal) {
        if (temporal.isSupported(ChronoField.NANO_OF_DAY)) {
            return Result.ofNanoOfDay(temporal.getLong(ChronoField.NANO_OF_DAY));
        }

        // Returns null, rather than throwing, when nano-of-day is unsupported.
        return null;
    }
}
