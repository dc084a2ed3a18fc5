/*
 * Wraps the codec's steps for one request/response pair: writing headers, streaming a request
 * body, flushing and finishing the request, reading response headers and opening the response
 * body. In every step except openRequestBody, a codec IOException is reported to the listener,
 * recorded by onFailure on the finder and the connection, then rethrown. The two inner wrappers
 * count body bytes, enforce a known content length and call finish at most once each. finish
 * notifies the listener and passes completion to the transmitter.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

/** Sends one request and reads its response through a codec, reporting each step to an event listener. */
public final class HttpExchange {
    public final Transmitter transmitter;
    public final Call call;
    public final EventListener listener;
    public final ExchangeFinder finder;
    public final ExchangeCodec codec;
    public boolean duplex;

    public HttpExchange(Transmitter transmitter, Call call, EventListener listener,
                        ExchangeFinder finder, ExchangeCodec codec) {
        this.transmitter = transmitter;
        this.call = call;
        this.listener = listener;
        this.finder = finder;
        this.codec = codec;
    }

    /**
     * A non-null builder is linked to this exchange through Internal.instance.initExchange; a null
     * one is returned as is.
     */
    public HttpResponse.Builder readResponseHeaders(boolean expectContinue) throws IOException {
        try {
            HttpResponse.Builder result = codec.readResponseHeaders(expectContinue);
            if (result != null) {
                Internal.instance.initExchange(result, this);
            }
            return result;
        } catch (IOException e) {
            listener.responseFailed(call, e);
            onFailure(e);
            throw e;
        }
    }

    public RealConnection connection() {
        return codec.connection();
    }

    /**
     * Unlike cancelCodec, this also tells the transmitter that both request and response are done,
     * with no exception.
     */
    public void cancel() {
        this.codec.cancel();
        transmitter.exchangeMessageDone(this, true, true, null);
    }

    /**
     * Any IOException in this block is reported as a response failure before being rethrown.
     */
    public ResponseBody openResponseBody(HttpResponse response) throws IOException {
        try {
            listener.responseBodyStart(call);
            String contentType = response.header("Content-Type");

            long contentLength = codec.reportedContentLength(response);
            Source body = codec.openResponseBodySource(response);
            ResponseBodySource source = new ResponseBodySource(body, contentLength);
            return new RealResponseBody(contentType, contentLength, Okio.buffer(source));
        } catch (IOException e) {
            listener.responseFailed(call, e);
            onFailure(e);
            throw e;
        }
    }

    public void finishRequest() throws IOException {
        try  {
            this.codec.finishRequest();
        }catch (IOException e) {
            listener.requestFailed(call, e);
            onFailure(e);
            throw e;
        }
    }

    /**
     * Exceptions here propagate with no listener or onFailure report. After this, the returned
     * sink reports the request side through finish.
     */
    public Sink openRequestBody(Request request, boolean duplex_) throws IOException {
        this.duplex = duplex_;
        // A length of -1 means unknown and disables the length checks in RequestBodySink.
        long contentLength = request.body().contentLength();
        listener.requestBodyStart(call);
        Sink rawRequestBody = codec.createRequestBody(request, contentLength);
        return new RequestBodySink(rawRequestBody, contentLength);
    }

    public void flushRequest() throws IOException {
        try {
            this.codec.flushRequest();
        } catch (IOException e) {
            listener.requestFailed(call, e);
            onFailure(e);
            throw e;
        }
    }

    public void noteResponseHeaders(HttpResponse response) {
        listener.responseHeadersEnd(call, response);
    }

    public boolean isDuplex() {
        return duplex;
    }

    public void writeRequestHeaders(Request request) throws IOException {
        try {
            listener.requestHeadersStart(call);
            this.codec.writeRequestHeaders(request);
            listener.requestHeadersEnd(call, request);
        } catch (IOException e) {
            listener.requestFailed(call, e);
            onFailure(e);
            throw e;
        }
    }

    public void noNewExchanges() {
        this.codec.connection().noNewExchanges();
    }

    /**
     * Marks only the request side done, with no exception.
     */
    public void requestBodyDone() {
        transmitter.exchangeMessageDone(this, true, false, null);
    }

    public void responseBodyDone() {
        listener.responseHeadersStart(call);
    }

    /**
     * Does not notify the listener; each caller does that itself before calling this.
     */
    public void onFailure(IOException t) {
        this.finder.trackFailure();
        this.codec.connection().trackFailure(t);
    }

    public void cancelCodec() {
        this.codec.cancel();
    }

    /**
     * Reports the end of a request or response body to the listener and hands the
     * result to the transmitter.
     *
     * @return the exception returned by the transmitter.
     */
    public IOException finish(
            long bytesCount, boolean responseDone, boolean requestDone, IOException e) {
        // Example: a response body that ended normally after 512 bytes calls finish(512, true,
        // false, null). That fires responseBodyEnd(call, 512) and passes requestDone false and
        // responseDone true to exchangeMessageDone.
        if (e != null) {
            onFailure(e);
        }

        if (requestDone) {
            if (e != null) {
                listener.requestFailed(call, e);
            } else {
                listener.requestBodyEnd(call, bytesCount);
            }
        }

        if (responseDone) {
            if (e != null) {
                listener.responseFailed(call, e);
            } else {
                listener.responseBodyEnd(call, bytesCount);
            }
        }

        return transmitter.exchangeMessageDone(this, requestDone, responseDone, e);
    }

    /**
     * Completes the response side at most once: at end of stream, on reaching the declared length,
     * on close, or on the first failure.
     */
    final class ResponseBodySource extends ForwardingSource {
        public final long contentLength;
        public long bytesRead;
        public boolean closed;
        public boolean completed;

        public ResponseBodySource(Source delegate, long contentLength) {
            super(delegate);
            this.contentLength = contentLength;

            // A declared length of 0 completes at once, before any read.
            if (contentLength == 0) complete(null);
        }

        @Override public long read(Buffer2 sink, long byteCount) throws IOException {
            if (closed) throw new IllegalStateException("closed");

            try {
                long read = delegate().read(sink, byteCount);

                // End of stream completes with the count so far, even if fewer than contentLength
                // bytes arrived.
                if (read == -1L) {
                    complete(null);
                    return -1L;
                }

                long newBytesRead = bytesRead + read;
                // -1 means unknown length and skips the check. Example: with contentLength 100 and
                // 90 already read, a read of 20 gives 110 and a ProtocolException, which the catch
                // below passes through complete.
                if (contentLength != -1L && newBytesRead > contentLength) {
                    throw new ProtocolException("expected " + contentLength
                            + " bytes but received " + newBytesRead);
                }

                bytesRead = newBytesRead;
                // Reaching the exact length completes without waiting for -1 from the delegate.
                if (newBytesRead == contentLength) complete(null);

                return read;
            } catch (IOException e) {
                throw complete(e);
            }
        }

        @Override public void close() throws IOException {
            if (closed) return;
            closed = true;
            try {
                super.close();
                complete(null);
            } catch (IOException e) {
                throw complete(e);
            }
        }

        /**
         * Only the first call reaches finish; later calls return their exception unchanged.
         */
        public IOException complete(IOException e) {
            if (completed) return e;
            completed = true;
            return finish(bytesRead, true, false, e);
        }
    }

    /**
     * Completes the request side at most once: on close, or on the first write or flush failure.
     */
    private final class RequestBodySink extends ForwardingSink {
        public long contentLength;
        public long bytesWritten;
        public boolean closed;
        public boolean completed;

        public RequestBodySink(Sink delegate, long contentLength) {
            super(delegate);
            this.contentLength = contentLength;
        }

        @Override public void write(Buffer2 source, long byteCount) throws IOException {
            if (closed) throw new IllegalStateException("closed");
            // This check runs before writing and outside the try, so an oversized write sends
            // nothing and does not complete. Example: with contentLength 10 and 8 bytes written, a
            // write of 4 is rejected because 12 > 10.
            if (contentLength != -1L && bytesWritten + byteCount > contentLength) {
                throw new ProtocolException("expected " + contentLength
                        + " bytes but received " + (bytesWritten + byteCount));
            }
            try {
                super.write(source, byteCount);
                bytesWritten += byteCount;
            } catch (IOException e) {
                throw complete(e);
            }
        }

        @Override public void flush() throws IOException {
            try {
                super.flush();
            } catch (IOException e) {
                throw complete(e);
            }
        }

        @Override public void close() throws IOException {
            if (closed) return;
            closed = true;
            // A body shorter than the declared length throws here without completing.
            if (contentLength != -1L && bytesWritten != contentLength) {
                throw new ProtocolException("unexpected end of stream");
            }
            try {
                super.close();
                complete(null);
            } catch (IOException e) {
                throw complete(e);
            }
        }

        public final IOException complete(IOException e) {
            if (completed) return e;
            completed = true;
            return finish(bytesWritten, false, true, e);
        }
    }
}
