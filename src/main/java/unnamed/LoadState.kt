package unnamed

/**
 * The images the card finder has found so far, the ones picked among them, whether more are left
 * and whether a scan is running.
 */
data class LoadState(
    val images: List<BucketImage> = emptyList(),
    val selected: Set<BucketImage> = emptySet(),
    val hasMore: Boolean = false,
    val isLoading: Boolean = false
)
