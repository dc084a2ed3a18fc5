/*
 * Turns a token result into a Single of a resolver result. Success starts a user check whose
 * outcome is mapped further, while an error becomes a Failure that carries its throwable.
 */
package unnamed;

public final class TokenEventProcessor<T, R> implements Function4 {
   public final AccountTokenHandler handler;

   public TokenEventProcessor(AccountTokenHandler handler) {
      this.handler = handler;
   }

   @Override
   public Object apply(Object o) {
      // Bridge for the untyped interface; an argument that is not a GetTokenResult throws
      // ClassCastException.
      return apply((AccountAuthenticator.GetTokenResult) o);
   }

   public final Single<? extends UriResolver2.Result> apply(AccountAuthenticator.GetTokenResult event) {
      Intrinsics.checkNotNullParameter(event, "event");
      Single result;
      // Success is matched by equality with its singleton and errors by type. Any other result
      // throws NoWhenBranchMatchedException.
      if (Intrinsics.areEqual(event, AccountAuthenticator.GetTokenResult.GetTokenSuccess.INSTANCE)) {
         Observable<UserInteractor.CheckUserResult> user = AccountTokenHandler.getUserInteractor(handler).checkUser();
         // Only check results that hasSuccessfulResult accepts pass the filter. If none arrive, or
         // the check fails, an ErrorResult wrapping an IllegalArgumentException takes their place,
         // so this Single always succeeds.
         Single<UserInteractor.CheckUserResult> checked = user.filter(it -> AccountTokenHandler.hasSuccessfulResult(handler, it)).firstOrError().onErrorReturnItem(new UserInteractor.CheckUserResult.ErrorResult(new IllegalArgumentException("No elements produced while getting token")));
         // TokenResultMapper turns the chosen check result into the final Single.
         result = checked.flatMap(new FunctionAdapter(new TokenResultMapper(handler)));
      } else {
         if (!(event instanceof AccountAuthenticator.GetTokenResult.GetTokenError)) {
            throw new NoWhenBranchMatchedException();
         }

         result = Single.just(new UriResolver2.Result.Failure(((AccountAuthenticator.GetTokenResult.GetTokenError) event).getThrowable()));
      }

      return result;
   }
}
