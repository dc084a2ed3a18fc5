package unnamed;

import java.io.IOException;

public interface ExchangeFunction {

    /**
     * Default factory, taken from jFa::do__2.
     */
    ExchangeFunction FACTORY = jFa::do__2;

    /**
     * May throw IOException while handling the exchange.
     */
    NFa process(UFa apiRequest, RFa response) throws IOException;
}
