/*
 * Callbacks a view receives on start, on each ResultEvent state, and on detach.
 */
package unnamed;

public interface ViewStateCallback {

    void onStart();

    void setState(ResultEvent event);

    void onDetach();
}
