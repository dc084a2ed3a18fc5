/*
 * Maps seven ChronoUnit constants by ordinal to case numbers 1 to 7 for a switch; any other unit
 * keeps 0.
 */
package unnamed;

public class TimeUnitSwitchMap {
	public static final int[] $SwitchMap$unnamed$DateTimeUnit = new int[ChronoUnit.values().length];

	static {
		// Each slot is guarded on its own, so a constant missing at run time raises
		// NoSuchFieldError and leaves only its own slot at 0 while the others are still filled.
		try {
			$SwitchMap$unnamed$DateTimeUnit[ChronoUnit.NANOS.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[ChronoUnit.MICROS.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[ChronoUnit.MILLIS.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[ChronoUnit.SECONDS.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[ChronoUnit.MINUTES.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[ChronoUnit.HOURS.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$unnamed$DateTimeUnit[ChronoUnit.HALF_DAYS.ordinal()] = 7;
		} catch (NoSuchFieldError e) {}
	}
}
