package unnamed;

import java.io.IOException;

public interface ExchangeFunction {

    /**
     * Default authenticator: gives no request to retry with.
     */
    ExchangeFunction FACTORY = (route, response) -> null;

    /**
     * May throw IOException while handling the exchange.
     */
    Request process(Route route, RawResponse response) throws IOException;
}
