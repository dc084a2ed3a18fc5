/*
 * get builds a new API object on every call. It reads the base URL from the current scope, derives
 * a client from the shared OkHttpClient, attaches the authenticator, then builds Retrofit with
 * Gson conversion and an Rx call adapter bound to the io scheduler. The constructor checks the
 * client, the scheduler provider and Gson for null.
 */
package unnamed;

import com.google.gson.Gson;

/**
 * Builds the user API on the web API's base URL (the HttpUrl that ApiServiceModule binds under
 * WebApiUrlQualifier in the scope that CurrentValueHolder names), as AccountApiProvider builds the
 * account API, with the signed-in account's token on each call (TokenAuthenticator2, which
 * refreshes it when the server refuses it).
 */
public final class UserApiProvider implements javax.inject.Provider<FrolUserApi> {

    public final OkHttpClient okHttpClient;
    public final SchedulerProvider schedulerProvider;
    public final Gson gson;
    public final TokenAuthenticator2 authenticator;

    public UserApiProvider(OkHttpClient okHttpClient, SchedulerProvider schedulerProvider, Gson gson, TokenAuthenticator2 authenticator) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.okHttpClient = okHttpClient;
        this.schedulerProvider = schedulerProvider;
        this.gson = gson;
        this.authenticator = authenticator;
    }

    @Override
    public FrolUserApi get() {
        // The URL is read when get runs, not at construction, so it comes from whatever scope
        // CurrentValueHolder.value names at that moment.
        HttpUrl url = ScopeManager.getScope(CurrentValueHolder.value).getInstance(HttpUrl.class, WebApiUrlQualifier.class.getName());
        // newBuilder copies the shared client's settings, so the authenticator added below changes
        // only the client built from it, not the injected one.
        OkHttpClient.Builder clientBuilder = this.okHttpClient.newBuilder();
        // The same authenticator is passed to both do__3 and do__2, and both calls come before
        // build so the built client carries them.
        clientBuilder.do__3(this.authenticator);
        clientBuilder.do__2(this.authenticator);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(url);
        retrofitBuilder.do__2(clientBuilder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(this.gson));
        // With createWithScheduler, calls made through the API are subscribed on the io scheduler,
        // unless the caller says otherwise.
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(this.schedulerProvider.io()));
        return retrofitBuilder.build().create(FrolUserApi.class);
    }
}
