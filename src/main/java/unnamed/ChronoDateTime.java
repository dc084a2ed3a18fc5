package unnamed;

import java.util.Comparator;

/**
 * A date-time without a time-zone, pairing a date of type {@code D} with a time of day.
 *
 * @param <D> the date type
 */
public abstract class ChronoDateTime<D extends ChronoLocalDate> extends DefaultTemporal implements
        Temporal,
        TemporalAdjuster,
        Comparable<ChronoDateTime<?>> {

    /**
     * Orders by local date, then local time, then chronology, the same ordering compareTo uses.
     */
    public static final Comparator<ChronoDateTime<?>> TIME_LINE_ORDER = new ChronoDateTimeComparator();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Equality goes through compareTo, so two values are equal only when date, time and
        // chronology all match.
        if (o instanceof ChronoDateTime) {
            return compareTo((ChronoDateTime<?>) o) == 0;
        }
        return false;
    }

    public long toEpochSecond(ZoneOffset offset) {
        Preconditions.requireNonNull(offset, "offset");
        // Treats the date-time as local to the offset. For example, epoch day 1 at 01:00 with
        // offset +01:00 gives 86400 + 3600 - 3600 = 86400.
        return toLocalDate().toEpochDay() * 86400L + toLocalTime().toSecondOfDay() - offset.getTotalSeconds();
    }

    public Chronology getChronology() {
        return toLocalDate().getChronology();
    }

    @Override
    public int hashCode() {
        // Leaves the chronology out of the hash, which stays consistent with equals because equal
        // values have equal dates and times.
        return toLocalDate().hashCode() ^ toLocalTime().hashCode();
    }

    public Instant toInstant(ZoneOffset offset) {
        // The nanosecond part comes straight from the local time because toEpochSecond drops
        // anything below a whole second.
        return Instant.ofEpochSecond(toEpochSecond(offset), toLocalTime().getNano());
    }

    /**
     * Checks if this date-time is after the other one.
     * <p>
     * Compares the epoch day first and then the nano-of-day; the chronology is ignored.
     *
     * @param other  the other date-time to compare to, not null
     * @return true if this is after the specified date-time
     * @throws NullPointerException if {@code other} is null
     */
    public boolean isAfter(ChronoDateTime<?> other) {
        long thisEpDay = this.toLocalDate().toEpochDay();
        long otherEpDay = other.toLocalDate().toEpochDay();
        return thisEpDay > otherEpDay ||
                (thisEpDay == otherEpDay && this.toLocalTime().toNanoOfDay() > other.toLocalTime().toNanoOfDay());
    }

    /**
     * Checks if this date-time is before the other one.
     * <p>
     * Compares the epoch day first and then the nano-of-day; the chronology is ignored.
     *
     * @param other  the other date-time to compare to, not null
     * @return true if this is before the specified date-time
     * @throws NullPointerException if {@code other} is null
     */
    public boolean isBefore(ChronoDateTime<?> other) {
        long thisEpDay = this.toLocalDate().toEpochDay();
        long otherEpDay = other.toLocalDate().toEpochDay();
        return thisEpDay < otherEpDay ||
                (thisEpDay == otherEpDay && this.toLocalTime().toNanoOfDay() < other.toLocalTime().toNanoOfDay());
    }

    /**
     * Outputs this date-time as a {@code String}.
     *
     * @return a string representation of this date-time, not null
     */
    @Override
    public String toString() {
        return toLocalDate().toString() + 'T' + toLocalTime().toString();
    }

    @Override
    public Temporal with(TemporalAdjuster adjuster) {
        return withAdjuster(adjuster);
    }

    public String format(DateTimeFormatter formatter) {
        Preconditions.requireNonNull(formatter, "formatter");
        return formatter.format(this);
    }

    @Override
    public Temporal with(TemporalField field, long newValue) {
        return withField(field, newValue);
    }

    public ChronoDateTime<D> withAdjuster(TemporalAdjuster adjuster) {
        // Routing the result through the date's chronology keeps the adjusted value typed as a
        // ChronoDateTime of the same date type.
        return toLocalDate().getChronology().ensureDateTime(super.with(adjuster));
    }

    @Override
    public ChronoDateTime<D> minus(long amount, TemporalUnit unit) {
        return toLocalDate().getChronology().ensureDateTime(super.minus(amount, unit));
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        if (query == TemporalQueries.chronology()) {
            return (R) getChronology();
        }
        if (query == TemporalQueries.precision()) {
            return (R) ChronoUnit.NANOS;
        }
        if (query == TemporalQueries.localDate()) {
            // Always answers with an ISO LocalDate built from the epoch day, whatever the
            // chronology of this value.
            return (R) LocalDate.ofEpochDay(toLocalDate().toEpochDay());
        }
        if (query == TemporalQueries.localTime()) {
            return (R) toLocalTime();
        }
        // A date-time with no zone reports null for the zone, zone-id and offset queries instead
        // of delegating them.
        if (query != TemporalQueries.zone() && query != TemporalQueries.zoneId() && query != TemporalQueries.offset()) {
            return super.query(query);
        }
        return null;
    }

    @Override
    public Temporal adjustInto(Temporal temporal) {
        // Sets the epoch day first and the nano-of-day second, so the target receives the full
        // date and then the time.
        return temporal.with(ChronoField.EPOCH_DAY, toLocalDate().toEpochDay())
                .with(ChronoField.NANO_OF_DAY, toLocalTime().toNanoOfDay());
    }

    @Override
    public int compareTo(ChronoDateTime<?> other) {
        int result = toLocalDate().compareTo(other.toLocalDate());
        if (result == 0) {
            result = toLocalTime().compareTo(other.toLocalTime());
            if (result == 0) {
                // The chronology only breaks ties between values that fall on the same instant,
                // which keeps compareTo consistent with equals.
                result = getChronology().compareTo(other.getChronology());
            }
        }
        return result;
    }

    public abstract ChronoDateTime<D> withField(TemporalField field, long newValue);

    @Override
    public abstract ChronoDateTime<D> plus(long amount, TemporalUnit unit);

    public abstract ChronoZonedDateTime<D> atZone(ZoneId zone);

    public abstract D toLocalDate();

    public abstract LocalTime toLocalTime();
}
