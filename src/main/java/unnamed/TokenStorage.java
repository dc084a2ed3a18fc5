/*
 * Stores session data in a private SharedPreferences file named TokenSharedPreferences and exposes
 * it as Rx types. Tokens are read as stored strings, Base64-decoded, decrypted and turned into
 * text; balance, expiry and user go through their own mapper classes, and writes go through
 * Completable wrappers. Almost every read and write is subscribed on schedulerProvider.io(); clear
 * and setPreviousLogin are not. Helper classes receive this instance and reach its state through
 * the static access methods.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Locale;

public final class TokenStorage {

    public static final Companion Companion = new Companion(null);

    public final SchedulerProvider schedulerProvider;
    public final Gson gson;
    public final PreferencesStore2 securePreferences;
    public final SharedPreferences sharedPreferences;
    public final DateFormat dateFormat;

    /**
     * Lazily created token store.
     */
    public final Lazy tokenStoreLazy;

    /**
     * Balance store.
     */
    public final Lazy balanceStoreLazy;

    /**
     * Creates token storage.
     * @param context android application context.
     * @param gson    gson instance.
     */
    public TokenStorage(Context context, Gson gson, PreferencesStore2 securePreferences, SchedulerProvider schedulerProvider) {
        Intrinsics.byte_(context, "context");
        Intrinsics.byte_(gson, "gson");
        Intrinsics.byte_(securePreferences, "securePreferences");
        Intrinsics.byte_(schedulerProvider, "schedulerProvider");
        this.gson = gson;
        this.securePreferences = securePreferences;
        this.schedulerProvider = schedulerProvider;
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        SharedPreferences preferences = context.getSharedPreferences("TokenSharedPreferences", 0);
        Intrinsics.try_(preferences, "context.getSharedPrefere\u2026ontext.MODE_PRIVATE\n    )");
        this.sharedPreferences = preferences;
        // The pattern has seven fractional-second digits and a literal Z, and is read in the time
        // zone from Session.getTimeZone().
        this.dateFormat = DateFormat.create("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'", Locale.getDefault()).setTimeZone(Session.getTimeZone());
        // Neither store is built here; each is created on its first getValue(), and the balance
        // provider is given this storage.
        this.tokenStoreLazy = LazyKt.for_(new TokenStoreProvider(context));
        this.balanceStoreLazy = LazyKt.for_(new CardsProvider(this));
    }

    public final Completable clear() {
        SharedPreferences preferences = this.sharedPreferences;
        // Both Completables use the same preferences and do nothing until subscribed.
        Completable clearUser = Completable.create(new ClearUserCompletable(preferences));
        Intrinsics.try_(clearUser, "Completable.create { emi\u2026nError(throwable)\n    }\n}");
        SharedPreferences preferences1 = this.sharedPreferences;
        Completable clearPreferences = Completable.create(new ClearPreferencesCompletable(preferences1));
        Intrinsics.try_(clearPreferences, "Completable.create { emi\u2026nError(throwable)\n    }\n}");
        // andThen subscribes clearPreferences only after clearUser completes, so an error in the
        // first skips the second; no scheduler is applied, so both run on the subscriber's thread.
        Completable result = clearUser.andThen(clearPreferences);
        Intrinsics.try_(result, "sharedPreferences.withEd\u2026   clear()\n            })");
        return result;
    }

    public final void setPreviousLogin(String value) {
        // Written directly and synchronously to securePreferences, not to the token file.
        this.securePreferences.putString("com.mitavik.mobile.bcr.sync.PREVIOUS_LOGIN", value);
    }


    /**
     * Saves balance.
     * @return completable of balance save action.
     */
    public final Completable saveBalance(Balance balance) {
        Intrinsics.byte_(balance, "balance");
        // If no balance is stored, toSingle supplies the new balance itself, so BalanceSaver
        // always gets a value: the stored one or, on a first save, the same balance it was built
        // with.
        Completable result = this.getBalance().toSingle(balance).flatMapCompletable(new BalanceSaver<>(this, balance)).subscribeOn(this.schedulerProvider.io());
        Intrinsics.try_(result, "getBalance()\n           \u2026n(schedulerProvider.io())");
        return result;
    }

    public final KeyValue getBalanceStore() {
        // The cast value is built by CardsProvider on the first call.
        return (KeyValue) this.balanceStoreLazy.getValue();
    }

    public final Maybe<Balance> getBalance() {
        SharedPreferences preferences = this.sharedPreferences;
        // Reads the BALANCE entry; JsonDeserializer, given this storage, maps the stored text.
        Maybe source = Maybe.create(new SharedPreferenceSingle<>(preferences, "BALANCE"));
        Intrinsics.try_(source, "Maybe.create<T> { emitte\u2026owable)\n        }\n    }\n}");
        // subscribeOn sits before map, so the mapping also runs on the io thread that performs the
        // read.
        Maybe balance = source.subscribeOn(this.schedulerProvider.io()).map(new JsonDeserializer<>(this));
        Intrinsics.try_(balance, "sharedPreferences.getStr\u2026serBalance::class.java) }");
        return balance;
    }

    /**
     * Gets refresh token.
     * @return Maybe with refresh token, empty if there is no token.
     */
    public final Maybe<String> getRefreshToken() {
        SharedPreferences preferences = this.sharedPreferences;
        // Reads the REFRESH_TOKEN entry; when the Maybe is empty, none of the decoding steps below
        // run.
        Maybe source = Maybe.create(new SharedPrefSingle<>(preferences, "REFRESH_TOKEN"));
        Intrinsics.try_(source, "Maybe.create<T> { emitte\u2026owable)\n        }\n    }\n}");
        // Order matters: the Base64 decode feeds Decryptor, and Utf8Decoder turns its bytes into
        // text. Each step takes the previous one's result, so they cannot be swapped.
        Maybe token = source.subscribeOn(this.schedulerProvider.io()).map(new FunctionAdapter(
            new Base64DecodeFunction2(this))).map(new Decryptor<>(this)).map(Utf8Decoder.INSTANCE);
        Intrinsics.try_(token, "sharedPreferences.getStr\u2026arset.forName(\"UTF-8\")) }");
        return token;
    }

    /**
     * Saves token data.
     * @param tokenData token data.
     * @return completable of token save action.
     */
    public final Completable saveToken(TokenData tokenData) {
        Intrinsics.byte_(tokenData, "tokenData");
        SharedPreferences preferences = this.sharedPreferences;
        Completable save = Completable.create(new SecureTokenStore(preferences, this, tokenData));
        Intrinsics.try_(save, "Completable.create { emi\u2026nError(throwable)\n    }\n}");
        Completable result = save.subscribeOn(this.schedulerProvider.io());
        Intrinsics.try_(result, "sharedPreferences.withEd\u2026n(schedulerProvider.io())");
        return result;
    }

    /**
     * Gets token.
     * @return Maybe with token, empty if there is no token.
     */
    public final Maybe<String> getToken() {
        SharedPreferences preferences = this.sharedPreferences;
        // Same decode pipeline as getRefreshToken, over the TOKEN entry.
        Maybe source = Maybe.create(new SharedPrefSingle<>(preferences, "TOKEN"));
        Intrinsics.try_(source, "Maybe.create<T> { emitte\u2026owable)\n        }\n    }\n}");
        Maybe token = source.subscribeOn(this.schedulerProvider.io()).map(new FunctionAdapter(
            new Base64DecodeFunction2(this))).map(new Decryptor<>(this)).map(Utf8Decoder.INSTANCE);
        Intrinsics.try_(token, "sharedPreferences.getStr\u2026arset.forName(\"UTF-8\")) }");
        return token;
    }

    public final Maybe<LocalDateTime2> getExpiresIn() {
        SharedPreferences preferences = this.sharedPreferences;
        // The EXPIRES_IN text is parsed by DateParser, which is given this storage.
        Maybe source = Maybe.create(new SharedPreferencesSource<>(preferences, "EXPIRES_IN"));
        Intrinsics.try_(source, "Maybe.create<T> { emitte\u2026owable)\n        }\n    }\n}");
        Maybe expiresIn = source.subscribeOn(this.schedulerProvider.io()).map(new DateParser<>(this));
        Intrinsics.try_(expiresIn, "sharedPreferences.getStr\u2026ime.parse(date, format) }");
        return expiresIn;
    }

    public final Completable saveUser(FrolUser user) {
        Intrinsics.byte_(user, "user");
        SharedPreferences preferences = this.sharedPreferences;
        // UserSessionSaver receives the preferences, this storage and the user; the write happens
        // only on subscription, on the io scheduler.
        Completable save = Completable.create(new UserSessionSaver(preferences, this, user));
        Intrinsics.try_(save, "Completable.create { emi\u2026nError(throwable)\n    }\n}");
        Completable result = save.subscribeOn(this.schedulerProvider.io());
        Intrinsics.try_(result, "sharedPreferences.withEd\u2026n(schedulerProvider.io())");
        return result;
    }

    public final Observable<FrolUser> getUser() {
        SharedPreferences preferences = this.sharedPreferences;
        // Observable over the USER entry; each emission is turned into a Single by UserIdLoader
        // and the result is passed to UserParser.
        Observable source = Observable.create(new PreferenceObservable<>(preferences, "USER"));
        Intrinsics.try_(source, "Observable.create { emit\u2026itter.onNext(key)\n    }\n}");
        Observable user = source.subscribeOn(this.schedulerProvider.io()).flatMapSingle(new UserIdLoader<>(this)).map(new UserParser<>(this));
        Intrinsics.try_(user, "sharedPreferences.observ\u2026, FrolUser::class.java) }");
        return user;
    }

    public final String toBase64(byte[] $this$toBase64) {
        // Flag 0 is Base64.DEFAULT; fromBase64 decodes with the same flag, so its own output reads
        // back.
        return android.util.Base64.encodeToString($this$toBase64, 0);
    }

    public final byte[] fromBase64(String $this$fromBase64) {
        return android.util.Base64.decode($this$fromBase64, 0);
    }

    public final KeysetHandle getTokenStore() {
        // Built on the first call by TokenStoreProvider with the context given to the constructor.
        return (KeysetHandle) this.tokenStoreLazy.getValue();
    }

    /**
     * The static access methods from here on forward to fields and methods of the given instance
     * for code outside this class.
     */
    public static final Gson access$getGson$p(TokenStorage $this) {
        return $this.gson;
    }

    public static final PreferencesStore2 access$getSecurePreferences$p(TokenStorage $this) {
        return $this.securePreferences;
    }

    public static final SharedPreferences access$getSharedPreferences$p(TokenStorage $this) {
        return $this.sharedPreferences;
    }

    public static final DateFormat access$getDateFormat$p(TokenStorage $this) {
        return $this.dateFormat;
    }

    public static final KeysetHandle access$getTokenStore(TokenStorage $this) {
        return $this.getTokenStore();
    }

    public static final KeyValue access$getBalanceStore(TokenStorage $this) {
        return $this.getBalanceStore();
    }

    public static final String access$toBase64(TokenStorage $this, byte[] $receiver) {
        return $this.toBase64($receiver);
    }

    public static final byte[] access$fromBase64(TokenStorage $this, String $receiver) {
        return $this.fromBase64($receiver);
    }

    public static final void access$setPreviousLogin(TokenStorage $this, String value) {
        $this.setPreviousLogin(value);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
