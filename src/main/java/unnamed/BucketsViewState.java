/*
 * Immutable snapshot of the buckets screen: app bar menu visibility, sort order, permission state,
 * the current image choice, the list rows, and the empty-view and hint flags. A changed state is
 * made as a new object with copy, copyWithDefaults or the mask constructor. equals and hashCode
 * cover all seven fields, so two states built from equal values compare equal. Rows are ListItem
 * subclasses: a NeuralNetworkItem holding InterestItem entries, or a BucketItem wrapping one
 * Bucket.
 */
package unnamed;

import java.util.List;

public final class BucketsViewState {
    public final boolean isAppBarMenuVisible;
    public final SortOrder sortOrder;
    public final PermissionState runtimePermissions;
    public final Choice<BucketImage> choice;
    /**
     * The list passed in is stored as given, so this state shares that list with whoever built it.
     */
    public final List<ListItem> items;
    public final boolean isEmptyViewVisible;
    public final boolean isNeuralNetworkHintVisible;

    /**
     * A null sortOrder, runtimePermissions, choice or items fails the not-null checks before any
     * field is set; the three booleans need no check.
     */
    public BucketsViewState(boolean isAppBarMenuVisible, SortOrder sortOrder, PermissionState runtimePermissions, Choice<BucketImage> choice, List<? extends ListItem> items, boolean isEmptyViewVisible, boolean isNeuralNetworkHintVisible) {
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        Intrinsics.checkNotNullParameter(runtimePermissions, "runtimePermissions");
        Intrinsics.checkNotNullParameter(choice, "choice");
        Intrinsics.checkNotNullParameter(items, "items");
        this.isAppBarMenuVisible = isAppBarMenuVisible;
        this.sortOrder = sortOrder;
        this.runtimePermissions = runtimePermissions;
        this.choice = choice;
        // The cast only narrows the generic type, and the same list object is kept.
        this.items = (List<ListItem>) items;
        this.isEmptyViewVisible = isEmptyViewVisible;
        this.isNeuralNetworkHintVisible = isNeuralNetworkHintVisible;
    }

    public final Choice<BucketImage> getChoice() {
        return this.choice;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public final List<ListItem> getItems() {
        return this.items;
    }

    public final PermissionState getRuntimePermissions() {
        return this.runtimePermissions;
    }

    public final SortOrder getSortOrder() {
        return this.sortOrder;
    }

    public final boolean isAppBarMenuVisible() {
        return this.isAppBarMenuVisible;
    }

    public final boolean isEmptyViewVisible() {
        return this.isEmptyViewVisible;
    }

    public final boolean isNeuralNetworkHintVisible() {
        return this.isNeuralNetworkHintVisible;
    }

    /**
     * Constructor with defaults. Each set bit in mask replaces the matching argument with a
     * default: bit 1 sets isAppBarMenuVisible to false, 2 sets sortOrder to BY_DATE, 4 sets
     * runtimePermissions to UNKNOWN, 16 sets items to an empty list, and 32 and 64 set the two
     * flags to false. Bit 8 has no default here, so choice is always taken from the argument.
     * Example: mask 18 (16 + 2) gives BY_DATE and an empty list and keeps every other argument.
     * The marker is ignored.
     */
    public BucketsViewState(boolean isAppBarMenuVisible, SortOrder sortOrder, PermissionState runtimePermissions, Choice choice, List items, boolean isEmptyViewVisible, boolean isNeuralNetworkHintVisible, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isAppBarMenuVisible, (mask & 2) != 0 ? SortOrder.BY_DATE : sortOrder, (mask & 4) != 0 ? PermissionState.UNKNOWN : runtimePermissions, choice, (mask & 16) != 0 ? Collections2.emptyList() : items, (mask & 32) != 0 ? false : isEmptyViewVisible, (mask & 64) != 0 ? false : isNeuralNetworkHintVisible);
    }

    /**
     * Partial copy. Each set mask bit keeps state's current value for that parameter and ignores
     * the argument, with bits in parameter order from 1 to 64 and bit 8 for choice. Mask 127 sets
     * all seven bits and returns a copy equal to state; mask 111 (127 without 16) replaces only
     * items. An argument whose bit is set is never read, so it may be null or a placeholder. The
     * last parameter is ignored.
     */
    public static BucketsViewState copyWithDefaults(BucketsViewState state, boolean isAppBarMenuVisible, SortOrder sortOrder, PermissionState runtimePermissions, Choice choice, List items, boolean isEmptyViewVisible, boolean isNeuralNetworkHintVisible, int mask, Object unused) {
        return state.copy((mask & 1) != 0 ? state.isAppBarMenuVisible : isAppBarMenuVisible, (mask & 2) != 0 ? state.sortOrder : sortOrder, (mask & 4) != 0 ? state.runtimePermissions : runtimePermissions, (mask & 8) != 0 ? state.choice : choice, (mask & 16) != 0 ? state.items : items, (mask & 32) != 0 ? state.isEmptyViewVisible : isEmptyViewVisible, (mask & 64) != 0 ? state.isNeuralNetworkHintVisible : isNeuralNetworkHintVisible);
    }

    /**
     * Builds a new state and leaves this one unchanged; it runs the same null checks as the
     * constructor.
     */
    public final BucketsViewState copy(boolean isAppBarMenuVisible, SortOrder sortOrder, PermissionState runtimePermissions, Choice<BucketImage> choice, List<? extends ListItem> items, boolean isEmptyViewVisible, boolean isNeuralNetworkHintVisible) {
        Intrinsics.checkNotNullParameter(sortOrder, "sortOrder");
        Intrinsics.checkNotNullParameter(runtimePermissions, "runtimePermissions");
        Intrinsics.checkNotNullParameter(choice, "choice");
        Intrinsics.checkNotNullParameter(items, "items");
        return new BucketsViewState(isAppBarMenuVisible, sortOrder, runtimePermissions, choice, items, isEmptyViewVisible, isNeuralNetworkHintVisible);
    }

    /**
     * True when o is this same object, or another BucketsViewState whose seven fields all match:
     * the booleans by ==, the other fields through Intrinsics.areEqual.
     */
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof BucketsViewState) {
                BucketsViewState other = (BucketsViewState) o;
                if (this.isAppBarMenuVisible == other.isAppBarMenuVisible && Intrinsics.areEqual(this.sortOrder, other.sortOrder) && Intrinsics.areEqual(this.runtimePermissions, other.runtimePermissions) && Intrinsics.areEqual(this.choice, other.choice) && Intrinsics.areEqual(this.items, other.items) && this.isEmptyViewVisible == other.isEmptyViewVisible && this.isNeuralNetworkHintVisible == other.isNeuralNetworkHintVisible) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Combines the seven fields in declaration order with a factor of 31, counting true as 1,
     * false as 0 and a null field as 0, so equal states hash equally. Example: with only
     * isAppBarMenuVisible true and every other hash 0, the 1 is multiplied by 31 six times, giving
     * 887503681. With only isNeuralNetworkHintVisible true, the result is 1.
     */
    public int hashCode() {
        boolean appBarMenuVisible = this.isAppBarMenuVisible;
        // Stays 1 for a true hint flag and is reset to 0 below when the flag is false.
        int neuralHintHash = 1;
        if (appBarMenuVisible) {
            appBarMenuVisible = true;
        }
        int appBarMenuHash = appBarMenuVisible ? 1 : 0;
        int afterAppBarMenu = appBarMenuHash * 31;
        // Stays 0 when items is null.
        int itemsHash = 0;
        int sortOrderHash = this.sortOrder != null ? this.sortOrder.hashCode() : 0;
        int afterSortOrder = 31 * (afterAppBarMenu + sortOrderHash);
        int permissionsHash = this.runtimePermissions != null ? this.runtimePermissions.hashCode() : 0;
        int afterPermissions = 31 * (permissionsHash + afterSortOrder);
        Choice<BucketImage> choice = this.choice;
        int choiceHash = choice != null ? choice.hashCode() : 0;
        int afterChoice = 31 * (afterPermissions + choiceHash);
        List<ListItem> items = this.items;
        if (items != null) {
            itemsHash = items.hashCode();
        }
        int afterItems = 31 * (afterChoice + itemsHash);
        boolean emptyViewVisible = this.isEmptyViewVisible;
        if (emptyViewVisible) {
            emptyViewVisible = true;
        }
        int emptyViewHash = emptyViewVisible ? 1 : 0;
        int afterEmptyView = (afterItems + emptyViewHash) * 31;
        boolean neuralHintVisible = this.isNeuralNetworkHintVisible;
        if (!neuralHintVisible) {
            neuralHintHash = neuralHintVisible ? 1 : 0;
        }
        return afterEmptyView + neuralHintHash;
    }

    public String toString() {
        return "BucketsViewState(isAppBarMenuVisible=" + this.isAppBarMenuVisible + ", sortOrder=" + this.sortOrder + ", runtimePermissions=" + this.runtimePermissions + ", choice=" + this.choice + ", items=" + this.items + ", isEmptyViewVisible=" + this.isEmptyViewVisible + ", isNeuralNetworkHintVisible=" + this.isNeuralNetworkHintVisible + ")";
    }

    /**
     * Base of the two row kinds; it holds no state, so each subclass carries its own data and
     * value equality.
     */
    public static abstract class ListItem {
        public ListItem() {
        }

        public /* synthetic */ ListItem(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Row holding the interest entries plus whether the see-all button is shown; equality
         * compares both.
         */
        public static final class NeuralNetworkItem extends ListItem {
            public final List<InterestItem> items;
            public final boolean isSeeAllButtonVisible;

            public NeuralNetworkItem(List<? extends InterestItem> items, boolean isSeeAllButtonVisible) {
                super(null);
                Intrinsics.checkNotNullParameter(items, "items");
                this.items = (List<InterestItem>) items;
                this.isSeeAllButtonVisible = isSeeAllButtonVisible;
            }

            public final List<InterestItem> getItems() {
                return this.items;
            }

            public final boolean isSeeAllButtonVisible() {
                return this.isSeeAllButtonVisible;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof NeuralNetworkItem) {
                        NeuralNetworkItem neuralNetworkItem = (NeuralNetworkItem) obj;
                        if (Intrinsics.areEqual(this.items, neuralNetworkItem.items) && this.isSeeAllButtonVisible == neuralNetworkItem.isSeeAllButtonVisible) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            public final NeuralNetworkItem copy(List<? extends InterestItem> items, boolean isSeeAllButtonVisible) {
                Intrinsics.checkNotNullParameter(items, "items");
                return new NeuralNetworkItem(items, isSeeAllButtonVisible);
            }

            /**
             * Example: an empty list, whose hash is 1, with the button visible gives 1 * 31 + 1 =
             * 32.
             */
            public int hashCode() {
                int hashCode = (this.items != null ? this.items.hashCode() : 0) * 31;
                boolean seeAllVisible = this.isSeeAllButtonVisible;
                if (seeAllVisible) {
                    seeAllVisible = true;
                }
                return hashCode + (seeAllVisible ? 1 : 0);
            }

            public String toString() {
                return "NeuralNetworkItem(items=" + this.items + ", isSeeAllButtonVisible=" + this.isSeeAllButtonVisible + ")";
            }
        }

        /**
         * Row wrapping a single Bucket; equality and the hash both come from the bucket alone.
         */
        public static final class BucketItem extends ListItem {
            public final Bucket bucket;

            public BucketItem(Bucket bucket) {
                super(null);
                Intrinsics.checkNotNullParameter(bucket, "bucket");
                this.bucket = bucket;
            }

            public final Bucket getBucket() {
                return this.bucket;
            }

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

            public int hashCode() {
                Bucket bucket = this.bucket;
                if (bucket != null) {
                    return bucket.hashCode();
                }
                return 0;
            }

            public String toString() {
                return "BucketItem(bucket=" + this.bucket + ")";
            }
        }
    }

    /**
     * Entries inside a NeuralNetworkItem: either an ImageItem or a Header.
     */
    public static abstract class InterestItem {
        public InterestItem() {
        }

        public /* synthetic */ InterestItem(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Image entry with a new-marker; it is equal to another entry only when both the image and
         * the flag match.
         */
        public static final class ImageItem extends InterestItem {
            public final BucketImage bucketImage;
            public final boolean isNew;

            public ImageItem(BucketImage bucketImage, boolean isNew) {
                super(null);
                Intrinsics.checkNotNullParameter(bucketImage, "bucketImage");
                this.bucketImage = bucketImage;
                this.isNew = isNew;
            }

            public final BucketImage getBucketImage() {
                return this.bucketImage;
            }

            public final boolean isNew() {
                return this.isNew;
            }

            public boolean equals(Object obj) {
                if (this != obj) {
                    if (obj instanceof ImageItem) {
                        ImageItem imageItem = (ImageItem) obj;
                        if (Intrinsics.areEqual(this.bucketImage, imageItem.bucketImage) && this.isNew == imageItem.isNew) {
                            return true;
                        }
                    }
                    return false;
                }
                return true;
            }

            /**
             * The image hash times 31, plus 1 when the entry is new.
             */
            public int hashCode() {
                BucketImage bucketImage = this.bucketImage;
                int hashCode = (bucketImage != null ? bucketImage.hashCode() : 0) * 31;
                boolean newFlag = this.isNew;
                if (newFlag) {
                    newFlag = true;
                }
                return hashCode + (newFlag ? 1 : 0);
            }

            public String toString() {
                return "ImageItem(bucketImage=" + this.bucketImage + ", isNew=" + this.isNew + ")";
            }
        }

        /**
         * Header has no fields and does not override equals, so two headers match only when they
         * are the same object; using the shared instance keeps lists that contain a header
         * comparable.
         */
        public static final class Header extends InterestItem {
            public static final Header instance = new Header();

            public Header() {
                super(null);
            }
        }
    }
}
