/*
 * Declares adjustments that each return an Output: setting a field, adding an amount of a unit, or
 * applying an adjuster.
 */
package unnamed;

public interface Output extends ScanSettingsAccessor {

	Output with(TemporalField field, long newValue);

	Output plus(long amountToAdd, TemporalUnitType unit);

	Output with(Transformer2 adjuster);

	Output plusUnit(long amountToAdd, TemporalUnitType unit);

}
