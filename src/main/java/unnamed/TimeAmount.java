/*
 * addTo takes a temporal value and returns it with this amount added.
 */
package unnamed;

/**
 * An amount of time, such as a {@link Period}, that adds itself to a date-time.
 */
public interface TimeAmount {
    Output addTo(Output temporal);
}
