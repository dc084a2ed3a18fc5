package unnamed;

public class DateTimeQueryAdapter implements TemporalQuery<TemporalUnitType> {

	@Override
	public TemporalUnitType queryFrom(TemporalAccessor temporal) {
		// Hands the work to the accessor, passing this adapter as the query.
		return temporal.query(this);
	}

}
