/*
 * A single-method test that CollectionsAlgorithms.filter calls once for each element.
 */
package com.mitavik.mobile;

/** A test on one value. */
public interface Predicate<T> {
    boolean apply(T value);
}
