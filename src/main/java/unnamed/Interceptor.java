/*
 * intercept receives a Chain that exposes the current request. proceed sends a possibly altered
 * request onward and returns its RawResponse.
 */
package unnamed;

import java.io.IOException;

/**
 * Sees each request of a client on its way out and the response on its way back.
 */
public interface Interceptor {
    RawResponse intercept(Chain chain) throws IOException;

    interface Chain {
        Request request();

        RawResponse proceed(Request request) throws IOException;
    }
}
