/*
 * Static helpers over java.util collections; filter edits a collection in place so that only the
 * elements a Predicate accepts remain.
 */
package com.mitavik.mobile;

import java.util.Collection;
import java.util.Iterator;

/** Algorithms over collections. */
public final class CollectionsAlgorithms {

    private CollectionsAlgorithms() {
    }

    /** Removes from the collection every element that the predicate does not accept. */
    public static <T> void filter(Predicate<? super T> predicate, Collection<T> collection) {
        // Removing through the iterator keeps the loop valid during removal; the collection's
        // iterator must support remove.
        for (Iterator<T> iterator = collection.iterator(); iterator.hasNext(); ) {
            if (!predicate.apply(iterator.next())) {
                iterator.remove();
            }
        }
    }
}
