/*
 * Adapts call outcomes to a ResultHandler2. A received response is parsed by the OkHttpCall and
 * handed to onResponse, while a parse failure or I/O error goes to onFailure. Throwables that
 * Exceptions.throwIfFatal rethrows propagate, and other exceptions from the handler are printed
 * and swallowed.
 */
package unnamed;

import java.io.IOException;

public class SafeCallback implements oFa {
    public final ResultHandler2 callback;
    public final OkHttpCall converter;

    public SafeCallback(OkHttpCall converter, ResultHandler2 unsafeCallback) {
        this.converter = converter;
        this.callback = unsafeCallback;
    }

    public final void notifyError(Throwable error) {
        try {
            this.callback.onFailure(this.converter, error);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            ex.printStackTrace();
        }
    }

    @Override
    public void do__3(Call call, RawResponse response) {
        Response result;
        try {
            result = this.converter.parseResponse(response);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            notifyError(ex);
            // Returning here keeps onResponse from running after a failed parse.
            return;
        }
        try {
            this.callback.onResponse(this.converter, result);
        } catch (Throwable ex2) {
            // A failure inside onResponse is not routed to onFailure, so the handler hears of each
            // response once.
            Exceptions.throwIfFatal(ex2);
            ex2.printStackTrace();
        }
    }

    @Override
    public void do__2(Call call, IOException error) {
        notifyError(error);
    }
}
