/*
 * Subclass of UtilityFacadeBase that declares no members of its own.
 */
package unnamed;

public class UtilityFacade extends UtilityFacadeBase {}
