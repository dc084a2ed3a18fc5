/*
 * Forwards every click, whatever view it came from, to the owner's presenter as an album click;
 * the owner is fixed at construction.
 */
package unnamed;

import android.view.View;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumsOwner owner;

    @Override
    public final void onClick(View v) {
        this.owner.getPresenter().onAlbumClicked();
    }

    public AlbumClickListener(AlbumsOwner owner) {
        this.owner = owner;
    }
}
