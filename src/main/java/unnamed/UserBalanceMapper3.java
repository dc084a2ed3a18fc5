/*
 * Saves a balance through the repository's token preferences and then emits that same balance as a
 * Maybe.
 */
package unnamed;

public final class UserBalanceMapper3<T, R> implements ThrowingFunction {

	public final UserRepository useCase;

	public UserBalanceMapper3(UserRepository userRepository) {
		useCase = userRepository;
	}

	/**
	 * Untyped entry point: a non-Balance argument throws ClassCastException.
	 */
	@Override public Object apply(Object value) {
		return apply((Balance) value);
	}

	public final Maybe<Balance> apply(Balance userBalance) {
		Intrinsics.checkParameter(userBalance, "userBalance");
		return UserRepository.getTokenPreferences(useCase)
			.saveBalance(userBalance)
			.andThen(Maybe.just(userBalance));
	}
}
