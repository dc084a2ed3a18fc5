/*
 * Checked exception with a message only, so callers must catch or declare it.
 */
package unnamed;

/** Thrown when a card image can't be cropped or enhanced. */
public class ImageProcessingException extends Exception {
    public ImageProcessingException(String message) {
        super(message);
    }
}
