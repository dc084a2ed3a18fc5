/*
 * Abstract bridge whose static instance exposes header, connection spec, response builder and
 * address operations. The field starts null, so it must be assigned before any caller uses it.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public abstract class InternalAccess {
    public static InternalAccess instance;

    public abstract void addLine(Headers.Builder builder, String line);

    public abstract void addLineValue(Headers.Builder builder, String name, String value);

    public abstract void applyConnectionSpec(ConnectionSpec connectionSpec, SSLSocket sslSocket, boolean flag);

    public abstract int codeOf(RawResponse.Builder builder);

    public abstract boolean equalsAddress(Address address, Address address2);

    public abstract PoolDelegate getHandshake(CacheHolder cacheHolder);

    public abstract HttpExchange newResponse(RawResponse rawResponse);

    public abstract void setResponse(RawResponse.Builder builder, HttpExchange httpExchange);
}
