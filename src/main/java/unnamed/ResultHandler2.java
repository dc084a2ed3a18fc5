/*
 * Both callbacks receive the call they report on, so one handler instance can serve several calls.
 */
package unnamed;

/**
 * Told the outcome of an HttpCall run with enqueue: a response, or the failure that prevented one.
 */
public interface ResultHandler2<T> {
    void onResponse(HttpCall<T> call, Response<T> response);

    void onFailure(HttpCall<T> call, Throwable t);
}
