/*
 * Binds one store product row in a RecyclerView: a title, a price with a duration suffix, a
 * subtitle and, for yearly rows, a discount label. The row's views are marked selected when its
 * adapter position matches the adapters' shared selected position. The row type, where isYearly
 * reads 1 and isLifetime reads 2, indexes the title and subtitle string arrays and picks the
 * layout in Companion.create. bind must run before any click, because onClick reports the stored
 * sku and a chosen position to StoreCallbacks, which owns the selection.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.Arrays;

public final class ProductViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Shared factory; Companion.create inflates the layout and builds holders.
     */
    public static final ProductViewHolder.Companion Companion = new ProductViewHolder.Companion((DefaultConstructorMarker) null);
    public final View itemView;
    /**
     * Row type: 1 is yearly and 2 is lifetime. It also indexes titles_price and subtitles_price,
     * so it must fall within both arrays.
     */
    public final int type;
    public final StoreCallbacks callback;
    public final TextView regularTitleView;
    public final TextView regularSubtitleView;
    public final TextView regularPriceView;
    public final View priceContainer;
    /**
     * Set in bind from the regular price and read by onClick; it stays null until the first bind.
     */
    public PurchaseInfo sku;

    /**
     * Below API 21 the ruble sign is replaced with the currency name; from 21 on the text passes
     * through unchanged.
     */
    public final CharSequence formatPrice(String price) {
        if (Build.VERSION.SDK_INT < 21) {
            price = RubleSignReplacer.replaceRubleSignWithCurrencyName(price);
            Intrinsics.checkNotNullExpressionValue(price, "replaceRubleSignWithCurrencyName(price)");
        }

        return (CharSequence) price;
    }

    public final boolean isYearly() {
        return this.type == 1;
    }

    public final boolean isLifetime() {
        return this.type == 2;
    }

    public final void bind(StoreItem priceData) {
        Intrinsics.checkNotNullParameter(priceData, "priceData");
        // A row is selected when the adapters' shared selected position equals this holder's adapter
        // position.
        boolean isSelected = ProductAdapter.Companion.getSelectedPosition() == this.getAdapterPosition();
        this.priceContainer.setSelected(isSelected);
        this.regularTitleView.setSelected(isSelected);
        this.regularPriceView.setSelected(isSelected);
        this.regularSubtitleView.setSelected(isSelected);
        // The sku is replaced on every bind, so a recycled holder reports the item it was last
        // bound to.
        this.sku = priceData.getRegularPrice();
        PurchaseInfo.DetailedPrice formattedPrice = priceData.getRegularPrice().detailedPrice;
        Intrinsics.checkNotNullExpressionValue(formattedPrice, "priceData.regularPrice.detailedPrice");
        Resources resources = this.itemView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "view.resources.configuration");
        // A new formatter is built from the view's current resource configuration on each bind.
        PriceFormatter formatter = new PriceFormatter(configuration);
        // The title comes from titles_price at index type; for example, type 1 takes the array's
        // second entry.
        this.regularTitleView.setText(this.itemView.getResources().getStringArray(R.array.titles_price)[this.type]);
        this.bindSubtitle(priceData.getRegularPrice(), priceData.getFixedPrice());
        // The main price uses mode 1 from getPriceMode, while the yearly subtitle passes 12.
        String duration = String.valueOf(formatter.format(formattedPrice, this.getPriceMode()));
        // The suffix depends on type: yearly takes the year prefix, lifetime takes none, and any
        // other type takes the generic duration prefix. Example: type 0 gives the formatted price
        // followed by purchase_duration_prefix.
        String durationSuffix = this.isYearly() ? this.itemView.getResources().getString(R.string.purchase_duration_prefix_year) : (!this.isLifetime() ? this.itemView.getResources().getString(R.string.purchase_duration_prefix) : "");
        Intrinsics.checkNotNullExpressionValue(durationSuffix, "when {\n            isYea\u2026     else -> \"\"\n        }");
        duration = duration + durationSuffix;
        // formatPrice runs after the suffix is appended, so below API 21 the replacement covers
        // the whole string.
        this.regularPriceView.setText(this.formatPrice(duration));
        if (this.isYearly()) {
            // Only yearly rows look up and fill the discount label, and the found view is cast to
            // TextView.
            View discountView = this.itemView.findViewById(R.id.layout_activity_store_discount);
            Intrinsics.checkNotNullExpressionValue(discountView, "discountView");
            UnitInstance unitInstance = UnitInstance.INSTANCE;
            String pattern = this.itemView.getResources().getString(R.string.billing_discount_text);
            Intrinsics.checkNotNullExpressionValue(pattern, "view.resources.getString…ng.billing_discount_text)");
            Object[] formatArgs = new Object[]{priceData.getDiscount()};
            // The discount value fills the billing_discount_text pattern using the default locale.
            String discountText = String.format(pattern, Arrays.copyOf(formatArgs, formatArgs.length));
            Intrinsics.checkNotNullExpressionValue(discountText, "java.lang.String.format(format, *args)");
            ((TextView) discountView).setText((CharSequence) discountText);
        }

        // The holder sets itself as the click listener on each bind.
        this.itemView.setOnClickListener(this);
    }

    /**
     * Picks one of three cases by type. A lifetime row with a higher fixed price shows that fixed
     * price struck through. A yearly row shows the regular price in mode 12 plus the duration
     * prefix. Every other row takes its subtitle from subtitles_price at index type.
     */
    public final void bindSubtitle(PurchaseInfo regularPrice, PurchaseInfo fixedPrice) {
        Resources resources = this.itemView.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "view.resources");
        Configuration configuration = resources.getConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "view.resources.configuration");
        PriceFormatter formatter = new PriceFormatter(configuration);
        TextView subtitleView = this.regularSubtitleView;
        String subtitle;
        // fixedPrice is checked for null before isFixedPriceHigher dereferences the regular
        // price's details.
        if (this.type == 2 && fixedPrice != null && this.isFixedPriceHigher(regularPrice, fixedPrice)) {
            PurchaseInfo.DetailedPrice fixedDetailedPrice = fixedPrice.detailedPrice;
            Intrinsics.checkNotNullExpressionValue(fixedDetailedPrice, "fixedPrice.detailedPrice");
            String fixedPriceText = String.valueOf(formatter.format(fixedDetailedPrice, this.getPriceMode()));
            subtitleView.setText(this.formatPrice(fixedPriceText));
            // strike through the old price
            subtitleView.setPaintFlags(subtitleView.getPaintFlags() | 16);
        } else if (this.type == 1) {
            // This branch runs only for type 1, so isLifetime is false here and the subtitle
            // always starts as the duration prefix.
            subtitle = this.isLifetime() ? "" : this.itemView.getResources().getString(R.string.purchase_duration_prefix);
            Intrinsics.checkNotNullExpressionValue(subtitle, "if (!isLifetime) view.re…                ) else \"\"");
            PurchaseInfo.DetailedPrice regularDetailedPrice = regularPrice.detailedPrice;
            Intrinsics.checkNotNullExpressionValue(regularDetailedPrice, "regularPrice.detailedPrice");
            // The formatted price comes first and the duration prefix follows it.
            subtitle = formatter.format(regularDetailedPrice, 12) + subtitle;
            subtitleView.setText(this.formatPrice(subtitle));
        } else {
            subtitle = this.itemView.getResources().getStringArray(R.array.subtitles_price)[this.type];
            subtitleView.setText((CharSequence) subtitle);
        }

    }

    /**
     * Compares raw amounts, with a null fixed price or null fixed details counting as 0, so then
     * it is never higher than a non-negative regular amount. Example: regular 100 and fixed 150
     * gives true. The regular price's details must be non-null.
     */
    public final boolean isFixedPriceHigher(PurchaseInfo regularPrice, PurchaseInfo fixedPrice) {
        long fixedPriceValue =
                fixedPrice != null && fixedPrice.detailedPrice != null ? fixedPrice.detailedPrice.amount : 0L;
        return regularPrice.detailedPrice.amount < fixedPriceValue;
    }

    /**
     * Constant mode passed to PriceFormatter.format for the main price.
     */
    public final int getPriceMode() {
        return 1;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Clicking the selected row passes -1; any other row passes its own position. The holder
        // leaves the selection to the callback.
        int position = ProductAdapter.Companion.getSelectedPosition() == this.getAdapterPosition() ? -1 : this.getAdapterPosition();
        StoreCallbacks callback = this.callback;
        PurchaseInfo sku = this.sku;
        // A click before the first bind throws here, because sku is still unset.
        if (sku == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sku");
        }

        // The callback receives the bound sku and either -1 or this holder's position, as chosen
        // above.
        callback.onProgress(sku, position);
    }

    /**
     * Looks up the four child views once; each lookup is checked for null, so the layout must
     * contain all four ids.
     */
    public ProductViewHolder(View view, int type, StoreCallbacks callback) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.itemView = view;
        this.type = type;
        this.callback = callback;
        View child = this.itemView.findViewById(R.id.layout_activity_store_regular_title_view);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(\n     …_regular_title_view\n    )");
        this.regularTitleView = (TextView) child;
        child = this.itemView.findViewById(R.id.layout_activity_store_regular_subtitle_view);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(\n     …gular_subtitle_view\n    )");
        this.regularSubtitleView = (TextView) child;
        child = this.itemView.findViewById(R.id.layout_activity_store_regular_price_text_view);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(\n     …lar_price_text_view\n    )");
        this.regularPriceView = (TextView) child;
        child = this.itemView.findViewById(R.id.layout_store_price_view_content_container);
        Intrinsics.checkNotNullExpressionValue(child, "view.findViewById(\n     …w_content_container\n    )");
        this.priceContainer = child;
    }

    public static final class Companion {

        public final ProductViewHolder create(ViewGroup parent, int type, StoreCallbacks callback) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            Intrinsics.checkNotNullParameter(callback, "callback");
            // Type 1 inflates the accent layout and every other type the regular one; inflating
            // with attachToRoot false leaves attaching the view to the RecyclerView.
            int layout = type == 1 ? R.layout.store_list_accent_item : R.layout.store_list_item;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            Companion companion = ProductViewHolder.Companion;
            Intrinsics.checkNotNullExpressionValue(view, "view");
            return new ProductViewHolder(view, type, callback);
        }

        public Companion() {
        }

        /**
         * Marker constructor that delegates to the no-argument one; the static Companion field is
         * built with it.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
