/*
 * Builds offer rows with ProductViewHolder.Companion.create and binds StoreItem values made from
 * PurchaseInfo, then reads back the texts and the paint flags that bind set. The int given to
 * create is 1 for the yearly row and 2 for both lifetime rows. The fourth StoreItem argument is
 * the full-price offer, or null when there is none.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Paint;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The store's offer rows show each price for its period: the yearly row its price a year, its
 * share a month and its saving; the lifetime row its price once, with the higher full price struck
 * through.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreOffersTest {
    /**
     * Parent used only to create the rows; nothing is ever added to it.
     */
    private final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
    /**
     * The callbacks do nothing, since no row is clicked in these tests.
     */
    private final StoreCallbacks callbacks = (sku, position) -> { };

    /**
     * Builds a PurchaseInfo priced in micros of USD, so 23_990_000 micros is $23.99.
     */
    private static PurchaseInfo sku(String product, String id, long micros) {
        return new PurchaseInfo(new PurchaseInfo.Id(product, id), new PurchaseInfo.Price(micros, "USD"));
    }

    /**
     * Reads the text of the TextView with the given id inside the row's item view.
     */
    private static String text(ProductViewHolder holder, int id) {
        return ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void eachOfferShowsItsPriceForItsPeriod() {
        ProductViewHolder yearly = ProductViewHolder.Companion.create(parent, 1, callbacks);
        // The 40 is the saving shown as "Save 40%", and null means the yearly row has no
        // full-price offer.
        yearly.bind(new StoreItem("subs", sku("subs", "com.mitavik.mobile.bcr.lite.1year.13apr18", 23_990_000L), 40, null));
        assertEquals("Yearly", text(yearly, R.id.layout_activity_store_regular_title_view));
        assertEquals("$23.99 / year", text(yearly, R.id.layout_activity_store_regular_price_text_view));
        // The monthly share is 23.99 / 12 = 1.999…, which is shown rounded to $2.00.
        assertEquals("$2.00 / month", text(yearly, R.id.layout_activity_store_regular_subtitle_view));
        assertEquals("Save 40%", text(yearly, R.id.layout_activity_store_discount));

        ProductViewHolder lifetime = ProductViewHolder.Companion.create(parent, 2, callbacks);
        // The lifetime row has no saving (0) and a full-price offer at $59.99, which is higher
        // than its own $29.99.
        lifetime.bind(new StoreItem("inapp", sku("inapp", "com.mitavik.mobile.bcr.lite.forever.low4", 29_990_000L), 0,
                sku("inapp", "com.mitavik.mobile.bcr.lite.forever4", 59_990_000L)));
        assertEquals("$29.99", text(lifetime, R.id.layout_activity_store_regular_price_text_view));
        assertEquals("$59.99", text(lifetime, R.id.layout_activity_store_regular_subtitle_view));
        TextView fullPrice = lifetime.itemView.findViewById(R.id.layout_activity_store_regular_subtitle_view);
        // The full price is struck through by a paint flag on its view, not by characters added to
        // its text.
        assertNotEquals(0, fullPrice.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);

        // A full price that is not higher is not shown.
        ProductViewHolder plain = ProductViewHolder.Companion.create(parent, 2, callbacks);
        // Here the full price equals the offer price at $29.99, so the subtitle holds fixed text
        // instead of a price.
        plain.bind(new StoreItem("inapp", sku("inapp", "com.mitavik.mobile.bcr.lite.forever.low4", 29_990_000L), 0,
                sku("inapp", "com.mitavik.mobile.bcr.lite.forever4", 29_990_000L)));
        assertEquals("One payment", text(plain, R.id.layout_activity_store_regular_subtitle_view));
    }
}
