/*
 * Interceptor that asks the chain's Stream for a new stream and proceeds with the same request,
 * the current stream and the new one.
 */
package unnamed;

import java.io.IOException;

/**
 * Interceptor that opens a new stream for each request before proceeding; the flag passed to
 * newStream is true for every method other than GET.
 */
public final class ConnectInterceptor implements Interceptor {

    public final HttpClient client;

    public ConnectInterceptor(HttpClient client) {
        super();
        this.client = client;
    }

    @Override
    public RawResponse intercept(Interceptor.Chain chain) throws IOException {
        // The cast assumes every chain passed in is a RealChain; any other Chain throws
        // ClassCastException here.
        RealChain realChain = (RealChain) chain;
        Request request = realChain.request();
        Stream stream = realChain.stream();
        // The flag is computed by exact, case-sensitive comparison with "GET", so "get" counts as
        // non-GET.
        return realChain.proceed(request, stream, stream.newStream(chain, !request.method().equals("GET")));
    }


}
