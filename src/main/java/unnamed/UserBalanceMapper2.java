/*
 * Returns a copy of a Balance whose timestamp is moved forward by UserRepository.getCacheDuration;
 * a null timestamp stays null. The untyped apply casts its argument to Balance.
 */
package unnamed;

public final class UserBalanceMapper2<T, R> implements ThrowingFunction {
   public static final UserBalanceMapper2 INSTANCE = new UserBalanceMapper2();

	public final Balance apply(Balance userBalance) {
      Intrinsics.checkNotNullParameter(userBalance, "userBalance");
      LocalDateTime2 timestamp = userBalance.getTimestamp();
      return Balance.copy$default(userBalance, null, false, 0, 0, timestamp != null?timestamp.plus(UserRepository.getCacheDuration()):null, 15, null);
   }

	@Override
	public Object apply(Object value) {
      return this.apply((Balance)value);
   }
}
