/*
 * Implements user data access by combining a remote API with local token storage and converting
 * between their transfer objects and app models. User, licence and balance fetches go to the API
 * and are mapped; the stored user is read and written through the storage in DTO form, and the
 * balance is fetched, stored and read back. toUser/toDto and parseStatus/statusName are inverse
 * pairs that share one date formatter, so a stored user survives a round trip.
 */
package unnamed;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class UserRepository implements UserDataService {
    public static final Companion Companion = new Companion(null);
    /**
     * Seven-day period, exposed here only through getCacheDuration.
     */
    public static final Period cacheDuration = Period.ofDays(7);
    public final FrolUserApi api;
    public final DateTimeFormatter dateFormatter;
    public final TokenStorage tokenPreferences;

    public UserRepository(FrolUserApi frolUserApi, TokenStorage tokenSharedPreferences) {
        Intrinsics.checkNotNullParameter(frolUserApi, "frolUserApi");
        Intrinsics.checkNotNullParameter(tokenSharedPreferences, "tokenSharedPreferences");
        this.api = frolUserApi;
        this.tokenPreferences = tokenSharedPreferences;
        // Expects seven fraction digits and a literal Z rather than a parsed offset; the zone
        // comes from Session.getZone(), which lets parsed text become an instant.
        this.dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'", Locale.getDefault()).withZone(Session.getZone());
    }

    public static final Period getCacheDuration() {
        return cacheDuration;
    }

    /**
     * Static bridges that take the repository explicitly and forward to its token storage or
     * mapping methods.
     */
    public static final TokenStorage getTokenPreferences(UserRepository repository) {
        return repository.tokenPreferences;
    }

    public static final User mapUser(UserRepository repository, FrolUser frolUser) {
        return repository.toUser(frolUser);
    }

    public static final Balance mapBalance(UserRepository repository, UserBalance userBalance) {
        return repository.toBalance(userBalance);
    }

    public static final UserLicenses mapLicenses(UserRepository repository, LicensesResponse licensesResponse) {
        return repository.toLicenses(licensesResponse);
    }

    public final User toUser(FrolUser frolUser) {
        String id = frolUser.getId();
        String name = frolUser.getName();
        String email = frolUser.getEmail();
        boolean isEmailVerified = frolUser.isEmailVerified();
        boolean isPromotionalEmailsAllowed = frolUser.isPromotionalEmailsAllowed();
        String companyRole = frolUser.getCompanyRole();
        // The text is read in the session zone, turned into an instant, then back into local time
        // in that same zone, so the wall-clock fields match the text, e.g. 10:15 stays 10:15.
        LocalDateTime2 localDateTime = Instant.from(this.dateFormatter.parse(frolUser.getCreatedDate())).atZone(Session.getZone()).toLocalDateTime();
        Intrinsics.checkNotNullExpressionValue(localDateTime, "Instant.from(format.pars\u2026ault()).toLocalDateTime()");
        // The status text goes through parseStatus, so an unknown status fails the whole
        // conversion.
        return new User(id, name, email, isEmailVerified, isPromotionalEmailsAllowed, companyRole, localDateTime, frolUser.isPasswordExists(), frolUser.isSocialProfileExists(), frolUser.getCountryName(), frolUser.getCountryAlpha2Code(), frolUser.getClientCultureName(), parseStatus(frolUser.getStatus()), frolUser.isNotifyTaskResultDelete(), frolUser.isNotifyTaskComplete(), frolUser.isFrakturEnabled());
    }

    public final RegistrationStatus parseStatus(String str) {
        // The hashes only pre-screen and equals decides; exactly "Registered", "NotRegistered" and
        // "NotClientBound" are accepted, so "registered" throws IllegalArgumentException, and a
        // null string throws from hashCode.
        int hashCode = str.hashCode();
        if (hashCode != -2131711595) {
            if (hashCode != 123533986) {
                if (hashCode == 274125760 && str.equals("NotClientBound")) {
                    return RegistrationStatus.NotClientBound;
                }
            } else if (str.equals("Registered")) {
                return RegistrationStatus.Registered;
            }
        } else if (str.equals("NotRegistered")) {
            return RegistrationStatus.NotRegistered;
        }
        throw new IllegalArgumentException("Unknown user status");
    }

    public final FrolUser toDto(User user) {
        String userId = user.getUserId();
        String name = user.getName();
        String email = user.getEmail();
        boolean isEmailVerified = user.isEmailVerified();
        boolean isPromotionalEmailsAllowed = user.isPromotionalEmailsAllowed();
        String companyRole = user.getCompanyRole();
        // Formatting with the same formatter that toUser parses with keeps the stored text
        // readable by it.
        String format = this.dateFormatter.format(user.getCreatedDate());
        Intrinsics.checkNotNullExpressionValue(format, "format.format(user.createdDate)");
        return new FrolUser(userId, name, email, isEmailVerified, isPromotionalEmailsAllowed, companyRole, format, user.isPasswordExists(), user.isSocialProfileExists(), user.getCountryName(), user.getCountryAlpha2Code(), user.getClientCultureName(), statusName(user.getStatus()), user.isNotifyTaskResultDelete(), user.isNotifyTaskComplete(), user.isFrakturEnabled());
    }

    public final String statusName(RegistrationStatus registrationStatus) {
        // Inverse of parseStatus; a null status fails at the switch.
        switch (registrationStatus) {
            case Registered:
                return "Registered";
            case NotRegistered:
                return "NotRegistered";
            case NotClientBound:
                return "NotClientBound";
            default:
                throw new IllegalArgumentException("Unknown user status");
        }
    }

    @Override // unnamed.UserDataService
    public Completable findUser(User user) {
        Intrinsics.checkNotNullParameter(user, "user");
        // Converts the user to its DTO form and returns the storage's save operation; nothing is
        // sent to the API.
        return this.tokenPreferences.saveUser(toDto(user));
    }

    @Override // unnamed.UserDataService
    public Single<User> observeUsers() {
        // Converts the API's user; an exception from toUser, such as one for an unknown status,
        // becomes the Single's error.
        Single map = this.api.user().map(this::toUser);
        Intrinsics.checkNotNullExpressionValue(map, "frolUserApi.user()\n            .map(::toUser)");
        return map;
    }

    @Override // unnamed.UserDataService
    public Observable<User> observeUser() {
        // Reads the stored user DTO and converts each emission, so the stored date text must still
        // match dateFormatter.
        Observable map = this.tokenPreferences.getUser().map(this::toUser);
        Intrinsics.checkNotNullExpressionValue(map, "tokenSharedPreferences\n \u2026           .map(::toUser)");
        return map;
    }

    @Override // unnamed.UserDataService
    public Maybe<Balance> balance() {
        // The server's balance is stored, then read back; a server error reaches the caller.
        Maybe switchIfEmpty = this.api.balance().map(this::toBalance).flatMapCompletable(this.tokenPreferences::saveBalance).andThen(this.tokenPreferences.getBalance());
        Intrinsics.checkNotNullExpressionValue(switchIfEmpty, "frolUserApi.balance()\n  \u2026Preferences.getBalance())");
        return switchIfEmpty;
    }

    @Override // unnamed.UserDataService
    public Single<UserLicenses> licenses() {
        Single map = this.api.licenses().map(this::toLicenses);
        Intrinsics.checkNotNullExpressionValue(map, "frolUserApi\n            \u2026   .map(::toUserLicenses)");
        return map;
    }

    public final Balance toBalance(UserBalance userBalance) {
        // Balance dates use a separate pattern without fraction digits, built anew on each call in
        // the session zone.
        DateTimeFormatter withZone = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault()).withZone(Session.getZone());
        LocalDateTime2 localDateTime = null;
        // A missing expiration date leaves the Balance's date null instead of failing.
        if (userBalance.getExpirationDate() != null) {
            localDateTime = LocalDateTime2.parse(userBalance.getExpirationDate(), withZone);
        }
        return new Balance(userBalance.getActivePackages(), userBalance.isTrialPackageAllowed(), userBalance.getTotalAvailablePagesCount(), userBalance.getTotalEverPurchasedPagesCount(), localDateTime);
    }

    /**
     * Builds one UserLicense per server licence in iteration order; an empty response gives an
     * empty list.
     */
    public final UserLicenses toLicenses(LicensesResponse licensesResponse) {
        Iterable licenses = licensesResponse.getLicenses();
        ArrayList<UserLicense> arrayList = new ArrayList<>();
        Iterator it = licenses.iterator();
        while (it.hasNext()) {
            FrolLicense frolLicense = (FrolLicense) it.next();
            arrayList.add(new UserLicense(frolLicense.getId(), frolLicense.getBillingProductType(), frolLicense.getProductName(), frolLicense.getSerialNumber(), frolLicense.getExpiredOn(), frolLicense.isBlocked()));
        }
        return new UserLicenses(arrayList);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override // unnamed.UserDataService
    public Maybe<Balance> getProfile() {
        return this.tokenPreferences.getBalance();
    }
}
