package unnamed;

public final class ThrowableMapper<T, R> implements Function<Throwable, SingleSource<? extends eza>> {
    public final PromocodeInteractor2 service;
    
    @Override
    public final Single<eza> apply(Throwable t) {
        jBa.byte_(t, "t");
        // Turns the error into a value that a single emits, rather than passing the failure
        // downstream.
        return Single.a(PromocodeInteractor2.toRequestErrorStatic(this.service, t));
    }
    
    public ThrowableMapper(PromocodeInteractor2 service) {
        this.service = service;
    }
}
