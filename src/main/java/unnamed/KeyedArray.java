package unnamed;

import android.support.v4.util.LongSparseArray;

/**
 * Values keyed by long ids: the support library's LongSparseArray.
 */
public class KeyedArray<E> extends LongSparseArray<E> {
}
