package unnamed;

import java.io.File;
import java.util.List;

public final class ImageFilters {
    /**
     * Factory of LoadState reducers. Each returns a function from the previous state to the next
     * one.
     */
    public static final ImageFilters INSTANCE = new ImageFilters();


    /**
     * Some factories return shared singletons, and others return a new reducer that captures its
     * argument.
     */
    public final Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> identity() {
        return IdentityReducer.INSTANCE;
    }

    public final Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> autoFocus(final boolean state) {
        return new AutoFocusReducer(state);
    }

    public final Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> autoEnhance(final boolean state) {
        return new AutoEnhanceReducer(state);
    }

    public final Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> reset() {
        return ClearFiltersReducer.INSTANCE;
    }

    public final Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> cropToImage(BucketImage bucketImage) {
        Intrinsics.checkParameterIsNotNull(bucketImage, "image");
        return new CropReducer(bucketImage);
    }

    public final Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> noop() {
        return ResetStateReducer2.instance;
    }

    public final Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> rotateImage(BucketImage bucketImage) {
        Intrinsics.checkParameterIsNotNull(bucketImage, "image");
        return new SelectLanguageReducer(bucketImage);
    }

    public final Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> flipImage(BucketImage image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        return new AddItemReducer(image);
    }

    public final Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> fromFile(File file) {
        Intrinsics.checkParameterIsNotNull(file, "file");
        return new RemoveFileReducer(file);
    }

    public final Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> withOriginal(BucketImage image) {
        Intrinsics.checkParameterIsNotNull(image, "image");
        return new OriginalImageFilter(image);
    }

    /**
     * Adds the image if it is not already present and widens the min and max size range to include
     * it.
     */
    public static final class OriginalImageFilter
            implements Function1<ImageSelectionModel.LoadState, ImageSelectionModel.LoadState> {
        public final BucketImage image;

        @Override
        public ImageSelectionModel.LoadState invoke(ImageSelectionModel.LoadState previousState) {
            Intrinsics.checkParameterIsNotNull(previousState, "previousState");
            List previousImages = previousState.getImages();
            // Duplicates are skipped by equals, so applying this twice leaves the image list
            // unchanged.
            List newImages = !previousImages.contains(image) ? StreamUtils.plus(previousImages, image)
                    : previousImages;
            // The mask 95 tells copy$default which positions keep the previous state's values.
            // Only the list and the two size bounds are taken from the given arguments.
            return ImageSelectionModel.LoadState
                    .copy$default(previousState, false, false, false, false,
                            false, newImages, null,
                            Math.max(previousState.getMaxSize(), image.getSize()),
                            Math.min(previousState.getMinSize(), image.getSize()), 95, null);
        }

        public OriginalImageFilter(BucketImage image) {
            Intrinsics.checkParameterIsNotNull(image, "image");

            this.image = image;
        }
    }
}
