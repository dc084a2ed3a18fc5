/*
 * When given a Disposable, calls SalesforceMappingPresenter.onNotSignedIn for the stored
 * presenter; the Disposable itself is not used.
 */
package unnamed;

public final class RefreshConsumer<T> implements Consumer<Disposable> {
	public RefreshConsumer(SalesforceMappingPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void accept(Disposable disposing) {
		SalesforceMappingPresenter.onNotSignedIn(this.presenter);
	}

	public final SalesforceMappingPresenter presenter;
}
