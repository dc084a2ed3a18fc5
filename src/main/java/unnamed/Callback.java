/*
 * Reports an outcome: either a typed result, or an error code with its exception.
 */
package unnamed;

public interface Callback<R> {

    void onSuccess(R result);

    void  onError(int errorCode, Exception exception);
}
