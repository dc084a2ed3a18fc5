/*
 * A pass-through network hook that changes neither requests nor responses.
 */
package unnamed;

import java.io.IOException;

public final class ResponseInterceptor implements Interceptor, ExchangeFunction {
    @Override
    public Request process(Route route, RawResponse response) {
        NullChecks.checkParameter(response, "response");
        return response.request();
    }

    @Override
    public RawResponse intercept(Interceptor.Chain chain) throws IOException {
        NullChecks.checkParameter(chain, "chain");
        // Sends the chain's own request onward and returns the response as received.
        RawResponse proceed = chain.proceed(chain.request());
        NullChecks.checkExpression(proceed, "chain.proceed(chain.request())");
        return proceed;
    }
}
