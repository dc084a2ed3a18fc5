package unnamed;

import com.google.gson.Gson;

/**
 * Builds an AccountApiProvider from four scope instances. The HttpUrl is looked up by the name
 * of the account server (OAuthUrlQualifier) as well as by its type.
 */
public final class CoreComponentFactory implements ServiceBinding<AccountApiProvider> {

    @Override
    public AccountApiProvider create(ServiceScope scope) {
        scope = wrap(scope);

        return new AccountApiProvider(
            scope.getInstance(OkHttpClient.class),
            scope.getInstance(SchedulerProvider.class),
            scope.getInstance(HttpUrl.class, OAuthUrlQualifier.class.getName()),
            scope.getInstance(Gson.class)
        );
    }

    @Override public boolean isAvailable() {
        return false;
    }

    @Override public ServiceScope wrap(ServiceScope scope) {
        return scope;
    }

    @Override public boolean isLazy() {
        return false;
    }
}
