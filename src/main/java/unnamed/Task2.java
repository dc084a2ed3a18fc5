/*
 * Unit of work that can be executed and cancelled.
 */
package unnamed;

public interface Task2 {
    void execute();
    void cancel();
}
