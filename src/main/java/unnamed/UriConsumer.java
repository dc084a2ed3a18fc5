/*
 * Given a Uri, shows an error dialog on the presenter's view state with the stored ErrorResult's
 * message and that Uri.
 */
package unnamed;

import android.net.Uri;

public final class UriConsumer<T> implements Consumer<Uri> {
	public UriConsumer(ExportDataPresenter presenter, ErrorResult keyProvider) {
		this.presenter = presenter;
		this.keyProvider = keyProvider;
	}

	@Override
	public final void accept(Uri uri) {
		ExportErrorView viewState = this.presenter.getViewState();
		String key = this.keyProvider.getMessage();
		// The uri is checked only after the view state and the message have been read.
		NullChecks.checkExpressionNotNull(uri, "uri");
		viewState.showErrorDialog(key, uri);
	}

	public final ExportDataPresenter presenter;
	public final ErrorResult keyProvider;
}
