/*
 * Builds the account API client each time get() is called. It derives an HTTP client from the
 * injected one, adding a new ResponseInterceptor, then puts that client together with the injected
 * base URL, the injected Gson converter and an RxJava2 call adapter into a Retrofit instance. That
 * instance produces the returned FrolAccountApi.
 */
package unnamed;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class AccountApiProvider implements Provider<FrolAccountApi> {

    public final OkHttpClient okHttpClient;
    public final SchedulerProvider schedulerProvider;
    public final HttpUrl url;
    public final Gson gson;

    public AccountApiProvider(
        OkHttpClient okHttpClient,
        SchedulerProvider schedulerProvider,
        @Url HttpUrl url,
        Gson gson
    ) {
        Intrinsics.byte_(okHttpClient, "okHttpClient");
        Intrinsics.byte_(schedulerProvider, "schedulerProvider");
        Intrinsics.byte_(url, "url");
        Intrinsics.byte_(gson, "gson");
        this.okHttpClient = okHttpClient;
        this.schedulerProvider = schedulerProvider;
        this.url = url;
        this.gson = gson;
    }

    @Override
    public FrolAccountApi get() {
        OkHttpClient baseClient = this.okHttpClient;
        // A new interceptor is made on every get(). newBuilder keeps the shared client's settings
        // and leaves the shared client itself unchanged.
        ResponseInterceptor interceptor = new ResponseInterceptor();
        OkHttpClient.Builder clientBuilder = baseClient.newBuilder();
        // The same interceptor instance is handed to both do__3 and do__2.
        clientBuilder.do__3(interceptor);
        clientBuilder.do__2(interceptor);
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(this.url);
        retrofitBuilder.do__2(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(this.gson));
        // Calls made through this adapter are subscribed on the io scheduler, so callers don't
        // need to add subscribeOn.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(this.schedulerProvider.io()));
        Retrofit retrofit = retrofitBuilder.build();
        Intrinsics.try_(retrofit, "retrofit");
        // Each get() builds a new client and a new Retrofit, so a caller that wants one shared API
        // must keep the result.
        return retrofit.create(FrolAccountApi.class);
    }
}
