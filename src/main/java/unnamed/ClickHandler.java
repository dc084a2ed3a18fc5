/*
 * Forwards each view click to whatever handler KeyClickHost.getHandler returns for the owner,
 * passing the stored key; clicks are ignored while no handler is set.
 */
package unnamed;

import android.view.View;

public class ClickHandler implements View.OnClickListener {

    public final String key;
    public final KeyClickHost owner;

    public ClickHandler(KeyClickHost owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void onClick(View noUse) {
        if (KeyClickHost.getHandler(owner) != null) {
            KeyClickHost.getHandler(owner).handle(key);
        }
    }
}
