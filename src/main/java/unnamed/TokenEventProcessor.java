package unnamed;

public final class TokenEventProcessor<T, R> implements Function4 {
   public final AccountTokenHandler handler;

   public TokenEventProcessor(AccountTokenHandler handler) {
      this.handler = handler;
   }

   @Override
   public Object apply(Object o) {
      // Untyped entry point. Any argument that is not a GetTokenResult fails with
      // ClassCastException.
      return apply((HttpQueue.GetTokenResult) o);
   }

   public final ExportSingle<? extends ScanOutcome> apply(HttpQueue.GetTokenResult event) {
      Intrinsics.checkNotNullParameter(event, "event");
      ExportSingle result;
      // Success is matched by equality with its singleton and errors by type. Any other result
      // throws UnknownResultException.
      if (Intrinsics.areEqual(event, HttpQueue.GetTokenResult.GetTokenSuccess.INSTANCE)) {
         Maybe user = AccountTokenHandler.getUserInteractor(handler).checkUser2();
         // Any error in this chain is replaced by an ErrorResult item carrying an
         // IllegalArgumentException.
         ExportSingle checked = user.flatMapSingleElement(new SuccessfulResultFilterAdapter(new SuccessfulResultFilter(handler))).onErrorReturnItem(new ExportService.CheckUserResult.ErrorResult(new IllegalArgumentException("No elements produced while getting token")));
         result = checked.flatMap(new TokenResultMapperAdapter(new TokenResultMapper(handler)));
      } else {
         if (!(event instanceof HttpQueue.GetTokenResult.GetTokenError)) {
            throw new UnknownResultException();
         }

         // A token error becomes a Failure value holding its throwable, not an error signal.
         result = ExportSingle.just(new ScanOutcome.Failure(((HttpQueue.GetTokenResult.GetTokenError) event).getThrowable()));
      }

      return result;
   }
}
