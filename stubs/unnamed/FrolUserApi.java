/*
 * Stand-in for the accounts framework's user API (the account service is not rebuilt here): the
 * three reads that the app makes, declared for the app's Retrofit, which sends them to the web
 * API URL that the account module binds (AccountServer on this machine), with the signed-in
 * user's token.
 */
package unnamed;

public interface FrolUserApi {
    @GET("api/user")
    Single<FrolUser> user();

    @GET("api/user/balance")
    Single<UserBalance> balance();

    @GET("api/user/licenses")
    Single<LicensesResponse> licenses();
}
