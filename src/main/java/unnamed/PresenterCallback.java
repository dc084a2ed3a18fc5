/*
 * A single-method callback that is handed an ImageBuffer on each event.
 */
package unnamed;

	public interface PresenterCallback {

	void onEvent(ImageBuffer imageBuffer);
}
