/*
 * No-op ScreenNavigator that accepts and ignores all three navigation calls, so it can be passed
 * wherever a navigator is required without causing navigation.
 */
package unnamed;

public class EmptyRouterListener implements ScreenNavigator {
    @Override
    public void openScreen(Screen screenRoute, ServiceScope serviceScope) {

    }

    @Override
    public void navigateTo(Class clazz, String tasksPacketName) {

    }

    @Override
    public void showAlert(Class clazz, String taskPacketView) {

    }
}
