/*
 * Builds the next BucketsViewState from an image load result and the previous state. At most 20
 * loaded images become image items, each marked selected when it is in the source's selected set.
 * They go into a NeuralNetworkItem at the head of the list, and chosen images that are no longer
 * shown are deselected. All other fields are carried over.
 */
package unnamed

class BucketsStateReducer(private val source: ImagesLoadState.LoadState) : Function1<BucketsViewState, BucketsViewState> {

    override fun invoke(previousViewState: BucketsViewState): BucketsViewState {
        val images = source.images.take(INTERESTS_BUCKET_COUNT)
        val imageItems = images.map { BucketsViewState.InterestItem.ImageItem(it, source.selectedImages.contains(it)) }
        // For example, 5 images with hasMore get a trailing Header, but 25 images with hasMore are
        // cut to 20 and get none.
        val items = imageItems.plus(
            if (source.hasMore && imageItems.size < INTERESTS_BUCKET_COUNT) listOf(BucketsViewState.InterestItem.Header.instance) else emptyList()
        )
        // An empty image list never shows loading, even while scanning.
        val isLoading = source.isScanning && imageItems.isNotEmpty()

        val rawItems = previousViewState.items
        val updatedBuckets =
            if (rawItems.isNotEmpty() && rawItems[0] is BucketsViewState.ListItem.NeuralNetworkItem) {
                // The positional copy replaces the first two properties of the existing head and
                // keeps the rest of the list after it.
                listOf((rawItems[0] as BucketsViewState.ListItem.NeuralNetworkItem).copy(items, isLoading)).plus(rawItems.subList(1, rawItems.size))
            } else {
                // With no head item yet, a new one is prepended ahead of the existing items.
                listOf(BucketsViewState.ListItem.NeuralNetworkItem(items, isLoading)).plus(rawItems)
            }

        // Visible only while the albums are empty and no image is shown.
        val isEmptyVisible = previousViewState.isEmptyViewVisible && imageItems.isEmpty()
        // This is a var because each setSelected returns the Choice that the next deselect builds
        // on. For example, MultipleChoice {a, b} with only a shown deselects b.
        var updatedChoice = previousViewState.choice
        // Deselect every chosen image that is no longer among the shown images
        (when (val choice = updatedChoice) {
            is Choice.SingleChoice -> emptyList()
            is Choice.MultipleChoice -> choice.selectedItems.toList()
            is Choice.ItemChoice -> listOf(choice.selectedItem)
        }.filter { !images.contains(it) }).forEach { updatedChoice = updatedChoice.setSelected(it, false) }

        // The arguments are positional, so their order must follow the constructor. Only the
        // choice, the items and the empty flag change.
        return previousViewState.copy(
            previousViewState.isAppBarMenuVisible,
            previousViewState.sortOrder,
            previousViewState.runtimePermissions,
            updatedChoice,
            updatedBuckets,
            isEmptyVisible,
            previousViewState.isNeuralNetworkHintVisible
        )
    }

    companion object {
        private const val INTERESTS_BUCKET_COUNT = 20
    }

}
