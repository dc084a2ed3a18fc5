/*
 * Two queries telling whether a unit is date-based and whether it is time-based.
 */
package unnamed;

/**
 * A unit that amounts of time are counted in, such as {@link ChronoUnit#DAYS}.
 */
public interface TemporalUnitType {
    boolean isDateBased();

    boolean isTimeBased();
}
