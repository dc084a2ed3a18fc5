/*
 * Abstract subtype of ContinuationDispatcher that adds no members of its own.
 */
package unnamed;

public abstract class PresenterBase2 extends ContinuationDispatcher {
}
