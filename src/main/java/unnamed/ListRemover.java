/*
 * When an entry is removed, looks up the ArrayList stored under key.id and removes the given
 * TransitionContext from it.
 */
package unnamed;

import java.util.ArrayList;

public class ListRemover extends Callback3 {
  public final MapKey key;
  public final Map2 store;

  public ListRemover(MapKey key, Map2 store)
  {
    this.key = key;
    this.store = store;
  }

  @Override
  public void onEntryRemoved(TransitionContext transitionContext) {
    ArrayList list = (ArrayList)this.store.get(this.key.id);
    list.remove(transitionContext);
  }
}
