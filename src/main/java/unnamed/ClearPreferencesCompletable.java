/*
 * Clears every entry of the given SharedPreferences synchronously, then completes, or signals an
 * error when commit returns false or anything throws.
 */
package unnamed;

import android.content.SharedPreferences;

public final class ClearPreferencesCompletable implements ThrowingConsumer {
	public final SharedPreferences preferences;

	@Override
	public final void accept(CompletableEmitter emitter) {
		Intrinsics
				.checkParameterIsNotNull(emitter, "emitter");

		try {
			SharedPreferences.Editor editor = this.preferences.edit();
			Intrinsics.checkExpressionValueIsNotNull(editor, "editor");
			editor.clear();
			// Unlike apply, commit writes at once and returns whether the write succeeded, and
			// that result decides between completion and error.
			boolean committed = editor.commit();
			if (!emitter.isDisposed()) {
				if (committed) {
					emitter.onComplete();
				} else {
					emitter.onError(new IllegalStateException("Failed to commit changes"));
				}
			}
		} catch (Throwable e) {
			if (!emitter.isDisposed()) {
				emitter.onError(e);
			}
		}

	}

	public ClearPreferencesCompletable(SharedPreferences preferences) {
		this.preferences = preferences;
	}
}
