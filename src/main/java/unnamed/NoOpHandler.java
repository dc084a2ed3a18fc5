/*
 * Implements EmptyMarker and adds no members.
 */
package unnamed;

public class NoOpHandler implements EmptyMarker {}
