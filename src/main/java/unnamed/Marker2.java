/*
 * Empty class with no members or behavior of its own.
 */
package unnamed;

public class Marker2 {}
