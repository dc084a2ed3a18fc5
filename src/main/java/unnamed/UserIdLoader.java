/*
 * Ignores its input apart from a null check and reads the "USER" string from the token storage's
 * SharedPreferences. Maybe.create defers the read until subscription, and toSingle turns an empty
 * result into an error rather than a value.
 */
package unnamed;

import android.content.SharedPreferences;

public final class UserIdLoader<T, R> implements Function4 {

	public final TokenStorage tokenStorage;

	public final Single<String> apply(String it) {
		Intrinsics.checkNotNullParameter(it, "it");
		SharedPreferences preferences = TokenStorage.access$getSharedPreferences$p(tokenStorage);
		Maybe maybe = Maybe.create(new SharedPrefStringSource<>(preferences, "USER"));
		Intrinsics.checkNotNullExpressionValue(maybe, "Maybe.create<T> { emitte…owable)\n        }\n    }\n}");

		Single stringSingle = maybe.toSingle();

		return stringSingle;
	}

	@Override
	public Object apply(Object o) {
		return apply((String) o);
	}

	public UserIdLoader(TokenStorage tokenStorage) {
		this.tokenStorage = tokenStorage;
	}
}
