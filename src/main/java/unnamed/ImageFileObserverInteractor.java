/*
 * Turns the repository's file events for gallery images into two streams of files: the primary
 * stream from deletions and the fallback stream from moves away. Each stream subscribes on its
 * own, with a fresh filter over the content resolver, and keeps only the event's file.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import java.io.File;

/**
 * The images that leave the camera folder, so that the gallery drops them from its choices: the
 * deleted ones first, and as a fallback those moved away.
 */
public final class ImageFileObserverInteractor implements CacheFileProvider {
    /**
     * Event codes handed to observeFiles; each stream asks for exactly one of them.
     */
    public static final int DELETE = 512;
    public static final int MOVED_FROM = 64;
    public final MediaRepository mediaStoreRepository;
    public final ContentResolver contentResolver;

    public ImageFileObserverInteractor(MediaRepository mediaStoreRepository, Context context) {
        this.mediaStoreRepository = mediaStoreRepository;
        this.contentResolver = context.getContentResolver();
    }

    @Override
    public Observable<File> getPrimaryFile() {
        return mediaStoreRepository.observeFiles(new GalleryImageFileFilter(contentResolver), DELETE).map(FileEvent::getFile);
    }

    @Override
    public Observable<File> getFallbackFile() {
        return mediaStoreRepository.observeFiles(new GalleryImageFileFilter(contentResolver), MOVED_FROM).map(FileEvent::getFile);
    }
}
