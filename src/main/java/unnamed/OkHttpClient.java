/*
 * Sends HTTP/1.1 requests over plain sockets, using one connection per exchange. A Builder gathers
 * the interceptors, the 401 authenticator and three timeouts, and the client copies them into
 * fixed fields. newCall gives a RealCall, which runs once, either directly or on DISPATCHER. Chain
 * walks the interceptor list by index; past the last interceptor, sendWithFollowUps calls
 * callServer, which writes the request and reads status, headers and the whole body into memory.
 * callServer always closes the socket, and the volatile socket field lets cancel close it from
 * another thread.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

/**
 * The HTTP client: runs each call through the interceptors, then sends it over HTTP/1.1 on a new
 * connection. A 401 answer goes to the authenticator, which may give a request to send instead;
 * that follow-up does not pass the interceptors again.
 */
public class OkHttpClient {
    /** Runs enqueued calls, each on a thread of its own. */
    public static final ExecutorService DISPATCHER = Executors.newCachedThreadPool(r -> {
        // Daemon threads do not keep the JVM alive, so pending enqueued calls never block exit.
        Thread thread = new Thread(r, "OkHttp Dispatcher");
        thread.setDaemon(true);
        return thread;
    });

    public final List<Interceptor> interceptors;
    public final ExchangeFunction authenticator;
    public final int connectTimeoutMillis;
    public final int readTimeoutMillis;
    public final int writeTimeoutMillis;

    public OkHttpClient() {
        this(new Builder());
    }

    public OkHttpClient(Builder builder) {
        // The list is copied and wrapped read-only, so later changes to the builder do not reach a
        // built client.
        this.interceptors = Collections.unmodifiableList(new ArrayList<>(builder.interceptors));
        this.authenticator = builder.authenticator;
        this.connectTimeoutMillis = builder.connectTimeoutMillis;
        this.readTimeoutMillis = builder.readTimeoutMillis;
        this.writeTimeoutMillis = builder.writeTimeoutMillis;
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    public Call newCall(Request request) {
        return new RealCall(this, request);
    }

    public static final class Builder {
        public final List<Interceptor> interceptors = new ArrayList<>();
        public ExchangeFunction authenticator = ExchangeFunction.FACTORY;
        /**
         * Each timeout defaults to 10 000 ms.
         */
        public int connectTimeoutMillis = 10_000;
        public int readTimeoutMillis = 10_000;
        public int writeTimeoutMillis = 10_000;

        public Builder() {
        }

        public Builder(OkHttpClient client) {
            // Starts from the client's settings, so changes made through newBuilder affect only
            // the new client.
            this.interceptors.addAll(client.interceptors);
            this.authenticator = client.authenticator;
            this.connectTimeoutMillis = client.connectTimeoutMillis;
            this.readTimeoutMillis = client.readTimeoutMillis;
            this.writeTimeoutMillis = client.writeTimeoutMillis;
        }

        /** Adds an interceptor. */
        public Builder do__3(Interceptor interceptor) {
            if (interceptor == null) throw new IllegalArgumentException("interceptor == null");
            interceptors.add(interceptor);
            return this;
        }

        /** Sets the authenticator that answers 401 responses. */
        public Builder do__2(ExchangeFunction authenticator) {
            if (authenticator == null) throw new NullPointerException("authenticator == null");
            this.authenticator = authenticator;
            return this;
        }

        /** Sets the connect timeout. */
        public Builder if__2(long timeout, TimeUnit unit) {
            connectTimeoutMillis = checkDuration(timeout, unit);
            return this;
        }

        /** Sets the read timeout. */
        public Builder for_(long timeout, TimeUnit unit) {
            readTimeoutMillis = checkDuration(timeout, unit);
            return this;
        }

        /** Sets the write timeout. */
        public Builder int_(long timeout, TimeUnit unit) {
            writeTimeoutMillis = checkDuration(timeout, unit);
            return this;
        }

        public OkHttpClient build() {
            return new OkHttpClient(this);
        }

        /**
         * Negative durations are rejected. A positive duration that truncates to zero
         * milliseconds, such as 500 microseconds, counts as too small. More than Integer.MAX_VALUE
         * ms, about 24.8 days, counts as too large. Zero passes through, and for a socket's
         * connect and read timeouts Java treats zero as no limit.
         */
        public static int checkDuration(long duration, TimeUnit unit) {
            if (duration < 0) throw new IllegalArgumentException("timeout < 0");
            long millis = unit.toMillis(duration);
            if (millis > Integer.MAX_VALUE) throw new IllegalArgumentException("timeout too large.");
            if (millis == 0 && duration > 0) throw new IllegalArgumentException("timeout too small.");
            return (int) millis;
        }
    }

    public static final class RealCall implements Call {
        public final OkHttpClient client;
        public final Request originalRequest;
        /**
         * These fields are volatile because cancel may run on a different thread from the one
         * sending.
         */
        public volatile boolean canceled;
        public volatile Socket socket;
        public boolean executed;

        public RealCall(OkHttpClient client, Request originalRequest) {
            this.client = client;
            this.originalRequest = originalRequest;
        }

        @Override
        public Request request() {
            return originalRequest;
        }

        @Override
        public RawResponse execute() throws IOException {
            synchronized (this) {
                // A RealCall runs once; a second execute or enqueue throws even if the first
                // attempt failed.
                if (executed) throw new IllegalStateException("Already Executed");
                executed = true;
            }
            return getResponseWithInterceptorChain();
        }

        public RawResponse getResponseWithInterceptorChain() throws IOException {
            // The first Chain has index 0, so the first interceptor receives a chain at index 1,
            // and each proceed moves one step further along the list.
            return new Chain(0, originalRequest).proceed(originalRequest);
        }

        /** Sends request; a 401 answer is retried with the authenticator's request, if it gives one. */
        public RawResponse sendWithFollowUps(Request request) throws IOException {
            for (int followUps = 0; ; followUps++) {
                RawResponse response = callServer(request);
                if (response.code != 401) return response;
                Request followUp;
                try {
                    // The authenticator sees the route of the request just sent together with its
                    // 401 response; a null answer means no retry, and the 401 goes back up the
                    // chain.
                    followUp = client.authenticator.process(new Route(request.url), response);
                } catch (CompositeException e) {
                    // The authenticator gives up with ErrorMapper3's signal (its refresh was
                    // refused): the 401 answer stands.
                    if (!(e.getExceptions().get(e.getExceptions().size() - 1) instanceof ControlFlowException)) throw e;
                    // Only the last of the composite's exceptions decides; a CompositeException
                    // ending in anything else propagates to the caller.
                    return response;
                }
                if (followUp == null) return response;
                // With followUps at 20, 21 requests have been sent, so one more follow-up throws
                // and reports 21.
                if (followUps >= 20) throw new java.net.ProtocolException("Too many follow-up requests: " + (followUps + 1));
                request = followUp;
            }
        }

        @Override
        public void enqueue(oFa callback) {
            synchronized (this) {
                if (executed) throw new IllegalStateException("Already Executed");
                executed = true;
            }
            // The chain runs on a dispatcher thread, and an IOException from it reaches the
            // callback through do__2.
            DISPATCHER.execute(() -> {
                RawResponse response;
                try {
                    response = getResponseWithInterceptorChain();
                } catch (IOException e) {
                    callback.do__2(this, e);
                    return;
                }
                try {
                    // An IOException thrown inside the callback's do__3 is only logged, so do__2
                    // is never called after a response was delivered.
                    callback.do__3(this, response);
                } catch (IOException e) {
                    android.util.Log.i("OkHttp", "Callback failure for " + originalRequest, e);
                }
            });
        }

        @Override
        public void cancel() {
            // Setting the flag first lets callServer's checks catch a cancel that came before the
            // socket was stored; closing the socket breaks a blocked connect, write or read.
            canceled = true;
            Util.closeQuietly(socket);
        }

        @Override
        public boolean isCanceled() {
            return canceled;
        }

        public final class Chain implements Interceptor.Chain {
            public final int index;
            public final Request request;

            public Chain(int index, Request request) {
                this.index = index;
                this.request = request;
            }

            @Override
            public Request request() {
                return request;
            }

            @Override
            public RawResponse proceed(Request request) throws IOException {
                // An interceptor that calls proceed on its chain reaches the next interceptor;
                // only past the last one does the request go to the network.
                if (index < client.interceptors.size()) {
                    RawResponse response = client.interceptors.get(index).intercept(new Chain(index + 1, request));
                    // A null from an interceptor is stopped here, so no null response flows back
                    // up the chain.
                    if (response == null) throw new NullPointerException("interceptor returned null");
                    return response;
                }
                return sendWithFollowUps(request);
            }
        }

        /** Sends the request on a new connection and reads the whole response. */
        public RawResponse callServer(Request request) throws IOException {
            if (canceled) throw new IOException("Canceled");
            HttpUrl url = request.url;
            // An explicit port in the URI is used; getPort returns -1 when none is given, which
            // selects 443 for https and 80 otherwise.
            int port = url.uri.getPort() != -1 ? url.uri.getPort() : (url.isHttps() ? 443 : 80);
            // The send time is taken before connecting, so it includes connection setup.
            long sentAt = System.currentTimeMillis();
            Socket socket = new Socket();
            // The socket is stored before connect so that cancel can close it while connect
            // blocks.
            this.socket = socket;
            try {
                // After connect, setSoTimeout makes any single blocking read that outlasts the
                // read timeout throw SocketTimeoutException.
                socket.connect(new InetSocketAddress(url.host(), port), client.connectTimeoutMillis);
                socket.setSoTimeout(client.readTimeoutMillis);
                if (url.isHttps()) {
                    // TLS is layered on the connected socket with autoClose true, so closing the
                    // TLS socket also closes the TCP one. HTTPS endpoint identification makes the
                    // handshake check the certificate against the host name.
                    SSLSocket tls = (SSLSocket) ((SSLSocketFactory) SSLSocketFactory.getDefault())
                            .createSocket(socket, url.host(), port, true);
                    SSLParameters parameters = tls.getSSLParameters();
                    parameters.setEndpointIdentificationAlgorithm("HTTPS");
                    tls.setSSLParameters(parameters);
                    // Both the field and the local now point at the TLS layer, so cancel and the
                    // finally block close it.
                    this.socket = socket = tls;
                }
                // A cancel that arrived during connect or TLS setup is caught here, before
                // anything is written.
                if (canceled) throw new IOException("Canceled");

                // The body is buffered first so that its exact length is known for Content-Length.
                Buffer2 body = new Buffer2();
                if (request.body != null) request.body.writeTo(body);
                Headers.Builder headers = request.headers.newBuilder();
                // Host carries the port only when the URL named one, so a URL with port 8080
                // yields host:8080 and a default port is left out.
                headers.set("Host", url.uri.getPort() != -1 ? url.host() + ":" + port : url.host());
                // Each socket serves one exchange, and the body may be read until the server
                // closes the connection.
                headers.set("Connection", "close");
                if (request.body != null) {
                    MediaType contentType = request.body.contentType();
                    // A Content-Type header set explicitly on the request takes precedence over
                    // the body's media type.
                    if (contentType != null && request.header("Content-Type") == null) {
                        headers.set("Content-Type", contentType.toString());
                    }
                    headers.set("Content-Length", Long.toString(body.size));
                } else if (request.method.equals("POST") || request.method.equals("PUT")
                        || request.method.equals("PATCH") || request.method.equals("DELETE")) {
                    // Bodiless POST, PUT, PATCH and DELETE requests announce an empty body
                    // explicitly; other methods without a body send no Content-Length.
                    headers.set("Content-Length", "0");
                }
                Socket writing = socket;
                // The watchdog closes the socket if writing outlasts the write timeout. socket is
                // reassigned above, so the anonymous class captures the final copy writing.
                WatchdogTimeout writeTimeout = new WatchdogTimeout() {
                    @Override
                    public void timedOut() {
                        Util.closeQuietly(writing);
                    }
                };
                writeTimeout.timeoutIn(client.writeTimeoutMillis, TimeUnit.MILLISECONDS);
                BufferedRealSink sink = new BufferedRealSink(new AsyncTimeoutSink(writeTimeout,
                        new OutputStreamSink(Timeout.NONE, socket.getOutputStream())));
                sink.writeUtf8(RequestLines.buildRequestLine(request, Proxy.Type.DIRECT)).writeUtf8("\r\n");
                Headers sent = headers.build();
                // Each header is written as a name, colon and value line, and the empty line after
                // the loop ends the header block.
                for (int i = 0; i < sent.b(); i++) {
                    sink.writeUtf8(sent.a(i)).writeUtf8(": ").writeUtf8(sent.b(i)).writeUtf8("\r\n");
                }
                sink.writeUtf8("\r\n");
                // The body follows the blank line; with no request body its size is zero and
                // nothing is written.
                sink.writeSegment(body, body.size);
                sink.flush();

                InputStream in = new BufferedInputStream(socket.getInputStream());
                String statusLine = readLine(in);
                Headers.Builder responseHeaders = new Headers.Builder();
                int code;
                String message;
                do {
                    // "HTTP/1.1 200 OK"; a 1xx status line is followed by the real one.
                    String[] parts = statusLine.split(" ", 3);
                    // The line is split into at most three parts, so a reason phrase with spaces
                    // stays whole. "HTTP/1.1 404 Not Found" gives code 404 and message "Not
                    // Found", and "HTTP/1.1 204" gives an empty message.
                    if (parts.length < 2 || !parts[0].startsWith("HTTP/")) {
                        throw new java.net.ProtocolException("Unexpected status line: " + statusLine);
                    }
                    code = Integer.parseInt(parts[1]);
                    message = parts.length > 2 ? parts[2] : "";
                    // Headers are reset for each status line, so the headers of a 1xx interim
                    // response are dropped.
                    responseHeaders = new Headers.Builder();
                    for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                        int colon = line.indexOf(':');
                        // Lines without a colon after a non-empty name are skipped. The value is
                        // everything after the first colon, so a value containing colons stays
                        // whole.
                        if (colon > 0) responseHeaders.add(line.substring(0, colon).trim(), line.substring(colon + 1));
                    }
                    if (code >= 200) break;
                    statusLine = readLine(in);
                } while (true);
                Headers received = responseHeaders.build();
                // The whole body is read into memory before returning, which is why the socket can
                // be closed in finally.
                byte[] content = readBody(in, request, code, received);
                String contentType = received.b("Content-Type");
                ReadableSource responseBody = ReadableSource.fromBytes(
                        contentType != null ? MediaType.parse(contentType) : null, content);
                return new RawResponse(request, code, message, received, responseBody, sentAt, System.currentTimeMillis());
            } finally {
                // The socket is closed on success and failure alike, and clearing the field keeps
                // a later cancel away from the finished connection.
                Util.closeQuietly(socket);
                this.socket = null;
            }
        }

        public static byte[] readBody(InputStream in, Request request, int code, Headers headers) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // HEAD responses and 204 and 304 answers have no body, whatever their headers say.
            if (request.method.equals("HEAD") || code == 204 || code == 304) return out.toByteArray();
            String length = headers.b("Content-Length");
            // Chunked transfer encoding takes precedence over Content-Length.
            if ("chunked".equalsIgnoreCase(headers.b("Transfer-Encoding"))) {
                // Each chunk-size line is hex with any extension after ";" dropped, so "1a;x=y"
                // means 26 bytes. The update step reads the line ending after each chunk's data,
                // and size 0 ends the loop.
                for (long size; (size = Long.parseLong(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) {
                    copy(in, out, size);
                }
                // After the zero-size chunk, lines are read up to the empty line that ends the
                // trailer section.
                while (!readLine(in).isEmpty()) {
                    // Trailer fields are dropped.
                }
            } else if (length != null) {
                copy(in, out, Long.parseLong(length.trim()));
            } else {
                // With neither a length nor chunking, the body runs until the server closes the
                // connection.
                copy(in, out, Long.MAX_VALUE);
            }
            return out.toByteArray();
        }

        /**
         * A byteCount of Long.MAX_VALUE means read to the end: end of stream is then normal and
         * the count never decreases. Any other count must be met exactly or EOFException is
         * thrown. Each read takes at most 8192 bytes.
         */
        public static void copy(InputStream in, ByteArrayOutputStream out, long byteCount) throws IOException {
            byte[] buffer = new byte[8192];
            while (byteCount > 0) {
                int read = in.read(buffer, 0, (int) Math.min(buffer.length, byteCount));
                if (read == -1) {
                    if (byteCount == Long.MAX_VALUE) return;
                    throw new EOFException("unexpected end of body");
                }
                out.write(buffer, 0, read);
                if (byteCount != Long.MAX_VALUE) byteCount -= read;
            }
        }

        public static String readLine(InputStream in) throws IOException {
            ByteArrayOutputStream line = new ByteArrayOutputStream();
            // Reads bytes up to LF and drops every CR, and ISO-8859-1 maps each byte to one char.
            // An end of stream before the newline throws rather than returning a partial line.
            for (int c; (c = in.read()) != '\n'; ) {
                if (c == -1) throw new EOFException("unexpected end of stream");
                if (c != '\r') line.write(c);
            }
            return new String(line.toByteArray(), StandardCharsets.ISO_8859_1);
        }
    }
}
