/*
 * Empty class that declares no fields or methods beyond the default constructor.
 */
package unnamed;

public class Sentinel {}
