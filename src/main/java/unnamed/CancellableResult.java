/*
 * Callback for a result of type R that can also be cancelled.
 */
package unnamed;

public interface CancellableResult<R> extends Callback<R> {

    void cancel();
}
