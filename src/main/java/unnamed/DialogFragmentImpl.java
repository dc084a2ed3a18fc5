/*
 * Declares no members beyond those it inherits from DialogPresenterBase.
 */
package unnamed;

public class DialogFragmentImpl extends DialogPresenterBase {
}
