/*
 * Builds the sync API client. It makes an HTTP client wired with the sync authenticator and
 * 60-second timeouts, then a Retrofit instance with Gson and an RxJava2 adapter on the io
 * scheduler, pointed at the sync server URL. getSyncServerUrl chooses that URL. Outside debug mode
 * it uses the default string resource. In debug mode it uses a fixed test server or a custom URL,
 * picked by the stored radio-button id. If Retrofit rejects the chosen URL with
 * IllegalArgumentException, get() rebuilds Retrofit with the default URL.
 */
package unnamed;

import android.content.Context;

import com.mitavik.mobile.bcr.data.repository.sync.SyncApi;
import com.mitavik.mobile.bcr.lite.R;

import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

public final class SyncApiProvider implements Provider<SyncApi> {

    public final SchedulerProvider schedulerProvider;
    public final TokenAuthenticator2 syncAuthenticator;
    public final DebugSettings configurablePreferences;
    public final Context context;

    @Override
    public SyncApi get() {
        OkHttpClient.Builder clientBuilder;
        clientBuilder = new OkHttpClient.Builder();
        // The same authenticator object is passed to both do__3 and do__2.
        clientBuilder.do__3(this.syncAuthenticator);
        clientBuilder.do__2(this.syncAuthenticator);
        long timeout = 60L;
        TimeUnit unit = TimeUnit.SECONDS;
        // The single 60-second value is applied through if__2, for_ and int_.
        clientBuilder.if__2(timeout, unit);
        clientBuilder.for_(timeout, unit);
        clientBuilder.int_(timeout, unit);
        Retrofit retrofit;
        // Retrofit's baseUrl throws IllegalArgumentException for a string that is not a valid
        // HTTP(S) URL or whose path does not end in '/'. That exception is what sends control to
        // the catch.
        try {
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(this.schedulerProvider.io()));
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            retrofitBuilder.baseUrl(this.getSyncServerUrl());
            // build() runs in each branch. On fallback, the client is built a second time from the
            // same builder, with the same settings.
            retrofitBuilder.do__2(clientBuilder.build());
            retrofit = retrofitBuilder.build();
        } catch (IllegalArgumentException e) {
            // An invalid configured URL falls back to the default server
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(this.schedulerProvider.io()));
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create());
            // This call has no try around it, so a rejected default URL propagates out of get().
            retrofitBuilder.baseUrl(this.defaultSyncServerUrl());
            retrofitBuilder.do__2(clientBuilder.build());
            retrofit = retrofitBuilder.build();
        }

        Object api = retrofit.create(SyncApi.class);
        Intrinsics.try_(api, "retrofit.create(SyncApi::class.java)");
        return (SyncApi) api;
    }

    public final String getSyncServerUrl() {
        // Outside debug mode, the URL mode and custom URL settings are ignored.
        if (!this.configurablePreferences.isDebugMode()) {
            return this.defaultSyncServerUrl();
        } else {
            String url;
            // The mode holds the id of the selected radio button, so the cases compare against
            // R.id values. An unrecognised id falls through to the default URL.
            switch(this.configurablePreferences.getSyncUrlMode()) {
                case R.id.customSyncServerUrlRB:
                    // The custom URL is returned as typed. A malformed one, such as a value
                    // without a scheme, is rejected in get() and replaced by the default.
                    url = this.configurablePreferences.getCustomSyncUrl();
                    break;
                case R.id.syncTestSecondRB:
                    url = "https://sync-test-two.example";
                    break;
                case R.id.syncTestThirdRB:
                    url = "https://sync-test-three.example";
                    break;
                case R.id.syncTestOneRB:
                    url = "http://sync-test-one.example";
                    break;
                default:
                    url = this.defaultSyncServerUrl();
            }

            return url;
        }
    }

    /** The sync server, as the app's settings name it (R.string.sync_server_url). */
    public final String defaultSyncServerUrl() {
        return this.context.getString(R.string.sync_server_url);
    }

    public SyncApiProvider(
        Context context,
        SchedulerProvider schedulerProvider,
        TokenAuthenticator2 syncAuthenticator,
        DebugSettings configurablePreferences
    ) {
        super();
        Intrinsics.byte_(schedulerProvider, "schedulerProvider");
        Intrinsics.byte_(syncAuthenticator, "syncAuthenticator");
        Intrinsics.byte_(configurablePreferences, "configurablePreferences");
        this.schedulerProvider = schedulerProvider;
        this.syncAuthenticator = syncAuthenticator;
        this.configurablePreferences = configurablePreferences;
        this.context = context;
    }
}
