/*
 * List row that shows a horizontally scrolling nested list of bucket images, with a see-all button
 * and an empty-state layout. The constructor sets up the inner RecyclerView once: layout manager,
 * animator, touch listener, spacing and adapter. bind then swaps the adapter's items while keeping
 * the scroll position, and switches visibility by whether the list is empty. The choice and the
 * two click listeners are delegated properties indexed through PROPERTIES, and view lookups go
 * through a per-holder cache.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mitavik.mobile.bcr.lite.R;

import java.util.HashMap;
import java.util.List;

public final class NeuralNetworkViewHolder extends RecyclerView.ViewHolder implements LayoutContainer, StateViewHolder {
    /**
     * Indexed 0 choice, 1 onClickListener, 2 onBucketImageClickListener, matching the static block
     * and the setters.
     */
    public static final KProperty[] PROPERTIES;

    public final void bind(BucketsViewState.ListItem.NeuralNetworkItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        List<BucketsViewState.InterestItem> items = item.getItems();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The inner list's layout state is saved before the items change and restored afterwards,
        // so replacing the items does not reset the horizontal scroll position.
        Parcelable savedState = layoutManager.onSaveInstanceState();
        this.adapter.setItems(items);
        layoutManager.onRestoreInstanceState(savedState);
        TextView seeAllButton = (TextView) findViewById(R.id.seeAllButton);
        Intrinsics.checkNotNullExpressionValue(seeAllButton, "seeAllButton");
        // The see-all button follows the item's own flag, whether or not the list is empty.
        ViewUtils.setVisible(seeAllButton, item.isSeeAllButtonVisible());
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Exactly one of the list and the empty layout is shown: the list when there are items,
        // the empty layout when there are none.
        ViewUtils.setVisible(recyclerView, !items.isEmpty());
        LinearLayout emptyLayout = (LinearLayout) findViewById(R.id.emptyLayout);
        Intrinsics.checkNotNullExpressionValue(emptyLayout, "emptyLayout");
        ViewUtils.setVisible(emptyLayout, items.isEmpty());
    }

    /**
     * Delegates to the one-argument constructor; the marker argument is ignored.
     */
    public NeuralNetworkViewHolder(View itemView, DefaultConstructorMarker marker) {
        this(itemView);
    }

    public static final BucketsAdapter2 access$getAdapter$p(NeuralNetworkViewHolder holder) {
        return holder.adapter;
    }

    public NeuralNetworkViewHolder(View itemView) {
        super(itemView);
        this.itemView = itemView;
        this.adapter = new BucketsAdapter2();
        Delegates delegates = Delegates.INSTANCE;
        // The choice starts as a new SingleChoice, and both listeners start as null until their
        // setters are called.
        Choice.SingleChoice singleChoice = new Choice.SingleChoice<>(false);
        this.choice = new SelectedChoiceProperty(singleChoice, singleChoice, this);
        Delegates delegates2 = Delegates.INSTANCE;
        this.onClickListener = new SeeAllBinding(null, null, this);
        Delegates delegates3 = Delegates.INSTANCE;
        this.onBucketImageClickListener = new ObservableBinding(null, null, this);
        Context context = itemView.getContext();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // Orientation 0 is horizontal and false means not reversed, which gives a left-to-right
        // row.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 0, false));
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        recyclerView.setItemAnimator(new NoChangeItemAnimator());
        ((RecyclerView) findViewById(R.id.recyclerView)).setHasFixedSize(true);
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The touch listener gets the material_4 inset in pixels, and the spacing decoration below
        // gets the material_8 inset, both resolved for the current screen density.
        int i = context.getResources().getDimensionPixelSize(R.dimen.content_inset_material_4);
        ScrollTouchListener targetItemTouchListener = new ScrollTouchListener(i);
        ((RecyclerView) findViewById(R.id.recyclerView)).addOnItemTouchListener(targetItemTouchListener);
        i = context.getResources().getDimensionPixelSize(R.dimen.content_inset_material_8);
        ItemSpacingDecoration targetItemDecoration = new ItemSpacingDecoration(i);
        ((RecyclerView) findViewById(R.id.recyclerView)).addItemDecoration(targetItemDecoration);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recyclerView");
        // The adapter is attached last, after the layout manager, animator, touch listener and
        // decoration are in place.
        recyclerView.setAdapter(this.adapter);
    }

    @Override
    public View getContainerView() {
        return this.itemView;
    }

    public final void setOnBucketImageClickListener(Function1<? super BucketImage, Unit> listener) {
        this.onBucketImageClickListener.setValue(this, PROPERTIES[2], listener);
    }

    public final void setOnClickListener(Function0<Unit> listener) {
        this.onClickListener.setValue(this, PROPERTIES[1], listener);
    }

    public final void setChoice(Choice<BucketImage> choice) {
        Intrinsics.checkNotNullParameter(choice, "<set-?>");
        this.choice.setValue(this, PROPERTIES[0], choice);
    }

    public static final class Companion {
        /**
         * Inflates the row layout with attachToRoot false, since RecyclerView attaches the view
         * itself, and wraps it in a new holder.
         */
        public final NeuralNetworkViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(inflater, "inflater");
            Intrinsics.checkNotNullParameter(parent, "parent");
            View view = inflater.inflate(R.layout.list_item_neural_network, parent, false);
            Object properties = NeuralNetworkViewHolder.PROPERTIES;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            return new NeuralNetworkViewHolder(view, null);
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    static {
        KProperty[] propertyArray = new KProperty[3];
        MutablePropertyReference1Impl choiceProperty = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(NeuralNetworkViewHolder.class), "choice",
                "getChoice()Lcom/mitavik/mobile/widgets/recyclerview/Choice;");
        Reflection.mutableProperty1(choiceProperty);
        propertyArray[0] = choiceProperty;
        MutablePropertyReference1Impl clickProperty = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(NeuralNetworkViewHolder.class), "onClickListener",
                "getOnClickListener()Lkotlin/jvm/functions/Function0;");
        Reflection.mutableProperty1(clickProperty);
        propertyArray[1] = clickProperty;
        MutablePropertyReference1Impl imageClickProperty = new MutablePropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(NeuralNetworkViewHolder.class), "onBucketImageClickListener",
                "getOnBucketImageClickListener()Lkotlin/jvm/functions/Function1;");
        Reflection.mutableProperty1(imageClickProperty);
        propertyArray[2] = imageClickProperty;
        PROPERTIES = propertyArray;
        Companion = new Companion(null);
    }

    public final View itemView;
    /**
     * Map from view id to the view found for it, created on first use; see findViewById.
     */
    public HashMap viewCache;
    public final BucketsAdapter2 adapter;
    public final ReadWriteProperty choice;
    public final ReadWriteProperty onClickListener;
    public final ReadWriteProperty onBucketImageClickListener;
    public static final Companion Companion;

    /**
     * Looks up each child of the container view once per id and serves later calls from viewCache.
     * A missing view is stored as null, and since get then returns null again, that id is searched
     * anew on every call. Returns null without caching when there is no container view.
     */
    public View findViewById(int targetId) {
        if (this.viewCache == null)
            this.viewCache = new HashMap();
        View targetView = (View) this.viewCache.get(targetId);
        if (targetView == null) {
            View containerView = this.getContainerView();
            if (containerView == null)
                return null;
            targetView = containerView.findViewById(targetId);
            this.viewCache.put(targetId, targetView);
        }
        return targetView;
    }
}
