/*
 * On click, reads the WebsiteItem at the position captured at creation from the fragment's adapter
 * and has the fragment's presenter open its URL, passing the fragment tag along with it.
 */
package unnamed;

import android.view.View;

public class WebsiteItemClickListener implements View.OnClickListener {

    public final int position;
    public final WebsiteFragment.ViewHolder holder;

    public WebsiteItemClickListener(WebsiteFragment.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        WebsiteFragment.getPresenter(holder.fragment).openUrl(holder.fragment.getTag(),
                ((WebsiteItem) WebsiteFragment.getAdapter(holder.fragment).getItem(position)).getUrl());
    }
}
