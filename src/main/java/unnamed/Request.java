/*
 * Holds an HTTP request whose fields are fixed once it is built through Builder. The builder
 * starts either from GET with an empty header builder or from a copy of an existing request made
 * by newBuilder. It checks the method against the body, and build() requires a URL before the
 * header builder is turned into Headers. The named getters and the one-letter accessors return the
 * same final fields.
 */
package unnamed;

/**
 * An HTTP request: method, URL, header fields and an optional body.
 */
public final class Request {
    public final HttpUrl url;
    public final String method;
    public final Headers headers;
    public final HttpPayload body;

    public Request(Builder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.headers = builder.headers.build();
        this.body = builder.body;
    }

    public HttpUrl url() {
        return url;
    }

    public String method() {
        return method;
    }

    public Headers headers() {
        return headers;
    }

    public String header(String name) {
        return headers.b(name);
    }

    public HttpPayload body() {
        return body;
    }

    public boolean isHttps() {
        return url.isHttps();
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    /** The body. */
    public HttpPayload a() {
        return body;
    }

    /** The header fields. */
    public Headers c() {
        return headers;
    }

    /** The method. */
    public String e() {
        return method;
    }

    /** The URL. */
    public HttpUrl g() {
        return url;
    }

    @Override
    public String toString() {
        // Headers and body are left out, so printing a request shows only its method and URL.
        return "Request{method=" + method + ", url=" + url + "}";
    }

    public static class Builder {
        public HttpUrl url;
        public String method;
        public Headers.Builder headers;
        public HttpPayload body;

        public Builder() {
            // GET is the default, so a builder given only a URL yields a GET without a body.
            this.method = "GET";
            this.headers = new Headers.Builder();
        }

        public Builder(Request request) {
            this.url = request.url;
            this.method = request.method;
            this.body = request.body;
            // The body object is shared with the source request, while the headers are turned back
            // into a builder through newBuilder.
            this.headers = request.headers.newBuilder();
        }

        public Builder url(HttpUrl url) {
            // A null URL fails here at once rather than later at build().
            if (url == null) throw new NullPointerException("url == null");
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            return url(HttpUrl.get(url));
        }

        /** Sets the named header, replacing any values it had. */
        public Builder header(String name, String value) {
            headers.set(name, value);
            return this;
        }

        /** Adds a value to the named header, keeping the ones it had. */
        public Builder addHeader(String name, String value) {
            headers.add(name, value);
            return this;
        }

        public Builder headers(Headers headers) {
            this.headers = headers.newBuilder();
            return this;
        }

        /**
         * Comparisons are exact and case-sensitive: method("POST", null) and method("GET", body)
         * throw, method("DELETE", null) and method("OPTIONS", body) pass, and "post" without a
         * body also passes because it matches no listed name.
         */
        public Builder method(String method, HttpPayload body) {
            if (method == null || method.isEmpty()) throw new IllegalArgumentException("method is empty");
            if (body != null && (method.equals("GET") || method.equals("HEAD"))) {
                throw new IllegalArgumentException("method " + method + " must not have a request body.");
            }
            if (body == null && (method.equals("POST") || method.equals("PUT") || method.equals("PATCH"))) {
                throw new IllegalArgumentException("method " + method + " must have a request body.");
            }
            this.method = method;
            this.body = body;
            return this;
        }

        public Request build() {
            // A builder made by the no-argument constructor has no URL, so build() throws until
            // url(...) has been called.
            if (url == null) throw new IllegalStateException("url == null");
            return new Request(this);
        }
    }
}
