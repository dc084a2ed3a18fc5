/*
 * Looks up a front photo id and a back photo id for a contact key and turns each id found into a
 * URI under the contacts photos URI, the back one under "back/". The result is NoImage when there
 * is no front photo, Saved when both exist, and Captured when only the front exists.
 */
package unnamed;

import android.net.Uri;

import unnamed.ContactImageRepositoryContract.CardImage;

import java.util.concurrent.Callable;

public final class UriResolveTask implements Callable<CardImage> {
    public final ContactImageRepository owner;
    public final String key;

    @Override
    public final CardImage call() throws ContactStorageException {
        String photoId = DatabaseManager
                .getInstance(ContactImageRepository.getContext(this.owner))
                .getContactPhotoId(this.key);
        Uri primaryUri = null;
        // A missing front id leaves the URI null, which later selects NoImage.
        if (photoId != null) {
            primaryUri = Uri.withAppendedPath(ContactsUriProvider.getPhotosUri(
                    ContactImageRepository.getContext(this.owner)), photoId);
        }
        String backPhotoId = DatabaseManager.requireInstance().getBlackListContactId(this.key);
        Uri secondaryUri = null;
        // For example, back id "42" yields the photos URI followed by back/42.
        if (backPhotoId != null) {
            secondaryUri = Uri.withAppendedPath(ContactsUriProvider.getPhotosUri(
                    ContactImageRepository.getContext(this.owner)), "back/" + backPhotoId);
        }
        // The front URI is checked first, so a back photo without a front photo still gives
        // NoImage.
        return primaryUri == null
                ? ((CardImage) new CardImage.NoImage(this.key))
                : secondaryUri != null
                        ? (CardImage) (new CardImage.Saved(primaryUri, secondaryUri, this.key))
                        : (CardImage) (new CardImage.Captured(primaryUri, this.key));
    }

    public UriResolveTask(ContactImageRepository owner,
                   String key) {
        this.owner = owner;
        this.key = key;
    }
}
