/*
 * Subclasses LiveData with no added members.
 */
package unnamed;

import android.arch.lifecycle.LiveData;

public class ValueLiveData<T> extends LiveData<T>
{
}
