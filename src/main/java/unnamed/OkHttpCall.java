/*
 * Wraps one service-method invocation as a call that may run once, either synchronously or
 * asynchronously. The request is built from the stored arguments only at execute or enqueue time,
 * under the lock that also sets executed. The resulting client Call is kept in rawCall so cancel
 * can reach it. The volatile canceled flag covers a cancel that arrives before rawCall exists,
 * because it is checked again after the lock is released. clone gives a fresh, unexecuted call
 * with the same method and arguments.
 */
package unnamed;

import java.io.IOException;

/**
 * The HttpCall of a service method: builds the request from the arguments, runs it on the client
 * and converts the response.
 */
public final class OkHttpCall<T> implements HttpCall<T> {
    public final ServiceMethod serviceMethod;
    public final Object[] args;
    public volatile boolean canceled;
    public Call rawCall;
    public boolean executed;

    public OkHttpCall(ServiceMethod serviceMethod, Object[] args) {
        this.serviceMethod = serviceMethod;
        this.args = args;
    }

    @Override
    public Request request() {
        try {
            return serviceMethod.toRequest(args);
        } catch (IOException e) {
            // Each call builds a new Request; the checked IOException is wrapped because request()
            // declares no checked exceptions.
            throw new RuntimeException("Unable to create request.", e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public Response<T> execute() throws IOException {
        Call call;
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
            call = rawCall = serviceMethod.retrofit.client.newCall(serviceMethod.toRequest(args));
        }
        // A cancel that ran before rawCall was assigned found null and only set the flag, so the
        // new call is canceled here instead.
        if (canceled) call.cancel();
        return (Response<T>) serviceMethod.parseResponse(call.execute());
    }

    @Override
    public void enqueue(ResultHandler2<T> callback) {
        if (callback == null) throw new NullPointerException("callback == null");
        Call call;
        synchronized (this) {
            if (executed) throw new IllegalStateException("Already executed.");
            executed = true;
            try {
                call = rawCall = serviceMethod.retrofit.client.newCall(serviceMethod.toRequest(args));
            } catch (Throwable t) {
                // Fatal errors are rethrown. Any other failure to build the request goes to the
                // callback, and the call stays marked as executed.
                Exceptions.throwIfFatal(t);
                callback.onFailure(this, t);
                return;
            }
        }
        if (canceled) call.cancel();
        call.enqueue(new SafeCallback(this, callback));
    }

    /** The response of the raw response, with its body converted. */
    @SuppressWarnings("unchecked")
    public Response<T> parseResponse(RawResponse rawResponse) throws IOException {
        return (Response<T>) serviceMethod.parseResponse(rawResponse);
    }

    @Override
    public void cancel() {
        canceled = true;
        Call call;
        synchronized (this) {
            // Reading rawCall under the lock pairs with its assignment inside the locked blocks of
            // execute and enqueue.
            call = rawCall;
        }
        if (call != null) call.cancel();
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public OkHttpCall<T> clone() {
        return new OkHttpCall<>(serviceMethod, args);
    }
}
