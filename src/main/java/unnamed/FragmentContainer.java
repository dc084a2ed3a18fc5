/*
 * Abstract host that subclasses implement to find views by id and report whether they are active.
 * createFragment builds a Fragment2 from a class name and an arguments bundle through
 * Fragment2.instantiate.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public abstract class FragmentContainer
{
  public abstract View findView(int id);

  public abstract boolean isActive();

  public Fragment2 createFragment(Context context, String name, Bundle bundle){
    return Fragment2.instantiate(context, name, bundle);
  }
}
