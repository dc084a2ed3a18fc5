/*
 * A final BaseEntry subclass that declares no members of its own.
 */
package unnamed;

public final class DefaultEntry extends BaseEntry {
}
