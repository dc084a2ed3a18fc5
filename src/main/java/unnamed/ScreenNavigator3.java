/*
 * Sends screen navigation commands through the inherited router. showScreen wraps a screen key and
 * optional params in an immutable command and passes it to addHandlers. The static default method
 * applies a mask to stand in for an omitted params argument.
 */
package unnamed;

public final class ScreenNavigator3 extends MessageRouter {
    // Bit 2 of the mask means params was omitted and defaults to null.
    public static void showScreenDefault(ScreenNavigator3 screenNavigator3, String str, Object obj, int i, Object obj2) {
        // With i = 3, obj becomes null whatever was passed, and with i = 1 the passed obj is kept.
        if ((i & 2) != 0) {
            obj = null;
        }
        screenNavigator3.showScreen(str, obj);
    }

    public final void showScreen(String screen, Object params) {
        Intrinsics.byte_(screen, "screen");
        addHandlers(new ScreenCommand(screen, params));
    }

    public static final class ScreenCommand implements EmptyMarker {
        public final Object params;
        public final String screenKey;

        public ScreenCommand(String screenKey, Object params) {
            Intrinsics.byte_(screenKey, "screenKey");
            this.screenKey = screenKey;
            this.params = params;
        }

        public final Object getParams() {
            return this.params;
        }

        public final String getScreenKey() {
            return this.screenKey;
        }
    }
}
