/*
 * Logs the result of a request under the CustomDeveloperPresenter tag: the result on success, and
 * the response code with the exception on error.
 */
package unnamed;

public final class DeveloperRequestListener implements Callback<CustomDeveloperResult> {
	@Override
	public void onSuccess(CustomDeveloperResult result) {
		NullChecks.checkParameterNotNull(result, "result");
		Logger3.debug("CustomDeveloperPresenter", "RequestListener onSuccess() result=" + result);
	}

	@Override
	public void onError(int response, Exception e) {
		NullChecks.checkParameterNotNull(e, "e");
		Logger3.error("CustomDeveloperPresenter", "RequestListener onError() response=" + response, e);
	}
}
