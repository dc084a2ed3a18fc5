/*
 * Base for tasks with a fixed width and height, which subclasses apply to a TaskTarget.
 */
package unnamed;

abstract public class SizedTask {

    public final int width;
    public final int height;

    public SizedTask(final int width, final int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void applyTo(TaskTarget target);

}
