/*
 * Declares three navigation calls: open a screen within a scope, navigate to a class, and show an
 * alert.
 */
package unnamed;

public interface ScreenNavigator {

    void openScreen(Screen screen, ServiceScope serviceScope);

    void navigateTo(Class targetClass, String argString);

    void showAlert(Class targetClass, String argString);
}
