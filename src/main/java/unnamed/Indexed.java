/*
 * Contract for an element that tracks its index and parent container.
 */
package unnamed;

public interface Indexed {
    void addChild(IndexedContainer<?> container);

    int getIndex();

    IndexedContainer<?> getParent();

    void setIndex(int i);
}
