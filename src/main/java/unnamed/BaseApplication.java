package unnamed;

import android.app.Application;

/**
 * Base class of the app's Application, AppComponent.
 */
public class BaseApplication extends Application {
}
