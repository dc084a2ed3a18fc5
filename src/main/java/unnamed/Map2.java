package unnamed;

import android.support.v4.util.ArrayMap;

/**
 * A compact map: the support library's ArrayMap.
 */
public class Map2<K, V> extends ArrayMap<K, V> {
}
