/*
 * Converts by handing itself to the accessor's query method, so the accessor drives the
 * conversion.
 */
package unnamed;

public class DateTimeQueryAdapter implements Converter<TemporalUnitType> {

	@Override
	public TemporalUnitType convert(ScanSettingsAccessor temporal) {
		return temporal.query(this);
	}

}
