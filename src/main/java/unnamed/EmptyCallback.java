/*
 * Callback whose success and error handlers both do nothing, for callers needing no result.
 */
package unnamed;

public class EmptyCallback<R> implements Callback<R> {
    @Override
    public void onSuccess(R result) {
    }

    @Override
    public void onError(int error, Exception ex) {
    }
}
