/*
 * Converts a map's entries into a list of key-value pairs, in the map's own entry iteration order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MapUtils2 {
    public static final <K, V> List<Pair<K, V>> toPairList( Map<? extends K, ? extends V> $this$toList ) {
        Intrinsics.checkParameterIsNotNull( $this$toList, "$this$toList" );
        // An empty map returns Collections2.emptyList() without creating an iterator.
        if ( $this$toList.size() == 0 ) {
            return Collections2.emptyList();
        }
        Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = $this$toList.entrySet().iterator();
        if ( !iterator.hasNext() ) {
            // The iterator is checked again in case it yields nothing despite the size check.
            return Collections2.emptyList();
        }
        Map.Entry<? extends K, ? extends V> entry = iterator.next();
        if ( !iterator.hasNext() ) {
            // A single entry goes to CollectionUtils.listOf instead of allocating an ArrayList.
            return CollectionUtils.listOf( new Pair<K, V>( entry.getKey(), entry.getValue() ) );
        }
        // Two or more entries: for example, {a=1, b=2} yields [(a,1), (b,2)] in a list pre-sized
        // to the map size.
        ArrayList<Pair<K, V>> list = new ArrayList<>( $this$toList.size() );
        list.add( new Pair<K, V>( entry.getKey(), entry.getValue() ) );
        do {
            Map.Entry<? extends K, ? extends V> next = iterator.next();
            list.add( new Pair<K, V>( next.getKey(), next.getValue() ) );
        } while ( iterator.hasNext() );
        return list;
    }

}
