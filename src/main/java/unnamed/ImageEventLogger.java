/*
 * Consumer that writes each FileEvent to the log under a fixed tag; the shared instance can be
 * passed wherever such a consumer is expected.
 */
package unnamed;

import io.reactivex.functions.Consumer;

public final class ImageEventLogger<T> implements Consumer<FileEvent> {

    public static final ImageEventLogger instance = new ImageEventLogger();

    @Override
    public final void accept(final FileEvent fileEvent) {
        Logger3.log("ImageFileObserverInteractorImpl", "File event=" + fileEvent);
    }
}
