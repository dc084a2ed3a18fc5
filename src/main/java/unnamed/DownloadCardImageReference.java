/*
 * Function reference bound to a SyncRepository: applying it to a Retrofit response of card image
 * changesets returns the Completable from that repository's handler. getName, getOwner and
 * getSignature describe the target to Kotlin reflection, and invoke rejects a null response before
 * calling the static accessor.
 */
package unnamed;

public final class DownloadCardImageReference extends FunctionReference implements Function1<Response<CardsImageChangesetModel>, Completable> {
    public DownloadCardImageReference(SyncRepository syncRepository) {
        super(1, syncRepository);
    }

    @Override
    public final String getName() {
        return "handleDownloadCardImageChangesetListResponse";
    }

    @Override
    public final KClass getOwner() {
        return Reflection.getOrCreateKotlinClass(SyncRepository.class);
    }

    @Override
    public final String getSignature() {
        return "handleDownloadCardImageChangesetListResponse(Lretrofit2/Response;)Lio/reactivex/Completable;";
    }

    @Override
    public final Completable invoke(Response<CardsImageChangesetModel> response) {
        Intrinsics.checkParameterIsNotNull(response, "p1");
        return SyncRepository.accessHandleDownloadCardImageChangesetListResponse((SyncRepository) this.receiver, response);
    }
}
