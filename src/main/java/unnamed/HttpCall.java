/*
 * A cloneable, cancellable call that runs either synchronously with execute or asynchronously with
 * enqueue.
 */
package unnamed;

import java.io.IOException;

public interface HttpCall<T> extends Cloneable {
    Response<T> execute() throws IOException;

    void enqueue(ResultHandler2<T> callback);

    void cancel();

    boolean isCanceled();

    HttpCall<T> clone();

    Request request();
}
