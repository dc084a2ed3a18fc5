/*
 * Binds the bucket images presenter class, then named instances holding the bucket parameters and
 * the multiple-choice flag, into this observer registry.
 */
package unnamed;

public final class ChooserModule extends ObserverRegistry {

	public ChooserModule(final BucketParams params, final boolean allowMultipleChoices) {
		super();
		Intrinsics.checkParameterIsNotNull(params, "params");
		this.createObserver(BucketImagesPresenter.class);
		final ObserverBinding<BucketParams> a1 = this.createObserver(BucketParams.class);
		a1.withName("bucket_params");
		a1.toInstance(params);
		final ObserverBinding<MultipleChoicesFlag> a2 = this.createObserver(MultipleChoicesFlag.class);
		a2.withName("allow_multiple_choices");
		// The primitive boolean is boxed and wrapped so it is bound by its own MultipleChoicesFlag
		// type.
		a2.toInstance(new MultipleChoicesFlag(Boolean.valueOf(allowMultipleChoices)));
	}
}
