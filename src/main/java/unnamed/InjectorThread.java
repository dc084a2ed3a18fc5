/*
 * Once started, runs the stored ContextInitializer's initialize with the stored Context on this
 * separate thread.
 */
package unnamed;

import android.content.Context;

public class InjectorThread extends Thread {
	public InjectorThread(final ContextInitializer injector, final Context context) {
		this.injector = injector;
		this.context = context;
	}

	@Override
	public void run() {
		this.injector.initialize(this.context);
	}

	public final ContextInitializer injector;
	public final Context context;
}
