/*
 * Contract every crop drag handler meets: the crop view calls start, then move for each touch
 * move, then cancel.
 */
package unnamed;

/**
 * One drag on the crop widget (a corner, an edge or the whole quad): started on touch down, moved
 * with each touch move (the touch point and the move's distance, in image units), ended on touch
 * up.
 */
public interface DragOperation {
    void start();

    /** Returns true when the drag changed the crop edges. */
    boolean move(float x, float y, float dx, float dy);

    void cancel();
}
