/*
 * Builds a new HTTP client and a new Retrofit instance on every call and returns the generated API
 * implementation. The client builder receives a RequestInterceptor made from the context through
 * do__3. Responses are parsed with Gson, and calls that return RxJava 2 types subscribe on the io
 * scheduler. The base URL ends with a slash, which Retrofit needs in order to resolve relative
 * endpoint paths.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.kloudless.data.repository.api.KloudlessApiRepository;

public final class KloudlessApiFactory {
    public static final KloudlessApiRepository createRepository(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.do__3(new RequestInterceptor(context));
        OkHttpClient client = clientBuilder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://api.kloudless.com/v1/");
        retrofitBuilder.client(client);
        retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
        retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()));
        Object repository = retrofitBuilder.build().create(KloudlessApiRepository.class);
        Intrinsics.checkExpressionValueIsNotNull(repository, "retrofit.create(Kloudles\u2026piRepository::class.java)");
        return (KloudlessApiRepository) repository;
    }
}
