/*
 * Describes one interface method of a Retrofit-style client. The constructor reads the method's
 * HTTP annotation, then its parameter annotations, then picks the call adapter and response
 * converter, failing with IllegalArgumentException on a missing or repeated HTTP annotation.
 * invoke wraps the arguments in an OkHttpCall and hands it to the adapter. toRequest turns the
 * arguments into a Request with the annotated path, query, form, header and body, and
 * parseResponse turns the raw reply into a Response. The object is shared by all calls of the
 * method, so toRequest builds every part in locals and leaves the fields unchanged.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;

/**
 * One method of a service interface, read from its annotations: how its arguments make a request,
 * how the response body is converted, and what wraps the call for the caller.
 */
public final class ServiceMethod {

    public final Retrofit retrofit;
    public final Method method;
    public String httpMethod;
    public String relativeUrl;
    public boolean hasBody;
    public boolean isFormEncoded;
    public final Annotation[][] parameterAnnotations;
    public final Converter2<Object, HttpPayload>[] bodyConverters;
    public final CallAdapter<Object, Object> callAdapter;
    public final Converter2<ReadableSource, Object> responseConverter;

    @SuppressWarnings("unchecked")
    public ServiceMethod(Retrofit retrofit, Method method) {
        this.retrofit = retrofit;
        this.method = method;
        // Every method annotation is checked. Each HTTP one calls parseHttpMethod, which throws on
        // the second, so exactly one is allowed.
        for (Annotation annotation : method.getAnnotations()) {
            if (annotation instanceof GET) {
                parseHttpMethod("GET", ((GET) annotation).value(), false);
            } else if (annotation instanceof GetMethod) {
                parseHttpMethod("GET", ((GetMethod) annotation).value(), false);
            } else if (annotation instanceof MethodDescription) {
                parseHttpMethod("POST", ((MethodDescription) annotation).value(), true);
            } else if (annotation instanceof tNa) {
                parseHttpMethod("POST", ((tNa) annotation).value(), true);
            } else if (annotation instanceof PatchMethod) {
                parseHttpMethod("PATCH", ((PatchMethod) annotation).value(), true);
            } else if (annotation instanceof ActionTag) {
                parseHttpMethod("DELETE", ((ActionTag) annotation).value(), false);
            } else if (annotation instanceof HttpRoute) {
                // The generic form carries its verb, path and body flag itself, whereas the fixed
                // forms above set them by kind.
                HttpRoute http = (HttpRoute) annotation;
                parseHttpMethod(http.method(), http.path(), http.hasBody());
            }
        }
        if (httpMethod == null) {
            throw methodError("HTTP method annotation is required (e.g., @GET, @POST, etc.).");
        }
        parameterAnnotations = method.getParameterAnnotations();
        Type[] parameterTypes = method.getGenericParameterTypes();
        // One slot for each parameter. Only the slots of ParameterMarker (body) parameters get a
        // converter, and the rest stay null.
        bodyConverters = new Converter2[parameterTypes.length];
        for (int p = 0; p < parameterTypes.length; p++) {
            for (Annotation annotation : parameterAnnotations[p]) {
                if (annotation instanceof ParameterMarker) {
                    bodyConverters[p] = (Converter2<Object, HttpPayload>)
                            retrofit.requestBodyConverter(parameterTypes[p], parameterAnnotations[p], method.getAnnotations());
                    // A body parameter forces hasBody on, whatever the HTTP annotation said. This
                    // runs after parseHttpMethod, so it is not overwritten.
                    hasBody = true;
                } else if (annotation instanceof FormField) {
                    // Any FormField parameter makes the whole request form-encoded. toRequest then
                    // builds its body from the fields.
                    isFormEncoded = true;
                    hasBody = true;
                }
            }
        }
        // The adapter comes first because its responseType, not the raw return type, selects the
        // body converter. For example, a return type of HttpCall<Foo> converts bodies to Foo.
        callAdapter = (CallAdapter<Object, Object>) retrofit.callAdapter(method.getGenericReturnType(), method.getAnnotations());
        responseConverter = (Converter2<ReadableSource, Object>)
                retrofit.responseBodyConverter(callAdapter.responseType(), method.getAnnotations());
    }

    public void parseHttpMethod(String httpMethod, String value, boolean hasBody) {
        if (this.httpMethod != null) {
            throw methodError("Only one HTTP method is allowed. Found: " + this.httpMethod + " and " + httpMethod + ".");
        }
        this.httpMethod = httpMethod;
        // The body flag from the annotation is only a starting value. The parameter scan in the
        // constructor can still turn it on.
        this.hasBody = hasBody;
        this.relativeUrl = value;
    }

    public RuntimeException methodError(String message) {
        // Example message: "...\n    for method Api.list", naming the declaring class's simple
        // name and the method.
        return new IllegalArgumentException(message + "\n    for method "
                + method.getDeclaringClass().getSimpleName() + "." + method.getName());
    }

    /** Runs the method: its call, wrapped by the call adapter. */
    public Object invoke(Object[] args) {
        // Each invocation gets a new OkHttpCall bound to this method and its arguments, and the
        // adapter decides what the caller receives.
        return callAdapter.adapt(new OkHttpCall<>(this, args));
    }

    /** The request the arguments make. */
    public Request toRequest(Object[] args) throws IOException {
        // The path is filled in a local copy, so the shared template in relativeUrl keeps its
        // placeholders for the next call.
        String relative = relativeUrl;
        HttpUrl url = null;
        StringBuilder query = new StringBuilder();
        StringBuilder form = new StringBuilder();
        Request.Builder builder = new Request.Builder();
        HttpPayload body = null;
        for (int p = 0; p < args.length; p++) {
            Object value = args[p];
            for (Annotation annotation : parameterAnnotations[p]) {
                if (annotation instanceof Url) {
                    // A Url parameter overrides the template. A string is resolved against the
                    // base URL, and an HttpUrl is used as it is.
                    url = value instanceof HttpUrl ? (HttpUrl) value : retrofit.baseUrl.resolve(String.valueOf(value));
                } else if (annotation instanceof NamedParameter) {
                    NamedParameter path = (NamedParameter) annotation;
                    if (value == null) throw new IllegalArgumentException("Path parameter \"" + path.value() + "\" value must not be null.");
                    // URLEncoder writes spaces as "+" and a literal plus as "%2B", so this replace
                    // only affects spaces. Example: "a b" becomes "a+b" and then "a%20b".
                    String replacement = path.encoded() ? value.toString() : encode(value.toString()).replace("+", "%20");
                    // Every occurrence of the placeholder is replaced, and a placeholder that no
                    // parameter names is left in the path.
                    relative = relative.replace("{" + path.value() + "}", replacement);
                } else if (annotation instanceof Query && value != null) {
                    Query q = (Query) annotation;
                    // Null values are skipped before this branch, so they add no pair. Each later
                    // pair is joined with "&", for example "q=a%20b" becoming "q=a+b&page=2",
                    // since query encoding keeps "+" for spaces.
                    query.append(query.length() > 0 ? "&" : "").append(q.encoded() ? q.value() : encode(q.value()))
                            .append('=').append(q.encoded() ? value.toString() : encode(value.toString()));
                } else if (annotation instanceof FormField && value != null) {
                    FormField f = (FormField) annotation;
                    form.append(form.length() > 0 ? "&" : "").append(f.encoded() ? f.value() : encode(f.value()))
                            .append('=').append(f.encoded() ? value.toString() : encode(value.toString()));
                } else if (annotation instanceof ParameterName && value != null) {
                    // Null header values are skipped, and repeated names add more headers rather
                    // than replacing one.
                    builder.addHeader(((ParameterName) annotation).value(), value.toString());
                } else if (annotation instanceof ParameterMarker) {
                    if (value == null) throw new IllegalArgumentException("Body parameter value must not be null.");
                    // Uses the converter set up in the constructor for this parameter's index.
                    body = bodyConverters[p].convert(value);
                }
            }
        }
        if (url == null) {
            url = retrofit.baseUrl.resolve(relative);
            // resolve returning null means the relative part could not be combined with the base,
            // so the request cannot be built.
            if (url == null) throw new IllegalArgumentException("Malformed URL. Base: " + retrofit.baseUrl + ", Relative: " + relative);
        }
        if (query.length() > 0) {
            String existing = url.encodedQuery();
            // New pairs are added after any query the URL already has. Example: a URL ending
            // "/x?a=1" with built query "b=2" becomes ".../x?a=1&b=2".
            url = HttpUrl.get(url.toString().split("\\?")[0] + "?" + (existing != null ? existing + "&" : "") + query);
        }
        if (isFormEncoded) {
            // A form-encoded method's body is always the collected form fields, in UTF-8, and
            // replaces any body set from a body parameter.
            body = HttpPayload.createFromBytes(MediaType.parse("application/x-www-form-urlencoded"),
                    form.toString().getBytes("UTF-8"));
        }
        if (body == null && hasBody) {
            // A method that needs a body but got none, such as a POST with no body parameter,
            // sends an empty one with no media type.
            body = HttpPayload.createFromBytes(null, new byte[0]);
        }
        return builder.url(url).method(httpMethod, body).build();
    }

    /** The response of the call, with its body converted when it is successful. */
    public Response<Object> parseResponse(RawResponse rawResponse) throws IOException {
        ReadableSource body = rawResponse.body;
        int code = rawResponse.code;
        // Any code outside 200 to 299 gives an error Response. Its body is buffered first and then
        // closed in the finally block, even if buffering fails.
        if (code < 200 || code >= 300) {
            try {
                return Response.error(RestUtils.buffer(body), rawResponse);
            } finally {
                body.close();
            }
        }
        // 204 and 205 carry no content, so the body is closed unread and the value is null instead
        // of being passed to the converter.
        if (code == 204 || code == 205) {
            body.close();
            return Response.success(null, rawResponse);
        }
        // Only a 2xx reply with content reaches the converter chosen in the constructor.
        return Response.success(responseConverter.convert(body), rawResponse);
    }

    public static String encode(String s) {
        try {
            // Every Java platform must support UTF-8, so the catch below is not expected to run.
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** The response type T of HttpCall<T>. */
    public static Type callResponseType(Type returnType) {
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Call return type must be parameterized as Call<Foo> or Call<? extends Foo>");
        }
        // Takes the upper bound of the first type argument, so HttpCall<Foo> and HttpCall<?
        // extends Foo> both give Foo.
        return RestUtils.getParameterUpperBound(0, (ParameterizedType) returnType);
    }
}
