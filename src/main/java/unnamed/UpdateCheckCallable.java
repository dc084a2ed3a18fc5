/*
 * Callable that runs the Repository's UpdateCheck and returns the boxed result of isUpdated() from
 * call.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class UpdateCheckCallable<V> implements Callable
{
	@Override
	public Object call() {
		return this.callCheck();
	}

	public final boolean callCheck() {
		// The check is fetched through Repository's static accessor on each call, so every call()
		// runs isUpdated again.
		UpdateCheck updateCheck = Repository.access$getUpdateCheck$p(UpdateCheckCallable.this.checker);
		return updateCheck.isUpdated();
	}

	public UpdateCheckCallable(Repository repository)
	{
		this.checker = repository;
	}

	public final Repository checker;
}
