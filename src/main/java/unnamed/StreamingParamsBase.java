package unnamed;

/**
 * Base of the parameters of a segmented (streaming) encryption, such as {@link HkdfSegmentParams};
 * its callers only hold it.
 */
public abstract class StreamingParamsBase {
}
