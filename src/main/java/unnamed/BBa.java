/*
 * A two-method contract with no state; implementations decide where the value lives.
 */
package unnamed;

/**
 * A delegate that reads (do__3) and writes (do__2) a property's value for the object that holds
 * it, under the name that some files use.
 */
public interface BBa<T, V> {
    V do__3(T thisRef, TBa property);

    void do__2(T thisRef, TBa property, V value);
}
