/*
 * Callable object that rejects a null response and then passes it to
 * SyncRepository.callHandleDownloadImageByIdResponse on the repository held as its receiver,
 * returning the Completable produced. getName, getOwner and getSignature report fixed metadata
 * about that target.
 */
package unnamed;

public final class HandleDownloadImageByIdFunction
        extends FunctionRefBase
        implements UnaryFunction<Response<CardImages>, Completable> {
    @Override
    public final Completable invoke(Response<CardImages> p1) {
        NullChecks.checkParameterNotNull(p1, "p1");
        return SyncRepository.callHandleDownloadImageByIdResponse((SyncRepository) this.receiver, p1);
    }

    public HandleDownloadImageByIdFunction(SyncRepository syncRepository) {
        super(1, syncRepository);
    }

    @Override
    public final String getName() {
        return "handleDownloadImageByIdResponse";
    }

    @Override
    public final KotlinClassRef getOwner() {
        return ReflectionBridge.classOf(SyncRepository.class);
    }

    @Override
    public final String getSignature() {
        return "handleDownloadImageByIdResponse(Lretrofit2/Response;)Lio/reactivex/Completable;";
    }
}
