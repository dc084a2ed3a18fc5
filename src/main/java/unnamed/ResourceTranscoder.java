/*
 * Implementations pair the conversion with an id string naming the transcoder.
 */
package unnamed;

/**
 * Converts a decoded resource into the type a target shows, such as a Bitmap into a Drawable.
 */
public interface ResourceTranscoder<Z, R> {
    Resource<R> transcode(Resource<Z> toTranscode);

    String getId();
}
