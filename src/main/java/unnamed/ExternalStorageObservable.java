/*
 * Emits external storage state strings to a subscriber: it registers a receiver for media
 * broadcasts that forwards to the emitter, ties the receiver's unregistration to disposal, then
 * pushes the current state once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

public final class ExternalStorageObservable<T> implements EmitterSource<String> {

	public final Context context;

	public ExternalStorageObservable(final Context context) {
		this.context = context;
	}

	@Override
	public final void subscribe(final DisposableEmitter<String> emitter) {
		Intrinsics.checkParameterIsNotNull(emitter, "emitter");
		final IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
		intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		intentFilter.addAction(Intent.ACTION_MEDIA_CHECKING);
		intentFilter.addAction("android.intent.action.MEDIA_NOFS");
		intentFilter.addAction(Intent.ACTION_MEDIA_MOUNTED);
		intentFilter.addAction(Intent.ACTION_MEDIA_SHARED);
		intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
		intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTABLE);
		intentFilter.addAction(Intent.ACTION_MEDIA_EJECT);
		// Media broadcasts carry a file-scheme data URI, so without this scheme the filter would
		// match none of them.
		intentFilter.addDataScheme("file");
		final StorageReceiver broadcastReceiver = new StorageReceiver(emitter);
		final Disposable disposable = Disposables.fromAction(new ReceiverUnregistrar(this, broadcastReceiver));
		Intrinsics.checkExpressionValueIsNotNull(disposable, "Disposables.fromAction {\u2026iver(broadcastReceiver) }");
		// The disposable is attached before registration so that disposing the emitter unregisters
		// the receiver.
		emitter.setDisposable(disposable);
		this.context.registerReceiver(broadcastReceiver, intentFilter);
		// The current state is emitted only if the subscriber has not already disposed.
		if (!emitter.isDisposed()) {
			emitter.onNext(Environment.getExternalStorageState());
		}
	}
}
