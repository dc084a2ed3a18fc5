/*
 * Declares an empty subclass of ViewBase that adds no members.
 */
package unnamed;

public class ViewBase2 extends ViewBase {}
