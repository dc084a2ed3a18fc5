package unnamed;

import com.google.gson.Gson;

/**
 * Builds the user API on the web API's base URL (the HttpUrl that ApiServiceModule binds under
 * WebApiUrlQualifier in the scope that CurrentValueHolder names), as AccountApiProvider builds the
 * account API.
 */
public final class UserApiProvider implements javax.inject.Provider<FrolUserApi> {

    public final OkHttpClient okHttpClient;
    public final SchedulerProvider schedulerProvider;
    public final Gson gson;

    public UserApiProvider(OkHttpClient okHttpClient, SchedulerProvider schedulerProvider, Gson gson) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        Intrinsics.checkNotNullParameter(gson, "gson");
        this.okHttpClient = okHttpClient;
        this.schedulerProvider = schedulerProvider;
        this.gson = gson;
    }

    @Override
    public FrolUserApi get() {
        HttpUrl url = ScopeManager.getScope(CurrentValueHolder.value).getInstance(HttpUrl.class, WebApiUrlQualifier.class.getName());
        ResponseInterceptor interceptor = new ResponseInterceptor();
        OkHttpClient.Builder clientBuilder = this.okHttpClient.newBuilder();
        clientBuilder.do__3(interceptor);
        clientBuilder.do__2(interceptor);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(url);
        retrofitBuilder.do__2(clientBuilder.build());
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create(this.gson));
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(this.schedulerProvider.io()));
        return retrofitBuilder.build().create(FrolUserApi.class);
    }
}
