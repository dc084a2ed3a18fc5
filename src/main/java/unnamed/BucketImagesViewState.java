/*
 * Immutable snapshot of what the bucket images screen shows: the spinner entries and selected
 * bucket, menu and empty-view flags, sort order, permission state, current choice and list rows. A
 * change is made by building a new instance, either through copy or through
 * copyWithDefaults$default. copyWithDefaults$default keeps each field whose mask bit is set and
 * takes the passed value for the rest. equals and hashCode cover all ten fields, so one state can
 * be compared with another by content.
 */
package unnamed;

import java.util.List;

public final class BucketImagesViewState {

    public final Choice<BucketImage> choice;
    /**
     * Rows in display order, made of ViewItem values such as Header, ImageItem and Placeholder;
     * never null, because the constructor checks it.
     */
    public final List<ViewItem> items;
    public final boolean isAppBarMenuVisible;
    public final boolean isEmptyViewVisible;
    public final boolean isInterestItemTitleVisible;
    public final boolean isSpinnerVisible;
    public final PermissionState runtimePermissions;
    /**
     * Nullable: no constructor or copy checks it, and the mask constructor sets it to null when
     * bit 8 is set.
     */
    public final Long selectedBucketId;
    public final SortOrder sortOrder;
    /**
     * Non-null, because the constructor checks it; it holds SpinnerItem values such as AllBuckets
     * and BucketItem.
     */
    public final List<SpinnerItem> spinnerItems;

    /**
     * Spinner entries: AllBuckets is a shared singleton, and BucketItem wraps one Bucket and
     * compares by that Bucket.
     */
    public static abstract class SpinnerItem {

        public static final class AllBuckets extends SpinnerItem {

            /**
             * AllBuckets does not override equals, so equality is by identity; compare against
             * INSTANCE rather than a newly created object.
             */
            public static final AllBuckets INSTANCE = new AllBuckets();
            public AllBuckets() {
                super(null);
            }
        }

        public static final class BucketItem extends SpinnerItem {
            public final Bucket bucket;

            public BucketItem(Bucket bucket) {
                super(null);
                Intrinsics.checkParameterIsNotNull(bucket, "bucket");
                this.bucket = bucket;
            }

            public final Bucket getBucket() {
                return this.bucket;
            }

            @Override
            public String toString() {
                return "BucketItem(bucket=" + this.bucket + ")";
            }

            @Override
            public int hashCode() {
                Bucket bucket = this.bucket;
                return bucket != null ? bucket.hashCode() : 0;
            }

            /**
             * Equal when the other object is a BucketItem whose bucket is equal under
             * Intrinsics.areEqual; this matches hashCode, which hashes only the bucket.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof BucketItem) {
                        BucketItem bucketItem = (BucketItem) obj;
                        if (Intrinsics.areEqual(this.bucket, bucketItem.bucket)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }

        /**
         * The marker overload only forwards to the no-argument constructor; the subclasses reach
         * it by passing null to super.
         */
        public SpinnerItem() {
        }

        public SpinnerItem(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Row kinds for the images list: Header and Placeholder are singletons with identity equality,
     * and ImageItem wraps one BucketImage and compares by it.
     */
    public static abstract class ViewItem {

        public static final class Header extends ViewItem {

            public static final Header INSTANCE = new Header();
            public Header() {
                super(null);
            }
        }

        public static final class ImageItem extends ViewItem {
            public final BucketImage image;

            public ImageItem(BucketImage image) {
                super(null);
                Intrinsics.checkParameterIsNotNull(image, "image");
                this.image = image;
            }

            public final BucketImage getImage() {
                return this.image;
            }

            @Override
            public String toString() {
                return "ImageItem(image=" + this.image + ")";
            }

            @Override
            public int hashCode() {
                BucketImage image = this.image;
                return image != null ? image.hashCode() : 0;
            }

            /**
             * Same rule as BucketItem.equals: two ImageItems are equal exactly when their images
             * are equal, consistent with hashCode.
             */
            @Override
            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof ImageItem) {
                        ImageItem imageItem = (ImageItem) obj;
                        if (Intrinsics.areEqual(this.image, imageItem.image)) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }
        }

        public static final class Placeholder extends ViewItem {

            public static final Placeholder INSTANCE = new Placeholder();
            public Placeholder() {
                super(null);
            }
        }

        public ViewItem() {
        }

        public ViewItem(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Every reference parameter except selectedBucketId must be non-null or the checks throw. The
     * lists are stored as passed, with only a generic cast and no copy, so later changes to the
     * caller's lists show through this state.
     */
    public BucketImagesViewState(boolean isInterestItemTitleVisible, boolean isSpinnerVisible,
            List<? extends SpinnerItem> spinnerItems, Long selectedBucketId, boolean isAppBarMenuVisible,
            SortOrder sortOrder, PermissionState runtimePermissions, Choice<BucketImage> choice,
            List<? extends ViewItem> items, boolean isEmptyViewVisible) {
        Intrinsics.checkParameterIsNotNull(spinnerItems, "spinnerItems");
        Intrinsics.checkParameterIsNotNull(sortOrder, "sortOrder");
        Intrinsics.checkParameterIsNotNull(runtimePermissions, "runtimePermissions");
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        Intrinsics.checkParameterIsNotNull(items, "items");
        this.isInterestItemTitleVisible = isInterestItemTitleVisible;
        this.isSpinnerVisible = isSpinnerVisible;
        this.spinnerItems = (List<SpinnerItem>) spinnerItems;
        this.selectedBucketId = selectedBucketId;
        this.isAppBarMenuVisible = isAppBarMenuVisible;
        this.sortOrder = sortOrder;
        this.runtimePermissions = runtimePermissions;
        this.choice = choice;
        this.items = (List<ViewItem>) items;
        this.isEmptyViewVisible = isEmptyViewVisible;
    }

    public final Choice<BucketImage> getChoice() {
        return this.choice;
    }

    public final List<ViewItem> getItems() {
        return this.items;
    }

    public final PermissionState getRuntimePermissions() {
        return this.runtimePermissions;
    }

    public final Long getSelectedBucketId() {
        return this.selectedBucketId;
    }

    public final SortOrder getSortOrder() {
        return this.sortOrder;
    }

    public final List<SpinnerItem> getSpinnerItems() {
        return this.spinnerItems;
    }

    public final boolean isAppBarMenuVisible() {
        return this.isAppBarMenuVisible;
    }

    public final boolean isEmptyViewVisible() {
        return this.isEmptyViewVisible;
    }

    public final boolean isInterestItemTitleVisible() {
        return this.isInterestItemTitleVisible;
    }

    public final boolean isSpinnerVisible() {
        return this.isSpinnerVisible;
    }

    // Each set bit of mask selects the default value of the matching parameter.
    public BucketImagesViewState(boolean isInterestItemTitleVisible, boolean isSpinnerVisible, List spinnerItems,
            Long selectedBucketId, boolean isAppBarMenuVisible, SortOrder sortOrder,
            PermissionState runtimePermissions, Choice choice, List items, boolean isEmptyViewVisible, int mask,
            DefaultConstructorMarker defaultConstructorMarker) {
        // Bits follow parameter order: 1 is isInterestItemTitleVisible, 2 isSpinnerVisible, 4
        // spinnerItems, 8 selectedBucketId, and so on up to 512 for isEmptyViewVisible. Choice is
        // passed as given whatever the mask, so a null choice fails the main constructor's check.
        // Defaults are false, an empty list, null, BY_DATE and UNKNOWN. For example, mask 12 (4
        // plus 8) gives an empty spinnerItems and a null selectedBucketId and keeps the other
        // arguments.
        this((mask & 1) != 0 ? false : isInterestItemTitleVisible,
                (mask & 2) != 0 ? false : isSpinnerVisible,
                (mask & 4) != 0 ? Collections2.emptyList() : spinnerItems,
                (mask & 8) != 0 ? null : selectedBucketId,
                (mask & 16) != 0 ? false : isAppBarMenuVisible,
                (mask & 32) != 0 ? SortOrder.BY_DATE : sortOrder,
                (mask & 64) != 0 ? PermissionState.UNKNOWN : runtimePermissions,
                choice,
                (mask & 256) != 0 ? Collections2.emptyList() : items,
                (mask & 512) != 0 ? false : isEmptyViewVisible);
    }

    /**
     * Here a set bit means keep this state's field and ignore the argument; a clear bit takes the
     * argument. For example, mask 767 (1023 minus 256) keeps every field except items, which takes
     * the passed list. The merged values go through copy, so its non-null checks still apply.
     */
    public static BucketImagesViewState copyWithDefaults$default(BucketImagesViewState bucketImagesViewState,
            boolean isInterestItemTitleVisible, boolean isSpinnerVisible, List spinnerItems, Long selectedBucketId,
            boolean isAppBarMenuVisible, SortOrder sortOrder, PermissionState runtimePermissions, Choice choice,
            List items, boolean isEmptyViewVisible, int mask, Object obj) {
        if ((mask & 1) != 0) {
            isInterestItemTitleVisible = bucketImagesViewState.isInterestItemTitleVisible;
        }
        if ((mask & 2) != 0) {
            isSpinnerVisible = bucketImagesViewState.isSpinnerVisible;
        }
        if ((mask & 4) != 0) {
            spinnerItems = bucketImagesViewState.spinnerItems;
        }
        if ((mask & 8) != 0) {
            selectedBucketId = bucketImagesViewState.selectedBucketId;
        }
        if ((mask & 16) != 0) {
            isAppBarMenuVisible = bucketImagesViewState.isAppBarMenuVisible;
        }
        if ((mask & 32) != 0) {
            sortOrder = bucketImagesViewState.sortOrder;
        }
        if ((mask & 64) != 0) {
            runtimePermissions = bucketImagesViewState.runtimePermissions;
        }
        if ((mask & 128) != 0) {
            choice = bucketImagesViewState.choice;
        }
        if ((mask & 256) != 0) {
            items = bucketImagesViewState.items;
        }
        if ((mask & 512) != 0) {
            isEmptyViewVisible = bucketImagesViewState.isEmptyViewVisible;
        }
        return bucketImagesViewState.copy(isInterestItemTitleVisible, isSpinnerVisible, spinnerItems,
                selectedBucketId, isAppBarMenuVisible, sortOrder, runtimePermissions, choice, items,
                isEmptyViewVisible);
    }

    /**
     * Builds a new state instead of changing this one. A null spinnerItems, sortOrder,
     * runtimePermissions, choice or items fails the checks before construction.
     */
    public final BucketImagesViewState copy(boolean isInterestItemTitleVisible, boolean isSpinnerVisible,
            List<? extends SpinnerItem> spinnerItems, Long selectedBucketId, boolean isAppBarMenuVisible,
            SortOrder sortOrder, PermissionState runtimePermissions, Choice<BucketImage> choice,
            List<? extends ViewItem> items, boolean isEmptyViewVisible) {
        Intrinsics.checkParameterIsNotNull(spinnerItems, "spinnerItems");
        Intrinsics.checkParameterIsNotNull(sortOrder, "sortOrder");
        Intrinsics.checkParameterIsNotNull(runtimePermissions, "runtimePermissions");
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        Intrinsics.checkParameterIsNotNull(items, "items");
        return new BucketImagesViewState(isInterestItemTitleVisible, isSpinnerVisible, spinnerItems,
                selectedBucketId, isAppBarMenuVisible, sortOrder, runtimePermissions, choice, items,
                isEmptyViewVisible);
    }

    @Override
    public String toString() {
        return "BucketImagesViewState(isInterestItemTitleVisible=" + this.isInterestItemTitleVisible + ", isSpinnerVisible="
                + this.isSpinnerVisible + ", spinnerItems=" + this.spinnerItems + ", selectedBucketId=" + this.selectedBucketId
                + ", isAppBarMenuVisible=" + this.isAppBarMenuVisible + ", sortOrder=" + this.sortOrder + ", runtimePermissions="
                + this.runtimePermissions + ", choice=" + this.choice + ", items=" + this.items + ", isEmptyViewVisible="
                + this.isEmptyViewVisible + ")";
    }

    /**
     * Folds the fields in constructor order, multiplying the running value by 31 before adding
     * each field. A boolean adds 1 when true and 0 when false, and a null reference adds 0.
     */
    @Override
    public int hashCode() {
        int i = 1;
        int i2 = this.isInterestItemTitleVisible ? 1 : 0;
        if (i2 != 0) {
            i2 = 1;
        }
        i2 *= 31;
        int i3 = this.isSpinnerVisible ? 1 : 0;
        if (i3 != 0) {
            i3 = 1;
        }
        i2 = (i2 + i3) * 31;
        List list = this.spinnerItems;
        int i4 = 0;
        i2 = (i2 + (list != null ? list.hashCode() : 0)) * 31;
        Long l = this.selectedBucketId;
        i2 = (i2 + (l != null ? l.hashCode() : 0)) * 31;
        i3 = this.isAppBarMenuVisible ? 1 : 0;
        if (i3 != 0) {
            i3 = 1;
        }
        i2 = (i2 + i3) * 31;
        SortOrder sortOrder = this.sortOrder;
        i2 = (i2 + (sortOrder != null ? sortOrder.hashCode() : 0)) * 31;
        PermissionState permissionState = this.runtimePermissions;
        i2 = (i2 + (permissionState != null ? permissionState.hashCode() : 0)) * 31;
        Choice choice = this.choice;
        i2 = (i2 + (choice != null ? choice.hashCode() : 0)) * 31;
        list = this.items;
        if (list != null) {
            i4 = list.hashCode();
        }
        i2 = (i2 + i4) * 31;
        i3 = this.isEmptyViewVisible ? 1 : 0;
        // i starts at 1 and drops to 0 when isEmptyViewVisible is false, so two states that differ
        // only in that flag have hashes exactly 1 apart.
        if (i3 == 0) {
            i = i3;
        }
        return i2 + i;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares all ten fields, the same set hashCode uses: booleans with == and the rest with
        // Intrinsics.areEqual. The lists therefore compare element by element through List.equals.
        if (this != obj) {
            if (obj instanceof BucketImagesViewState) {
                BucketImagesViewState bucketImagesViewState = (BucketImagesViewState) obj;
                if (this.isInterestItemTitleVisible == bucketImagesViewState.isInterestItemTitleVisible) {
                    if ((this.isSpinnerVisible == bucketImagesViewState.isSpinnerVisible)
                            && Intrinsics.areEqual(this.spinnerItems, bucketImagesViewState.spinnerItems)
                            && Intrinsics.areEqual(this.selectedBucketId, bucketImagesViewState.selectedBucketId)) {
                        if ((this.isAppBarMenuVisible == bucketImagesViewState.isAppBarMenuVisible)
                                && Intrinsics.areEqual(this.sortOrder, bucketImagesViewState.sortOrder)
                                && Intrinsics.areEqual(this.runtimePermissions, bucketImagesViewState.runtimePermissions)
                                && Intrinsics.areEqual(this.choice, bucketImagesViewState.choice)
                                && Intrinsics.areEqual(this.items, bucketImagesViewState.items)) {
                            if (this.isEmptyViewVisible == bucketImagesViewState.isEmptyViewVisible) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }
}
