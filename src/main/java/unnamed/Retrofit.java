/*
 * Builds proxy implementations of service interfaces and resolves each interface Method once into
 * a ServiceMethod kept in a concurrent cache. ServiceMethod is given this instance, through which
 * it can look up a call adapter for the return type and converters for request and response
 * bodies. Each lookup walks its factory list in order and takes the first non-null answer. Builder
 * gathers the base URL, client and factories, and build freezes them into unmodifiable lists.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Turns an annotated service interface into calls on an HTTP client.
 */
public final class Retrofit implements MethodResolver {
    public final HttpUrl baseUrl;
    public final OkHttpClient client;
    public final List<Converter2.Factory> converterFactories;
    public final List<CallAdapter.Factory> callAdapterFactories;
    /**
     * Holds one ServiceMethod per reflected Method. computeIfAbsent makes concurrent first calls
     * for the same method share a single instance.
     */
    public final Map<Method, ServiceMethod> serviceMethodCache = new ConcurrentHashMap<>();

    public Retrofit(HttpUrl baseUrl, OkHttpClient client, List<Converter2.Factory> converterFactories,
            List<CallAdapter.Factory> callAdapterFactories) {
        this.baseUrl = baseUrl;
        this.client = client;
        this.converterFactories = converterFactories;
        this.callAdapterFactories = callAdapterFactories;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(Class<T> service) {
        // Proxy.newProxyInstance accepts only interfaces, so a class is rejected here with a
        // clearer message.
        if (!service.isInterface()) throw new IllegalArgumentException("API declarations must be interfaces.");
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[] {service},
                new ProxyInvocationHandler(this, service));
    }

    @Override
    public ServiceMethod resolve(Method method) {
        // The first call for a method constructs its ServiceMethod, and later calls return the
        // cached one.
        return serviceMethodCache.computeIfAbsent(method, m -> new ServiceMethod(this, m));
    }

    /**
     * Factories are asked in the order they were added and the first non-null adapter wins, so an
     * earlier factory shadows later ones for the same return type.
     */
    public CallAdapter<?, ?> callAdapter(Type returnType, Annotation[] annotations) {
        for (CallAdapter.Factory factory : callAdapterFactories) {
            CallAdapter<?, ?> adapter = factory.get(returnType, annotations, this);
            if (adapter != null) return adapter;
        }
        // When no factory matches, a return type whose raw class is HttpCall still works: the
        // adapter hands the call back unchanged and reports the response type that
        // ServiceMethod.callResponseType derives.
        if (RestUtils.getRawType(returnType) == HttpCall.class) {
            Type responseType = ServiceMethod.callResponseType(returnType);
            return new CallAdapter<Object, HttpCall<?>>() {
                @Override
                public HttpCall<?> adapt(HttpCall<Object> call) {
                    return call;
                }

                @Override
                public Type responseType() {
                    return responseType;
                }
            };
        }
        // Any other return type that no factory accepts ends the lookup with this exception.
        throw new IllegalArgumentException("Could not locate call adapter for " + returnType + ".");
    }

    public Converter2<?, HttpPayload> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations) {
        // Unlike call adapters there is no fallback here: if no converter factory answers, the
        // lookup throws.
        for (Converter2.Factory factory : converterFactories) {
            Converter2<?, HttpPayload> converter = factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) return converter;
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type + ".");
    }

    public Converter2<ReadableSource, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        for (Converter2.Factory factory : converterFactories) {
            Converter2<ReadableSource, ?> converter = factory.responseBodyConverter(type, annotations, this);
            if (converter != null) return converter;
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type + ".");
    }

    public static final class Builder {
        public HttpUrl baseUrl;
        public OkHttpClient client;
        public final List<Converter2.Factory> converterFactories = new ArrayList<>();
        public final List<CallAdapter.Factory> callAdapterFactories = new ArrayList<>();

        /**
         * HttpUrl.get parses the string before it goes through the same null check as the HttpUrl
         * overload.
         */
        public Builder baseUrl(String baseUrl) {
            return baseUrl(HttpUrl.get(baseUrl));
        }

        public Builder baseUrl(HttpUrl baseUrl) {
            if (baseUrl == null) throw new NullPointerException("baseUrl == null");
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder client(OkHttpClient client) {
            if (client == null) throw new NullPointerException("client == null");
            this.client = client;
            return this;
        }

        /** Sets the client. */
        public Builder do__2(OkHttpClient client) {
            // Behaves exactly like client, including the NullPointerException on null.
            return client(client);
        }

        public Builder addConverterFactory(Converter2.Factory factory) {
            converterFactories.add(factory);
            return this;
        }

        public Builder addCallAdapterFactory(CallAdapter.Factory factory) {
            callAdapterFactories.add(factory);
            return this;
        }

        public Retrofit build() {
            // A missing base URL fails at build time. A missing client is replaced below by a new
            // OkHttpClient.
            if (baseUrl == null) throw new IllegalStateException("Base URL required.");
            List<Converter2.Factory> converters = new ArrayList<>();
            // The built-in converters come first, so they keep the body types they handle.
            converters.add(new ConverterFactory());
            converters.addAll(converterFactories);
            // Both factory lists are copied into new lists before being wrapped, so adding
            // factories to this Builder after build leaves the built Retrofit unchanged.
            return new Retrofit(baseUrl, client != null ? client : new OkHttpClient(),
                    Collections.unmodifiableList(converters),
                    Collections.unmodifiableList(new ArrayList<>(callAdapterFactories)));
        }
    }
}
