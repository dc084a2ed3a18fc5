/*
 * Empty subclass of PresenterBase that adds no members or behavior.
 */
package unnamed;

public class DialogPresenterBase extends PresenterBase {
}
