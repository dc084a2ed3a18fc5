/*
 * Builds a multi-line text log of one HTTP exchange from a Response. It writes a request section
 * opened by "-->" and a response section opened by "<--". formatResponse does all the formatting
 * and calls the other methods to decide what to print. hasEncodedContent skips bodies with an
 * encoding other than identity or gzip, and isPlaintext skips bodies that look binary. hasBody,
 * backed by contentLength and parseLongOrDefault, decides whether the response can carry a body at
 * all. The class keeps no state, and INSTANCE is its shared instance.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class HttpLogger {
    public static final HttpLogger INSTANCE = new HttpLogger();

    public final String formatResponse(Response<?> response) throws IOException {
        Long gzippedLength;
        Intrinsics.byte_(response, "response");
        StringBuilder sb = new StringBuilder();
        RawResponse rawResponse = response.g();
        Request request = rawResponse.l();
        sb.append("--> " + request.e() + " " + request.g() + " " + rawResponse.j());
        Intrinsics.try_(sb, "append(value)");
        StringBuilders.appendLine(sb);
        HttpPayload body = request.a();
        Headers requestHeaders = request.c();
        // Content-Type and Content-Length come from the body only when the request headers lack
        // them, so neither is listed twice; a body length of -1 means unknown and is not printed.
        if (!(body == null || body.contentType() == null || requestHeaders.b("Content-Type") != null)) {
            sb.append("Content-Type: " + body.contentType());
            Intrinsics.try_(sb, "append(value)");
            StringBuilders.appendLine(sb);
        }
        if (!(body == null || body.contentLength() == -1 || requestHeaders.b("Content-Length") != null)) {
            sb.append("Content-Length: " + body.contentLength());
            Intrinsics.try_(sb, "append(value)");
            StringBuilders.appendLine(sb);
        }
        int requestHeaderCount = requestHeaders.b();
        for (int i = 0; i < requestHeaderCount; i++) {
            sb.append(requestHeaders.a(i));
            sb.append(": ");
            sb.append(requestHeaders.b(i));
            Intrinsics.try_(sb, "append(value)");
            StringBuilders.appendLine(sb);
        }
        if (body == null) {
            sb.append("--> END " + request.e());
            Intrinsics.try_(sb, "append(value)");
            StringBuilders.appendLine(sb);
        } else {
            HttpLogger httpLogger = INSTANCE;
            Intrinsics.try_(requestHeaders, "requestHeaders");
            if (httpLogger.hasEncodedContent(requestHeaders)) {
                sb.append("--> END " + request.e() + " (encoded body omitted)");
                Intrinsics.try_(sb, "append(value)");
                StringBuilders.appendLine(sb);
            } else {
                // The request body is written into a new buffer so it can be checked for binary
                // content and read as text; the empty line first separates the headers from the
                // body text.
                Buffer2 requestBuffer = new Buffer2();
                body.writeTo(requestBuffer);
                StringBuilders.appendLine(sb);
                if (httpLogger.isPlaintext(requestBuffer)) {
                    MediaType contentType = body.contentType();
                    Charset charset;
                    // Charset falls back to UTF-8 both when there is no content type and when the
                    // content type yields no charset.
                    if (contentType == null || (charset = contentType.for_(StandardCharsets.UTF_8)) == null) {
                        charset = StandardCharsets.UTF_8;
                    }
                    sb.append(requestBuffer.readString(charset));
                    Intrinsics.try_(sb, "append(value)");
                    StringBuilders.appendLine(sb);
                    sb.append("--> END " + request.e() + " (" + body.contentLength() + "-byte body)");
                    Intrinsics.try_(sb, "append(value)");
                    StringBuilders.appendLine(sb);
                } else {
                    sb.append("--> END " + request.e() + " (binary " + body.contentLength() + "-byte body omitted)");
                    Intrinsics.try_(sb, "append(value)");
                    StringBuilders.appendLine(sb);
                }
            }
        }
        // Elapsed time is rawResponse.k() minus rawResponse.m(); for example, 1500 and 1200 print
        // "(300ms)".
        long tookMs = rawResponse.k() - rawResponse.m();
        StringBuilder statusLine = new StringBuilder().append("<-- ").append(response.b());
        CharSequence message = response.f();
        Intrinsics.try_(message, "response.message()");
        // An empty message adds nothing, otherwise a space plus the message, so code 200 with "OK"
        // prints "<-- 200 OK " followed by request.g() and the time.
        sb.append(statusLine.append(message.length() == 0 ? "" : ' ' + response.f()).append(' ').append(request.g()).append(" (").append(tookMs).append("ms)").toString());
        Intrinsics.try_(sb, "append(value)");
        StringBuilders.appendLine(sb);
        Headers responseHeaders = response.d();
        int responseHeaderCount = responseHeaders.b();
        for (int i2 = 0; i2 < responseHeaderCount; i2++) {
            sb.append(responseHeaders.a(i2));
            sb.append(": ");
            sb.append(responseHeaders.b(i2));
            Intrinsics.try_(sb, "append(value)");
            StringBuilders.appendLine(sb);
        }
        HttpLogger httpLogger2 = INSTANCE;
        Intrinsics.try_(rawResponse, "rawResponse");
        // When hasBody says no body is possible, only the closing marker is printed and
        // response.c() is never read.
        if (!httpLogger2.hasBody(rawResponse)) {
            sb.append("<-- END HTTP");
            Intrinsics.try_(sb, "append(value)");
            StringBuilders.appendLine(sb);
        } else {
            HttpLogger httpLogger3 = INSTANCE;
            Intrinsics.try_(responseHeaders, "responseHeaders");
            if (httpLogger3.hasEncodedContent(responseHeaders)) {
                sb.append("<-- END HTTP (encoded body omitted)");
                Intrinsics.try_(sb, "append(value)");
                StringBuilders.appendLine(sb);
            } else {
                ReadableSource errorBody = response.c();
                if (errorBody == null) {
                    sb.append("<-- END HTTP (no error body)");
                    Intrinsics.try_(sb, "append(value)");
                    StringBuilders.appendLine(sb);
                } else {
                    BufferedSource source = errorBody.getSource();
                    // Requesting Long.MAX_VALUE bytes asks the source to fill its buffer with the
                    // whole body before it is inspected; later reads go through buffer.clone().
                    source.request(Long.MAX_VALUE);
                    Buffer2 buffer = source.buffer();
                    // For a gzip body the compressed size is kept before the buffer is replaced by
                    // its inflated form; for example, 200 gzipped bytes inflating to 1000 end with
                    // "(1000-byte, 200-gzipped-byte body)". A failure is rethrown after being
                    // handed to Closer.closeAndSuppress with the source in finally.
                    if (StringChecks.equals("gzip", responseHeaders.b("Content-Encoding"), true)) {
                        Long compressedSize = Long.valueOf(buffer.size());
                        GzipSource gzippedResponseBody = new GzipSource(buffer.clone());
                        Throwable failure = null;
                        try {
                            Buffer2 decompressed = new Buffer2();
                            decompressed.writeAll(gzippedResponseBody);
                            buffer = decompressed;
                            gzippedLength = compressedSize;
                        } catch (Throwable t) {
                            failure = t;
                            throw t;
                        } finally {
                            Closer.closeAndSuppress(gzippedResponseBody, failure);
                        }
                    } else {
                        gzippedLength = null;
                    }
                    MediaType errorContentType = errorBody.getMediaType();
                    Charset errorCharset;
                    if (errorContentType == null || (errorCharset = errorContentType.for_(StandardCharsets.UTF_8)) == null) {
                        errorCharset = StandardCharsets.UTF_8;
                    }
                    HttpLogger httpLogger4 = INSTANCE;
                    Intrinsics.try_(buffer, "buffer");
                    // The binary check runs on the buffer after any gzip inflation, so compressed
                    // text is still printed as text.
                    if (!httpLogger4.isPlaintext(buffer)) {
                        StringBuilders.appendLine(sb);
                        sb.append("<-- END HTTP (binary " + buffer.size() + "-byte body omitted)");
                        Intrinsics.try_(sb, "append(value)");
                        StringBuilders.appendLine(sb);
                    } else {
                        // Body text is printed only when errorBody.getLength() is not 0, but the
                        // closing size line is written either way.
                        if (errorBody.getLength() != 0) {
                            StringBuilders.appendLine(sb);
                            sb.append(buffer.clone().readString(errorCharset));
                            Intrinsics.try_(sb, "append(value)");
                            StringBuilders.appendLine(sb);
                        }
                        if (gzippedLength != null) {
                            sb.append("<-- END HTTP (" + buffer.size() + "-byte, " + gzippedLength + "-gzipped-byte body)");
                            Intrinsics.try_(sb, "append(value)");
                            StringBuilders.appendLine(sb);
                        } else {
                            sb.append("<-- END HTTP (" + buffer.size() + "-byte body)");
                            Intrinsics.try_(sb, "append(value)");
                            StringBuilders.appendLine(sb);
                        }
                    }
                }
            }
        }
        String result = sb.toString();
        Intrinsics.try_(result, "StringBuilder().apply {\n…       }\n    }.toString()");
        return result;
    }

    /**
     * Returns -1 both when Content-Length is missing and when it is not a valid long; for example,
     * "abc" gives -1.
     */
    public final long contentLength(RawResponse response) {
        String b = response.e().b("Content-Length");
        return b != null ? parseLongOrDefault(b, -1) : -1;
    }

    public final long parseLongOrDefault(String value, long defaultValue) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public final boolean isPlaintext(Buffer2 buffer) {
        try {
            Buffer2 prefix = new Buffer2();
            buffer.copyTo(prefix, 0, Ranges.coerceAtMost(buffer.size(), 64));
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    /**
     * True only when Content-Encoding is present and is neither "identity" nor "gzip", ignoring
     * case; a missing header gives false, and gzip gives false because formatResponse inflates
     * gzip itself.
     */
    public final boolean hasEncodedContent(Headers headers) {
        String contentEncoding;
        return ((contentEncoding = headers.b("Content-Encoding")) == null || StringChecks.equals(contentEncoding, "identity", true) || StringChecks.equals(contentEncoding, "gzip", true)) ? false : true;
    }

    /**
     * A HEAD request never has a body. Otherwise the body is assumed present for any status
     * outside 100–199 other than 204 and 304; for example, 200 gives true. The other statuses
     * count only with a known Content-Length or chunked Transfer-Encoding, ignoring case.
     */
    public final boolean hasBody(RawResponse response) {
        if (Intrinsics.areEqual(response.l().e(), "HEAD")) {
            return false;
        }
        int responseCode = response.c();
        if (((100 > responseCode || 199 < responseCode) && responseCode != 204 && responseCode != 304) || contentLength(response) != -1 || StringChecks.equals("chunked", response.a("Transfer-Encoding"), true)) {
            return true;
        }
        return false;
    }
}
