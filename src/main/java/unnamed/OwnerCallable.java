/*
 * When called, returns the items from HxComponent.getComponent for the stored owner, read at call
 * time rather than at construction.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

public final class OwnerCallable implements Callable {
	public final HxComponent owner;

	@Override
	public final List<ComponentItem> call() {
		return HxComponent.getComponent(this.owner).getItems();
	}

	public OwnerCallable(HxComponent owner) {
		this.owner = owner;
	}
}
