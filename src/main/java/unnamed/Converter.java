/*
 * Takes one method that reads a date-time accessor into a result of any type.
 */
package unnamed;

/**
 * A query on a date-time: reads what it needs from the accessor and gives back its answer, or
 * null when the accessor cannot tell.
 */
public interface Converter<R> {
    R convert(ScanSettingsAccessor temporal);
}
