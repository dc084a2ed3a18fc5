/*
 * Immutable amount of years, months and days that a temporal can add. Any period with all three
 * parts zero is kept as the single ZERO instance, both by the of factories and after
 * deserialization. Applying it adds the years and months first and the days last.
 */
package unnamed;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class Period extends AbstractMarker implements Serializable {

    public static final long serialVersionUID = -8290556941213247973L;

    /**
     * A constant for a period of zero.
     */
    public static final Period ZERO = new Period(0, 0, 0);

    /**
     * The pattern for parsing.
     */
    public static final Pattern PATTERN =
            Pattern.compile("([-+]?)P(?:([-+]?[0-9]+)Y)?(?:([-+]?[0-9]+)M)?(?:([-+]?[0-9]+)W)?(?:([-+]?[0-9]+)D)?", Pattern.CASE_INSENSITIVE);

    /**
     * The number of years.
     */
    public final int years;
    /**
     * The number of months.
     */
    public final int months;
    /**
     * The number of days.
     */
    public final int days;

    public static Period of(int years, int months, int days) {
        // The OR is zero only when all three values are zero, for example of(0, 0, 0). In that
        // case the shared ZERO is returned instead of a new object.
        if ((years | months | days) == 0) {
            return ZERO;
        }
        return new Period(years, months, days);
    }

    /**
     * Handle the singleton pattern.
     */
    private Object readResolve() {
        // Swaps a deserialized zero period for ZERO so that the identity check in isZero keeps
        // working.
        return ((years | months | days) == 0) ? ZERO : this;
    }

    public static Period ofDays(int days) {
        return of(0, 0, days);
    }

    /**
     * Checks if this period is zero-length.
     */
    public boolean isZero() {
        // Uses an identity check, which depends on zero periods being the ZERO instance as of and
        // readResolve provide.
        return this == ZERO;
    }

    public long toTotalMonths() {
        // Computed in long so the years times 12 cannot overflow. For example, 1 year and 2 months
        // gives 14.
        return years * 12L + months;  // no overflow
    }

    @Override
    public Output addTo(Output temporal) {
        NullChecks.requireNonNull(temporal, "temporal");
        if (this.years != 0) {
            if (this.months != 0) {
                // When both years and months are set, they are added in one step as total months,
                // so 1Y2M adds 14 months.
                temporal = temporal.plusUnit(toTotalMonths(), ChronoUnit.MONTHS);
            } else {
                temporal = temporal.plusUnit(this.years, ChronoUnit.YEARS);
            }
        } else if (this.months != 0) {
            temporal = temporal.plusUnit(this.months, ChronoUnit.MONTHS);
        }
        if (this.days != 0) {
            // Days are added after years and months, so the result depends on the month length
            // reached after that first step.
            temporal = temporal.plusUnit(this.days, ChronoUnit.DAYS);
        }
        return temporal;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Period) {
            Period other = (Period) obj;
            return this.years == other.years &&
                    this.months == other.months &&
                    this.days == other.days;
        }
        return false;
    }

    public int hashCode() {
        // Months and days are rotated to different bit positions so that they affect different
        // parts of the hash.
        return this.years + Integer.rotateLeft(this.months, 8) + Integer.rotateLeft(this.days, 16);
    }

    public String toString() {
        if (this == ZERO) {
            // Only ZERO prints as P0D. Other periods show only their non-zero parts, so 1 year and
            // 5 days prints as P1Y5D.
            return "P0D";
        }

        StringBuilder buf = new StringBuilder();
        buf.append('P');
        if (this.years != 0) {
            buf.append(this.years).append('Y');
        }
        if (this.months != 0) {
            buf.append(this.months).append('M');
        }
        if (this.days != 0) {
            buf.append(this.days).append('D');
        }
        return buf.toString();
    }

    public Period(int years, int months, int days) {
        this.years = years;
        this.months = months;
        this.days = days;
    }

}
