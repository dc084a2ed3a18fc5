/*
 * Gives chronology-specific dates one shared way to add an amount of a unit. plus delegates to
 * plusUnit, which maps each supported ChronoUnit onto the subclass's plusDays, plusMonths or
 * plusYears, scaling week and multi-year units first. Any other unit type adds itself to the date,
 * and the chronology converts the result back into its own date type.
 */
package unnamed;

import java.io.Serializable;

/**
 * Base for chronology-specific dates; adds the unit-based addition shared by all of them.
 *
 * @param <D> the actual type of this date.
 */
public abstract class BaseChronoDate<D extends ChronoDateBase> extends ChronoDateBase implements Output, Transformer2, Serializable {

	public static final long serialVersionUID = 6282433883239719096L;

	@Override
	public ChronoDateTime<?> atTime(Result ja) {
		return ChronoDateTimes.atTime(this, ja);
	}

	@Override
	public Output plus(long amountToAdd, TemporalUnit unit) {
		return plusUnit(amountToAdd, unit);
	}

	@Override
	public BaseChronoDate<D> plusUnit(long amountToAdd, TemporalUnit unit) {
		if (unit instanceof ChronoUnit) {
			ChronoUnit f = (ChronoUnit) unit;
			// For example 3 WEEKS becomes plusDays(21) and 2 CENTURIES becomes plusYears(200),
			// each product going through safeMultiply; any other ChronoUnit, such as HOURS,
			// throws.
			switch (f) {
				case DAYS:
					return plusDays(amountToAdd);
				case WEEKS:
					return plusDays(Jdk8Methods.safeMultiply(amountToAdd, 7));
				case MONTHS:
					return plusMonths(amountToAdd);
				case YEARS:
					return plusYears(amountToAdd);
				case DECADES:
					return plusYears(Jdk8Methods.safeMultiply(amountToAdd, 10));
				case CENTURIES:
					return plusYears(Jdk8Methods.safeMultiply(amountToAdd, 100));
				case MILLENNIA:
					return plusYears(Jdk8Methods.safeMultiply(amountToAdd, 1000));
				default:
					throw new AppRuntimeException2(unit + " not valid for chronology " + getChronology().getId());
			}
		}
		return (BaseChronoDate<D>) getChronology().ensureChronoLocalDate(unit.addTo(this, amountToAdd));
	}

	public abstract BaseChronoDate<D> plusYears(long years);

	public abstract BaseChronoDate<D> plusMonths(long months);

	public abstract BaseChronoDate<D> plusDays(long days);

}
