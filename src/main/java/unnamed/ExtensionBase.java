/*
 * Subclass of ExtensionParent that declares no members of its own.
 */
package unnamed;

public class ExtensionBase extends ExtensionParent {}
