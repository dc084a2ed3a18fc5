/*
 * Interface with a back action and a call that returns a thread type.
 */
package unnamed;

public interface ScreenRouter {

    void showBack();

    ThreadType showShort();

}
