/*
 * Forwards content change notifications into an emitter as uri values, and emits nothing once the
 * emitter is disposed.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

/**
 * Emits the changed uri, or the source's uri when none is given, while the emitter is not disposed.
 */
public final class ContentChangeObserver extends ContentObserver {
    public final ContentSource source;

    public final DisposableEmitter emitter;

    public ContentChangeObserver(ContentSource contentSource, DisposableEmitter changeEmitter, Handler handler) {
        super(handler);
        source = contentSource;
        emitter = changeEmitter;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The older callback carries no uri, so the source's own uri is emitted in its place.
        DisposableEmitter emitter = this.emitter;
        Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
        if (!emitter.isDisposed()) {
            this.emitter.onNext(source.uri);
        }
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // Here the changed uri itself is emitted; a null uri makes the parameter check throw
        // before anything is sent.
        Intrinsics.checkNotNullParameter(uri, "uri");
        DisposableEmitter emitter = this.emitter;
        Intrinsics.checkNotNullExpressionValue(emitter, "emitter");
        if (!emitter.isDisposed()) {
            this.emitter.onNext(uri);
        }
    }
}
