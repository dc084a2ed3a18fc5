package unnamed;

public final class ThrowableRecoveryFunction<T, R> implements Function<Throwable, ObservableSource<? extends ProfileInteractor.Result>> {
    public final ProfileInteractor profileInteractor;

    /**
     * On failure, emits an Error result first, then resumes with fresh profile data mapped to
     * results.
     */
    @Override
    public final Observable<ProfileInteractor.Result> apply(Throwable throwable) {
        Intrinsics.byte_(throwable, "throwable");
        Observable<ProfileData> profiles = ProfileInteractor.get(this.profileInteractor).observe();
        Observable results = profiles.void_(new FunctionAdapter(ProfileResultMapper.INSTANCE)).startWith(new ProfileInteractor.Result.Error(throwable));
        // Errors from the resumed stream are mapped too, so the recovery never ends in a raw
        // error.
        return results.catch_(new FunctionAdapter(ErrorRecoveryMapper.INSTANCE));
    }

    public ThrowableRecoveryFunction(ProfileInteractor profileInteractor) {
        this.profileInteractor = profileInteractor;
    }
}
