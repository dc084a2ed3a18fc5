package unnamed;

public final class ThrowableMapper implements ThrowingFunction<Throwable, Single<Object>> {
    public final PromocodeInteractor2 service;
    
    @Override
    public final Single<Object> apply(Throwable t) {
        Intrinsics.checkNotNullParameter(t, "t");
        // Turns any error into the promo code error that the single fails with.
        return Single.error(PromocodeInteractor2.toRequestErrorStatic(this.service, t));
    }
    
    public ThrowableMapper(PromocodeInteractor2 service) {
        this.service = service;
    }
}
