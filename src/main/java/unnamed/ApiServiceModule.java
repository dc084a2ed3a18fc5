/*
 * Registers the dependency bindings for the account and user API layer, all inside the
 * constructor. The constructor keeps the key and the three redirect objects, builds two base URLs
 * from the account_server_url resource and publishes the key to CurrentValueHolder. It then
 * declares the bindings: default singletons, interface-to-implementation mappings, fixed
 * instances, providers for the two API interfaces, two qualified HttpUrl instances and one shared
 * Gson. AppComponent.appContext is read here, so it must already be set when this module is built.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mitavik.mobile.bcr.lite.R;

public final class ApiServiceModule extends ObserverRegistry {

    public final String apiKey;

    public final RedirectLink accountsModule;

    public final NavigationLinks userModule;

    public final LoginData authModule;

    public final String oauthUrl;

    public final String webApiUrl;

    public ApiServiceModule(String str, RedirectLink redirectLink, NavigationLinks userRedirectLink, LoginData authRedirectLink) {
        this.apiKey = str;
        this.accountsModule = redirectLink;
        this.userModule = userRedirectLink;
        this.authModule = authRedirectLink;
        // The account server's address is a setting (account_server_url).
        String accountServer = AppComponent.appContext.getString(R.string.account_server_url);
        // The suffix is joined with no separator, so the resource value must end in "/": a value
        // ending in "api/" gives "api/OAuth2/".
        this.oauthUrl = accountServer + "OAuth2/";
        this.webApiUrl = accountServer;
        // The key is published to the shared holder before any binding is declared.
        CurrentValueHolder.instance.setValue(this.apiKey);
        createObserver(AccountAuthenticator.class).singletonByDefault();
        createObserver(SubscriptionStateProvider.class).singletonByDefault();
        createObserver(LoggingInterceptor.class).singletonByDefault();
        // Requests for AccountRepository get the FrolAccountRepository implementation, which is
        // bound as a singleton.
        createObserver(AccountRepository.class).to(FrolAccountRepository.class).singleton();
        createObserver(ValueProvider2.class).to(LoginNavigator.class).singleton();
        createObserver(RedirectLink.class).toInstance(this.accountsModule);
        createObserver(NavigationLinks.class).toInstance(this.userModule);
        createObserver(LoginData.class).toInstance(this.authModule);
        Gson gsonCreate = new GsonBuilder().create();
        createObserver(FrolAccountApi.class).toProvider(AccountApiProvider.class);
        createObserver(FrolUserApi.class).toProvider(UserApiProvider.class);
        // Both base URLs are bound as HttpUrl and told apart by their qualifier
        ObserverBinding webApiUrlBinding = createObserver(HttpUrl.class);
        webApiUrlBinding.withQualifier(WebApiUrlQualifier.class);
        webApiUrlBinding.toInstance(HttpUrl.get(this.webApiUrl));
        ObserverBinding oauthUrlBinding = createObserver(HttpUrl.class);
        oauthUrlBinding.withQualifier(OAuthUrlQualifier.class);
        oauthUrlBinding.toInstance(HttpUrl.get(this.oauthUrl));
        createObserver(Gson.class).toInstance(gsonCreate);
        createObserver(TokenStorage.class).singletonByDefault();
        createObserver(UserRepository.class).singleton();
        // UserDataService is mapped onto UserRepository, which the line above binds as a
        // singleton.
        createObserver(UserDataService.class).to(UserRepository.class).singleton();
    }
}
