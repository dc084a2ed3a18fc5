/*
 * Builds an OcrLanguageModel from three services in the scope. The binding reports itself as
 * neither lazy nor available, and wrap returns the scope unchanged.
 */
package unnamed;

public final class OcrLanguageModelFactory implements ServiceBinding<OcrLanguageModel> {

	@Override
	public OcrLanguageModel create(ServiceScope scope) {
		this.wrap(scope);
		// The wrap call above returns the same scope, so these lookups use the scope passed in.
		ItemProvider itemProvider = scope.getInstance(ItemProvider.class);
		OcrLanguageSettings languageSettings = scope.getInstance(OcrLanguageSettings.class);
		AppPreferences preferences = scope.getInstance(AppPreferences.class);

		return new OcrLanguageModel(itemProvider, languageSettings, preferences);
	}

	@Override
	public boolean isLazy() {
		return false;
	}

	@Override
	public ServiceScope wrap(ServiceScope scope) {
		return scope;
	}

	@Override
	public boolean isAvailable() {
		return false;
	}
}
