package unnamed;

public class TimeUnitSwitchMap {
	/**
	 * Entries for constants not listed below stay 0.
	 */
	public static final int[] $SwitchMap$unnamed$DateTimeUnit = new int[DateTimeUnit.values().length];

	static {
		// Each catch lets the table still load if that constant is absent from DateTimeUnit at
		// runtime. Its slot then stays 0.
		try {
			$SwitchMap$unnamed$DateTimeUnit[DateTimeUnit.NANOS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[DateTimeUnit.MICROS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[DateTimeUnit.MILLIS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[DateTimeUnit.SECONDS.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[DateTimeUnit.MINUTES.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[DateTimeUnit.HOURS.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[DateTimeUnit.HALF_DAYS.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
	}
}
