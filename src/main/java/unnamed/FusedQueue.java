/*
 * Marks a queue that can also be disposed and asked to fuse, where requestFusion answers with the
 * mode agreed on.
 */
package unnamed;

/**
 * A queue that an operator may drain in place of its items' signals, and dispose; requestFusion
 * returns the mode agreed on, 0 for none.
 */
public interface FusedQueue<T> extends SimpleQueue<T>, Disposable {
    int requestFusion(int mode);
}
