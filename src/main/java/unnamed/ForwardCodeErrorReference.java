/*
 * Wraps SyncRepository's forwardCodeError as a one-argument function, so a stream can turn an
 * upload Throwable into a Completable. Each call goes through SyncRepository.mapUploadError on the
 * repository passed at construction. The name, owner and signature methods describe that target
 * for Kotlin reflection.
 */
package unnamed;

public final class ForwardCodeErrorReference extends FunctionReference implements Function1<Throwable, Completable> {
   @Override
   public final Completable invoke(Throwable p1) {
      Intrinsics.checkNotNullParameter(p1, "p1");
      return SyncRepository.mapUploadError((SyncRepository)this.receiver, p1);
   }

   public ForwardCodeErrorReference(SyncRepository repository) {
      super(1, repository);
   }

   @Override
   public final String getName() {
      return "forwardCodeError";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(SyncRepository.class);
   }

   @Override
   public final String getSignature() {
      return "forwardCodeError(Ljava/lang/Throwable;)Lio/reactivex/Completable;";
   }
}
