/*
 * Queueable wrapper that pairs a runnable with a long time value and a task context. Running it
 * executes the runnable and then calls afterTask on the context. getTaskQueue reports the
 * context's task mode, and toString gives a debug form.
 */
package unnamed;

public final class BlockTask extends QueueNode<BlockTask> implements Runnable {
    public final Runnable block;
    public final long time;
    public final TaskContext taskContext;

    public BlockTask(final Runnable block, final long time, final TaskContext taskContext) {
        super();
        Intrinsics.checkNotNullParameter(block, "block");
        Intrinsics.checkNotNullParameter(taskContext, "taskContext");
        this.block = block;
        this.time = time;
        this.taskContext = taskContext;
    }

    public final TaskMode getTaskQueue() {
        return this.taskContext.getTaskMode();
    }

    @Override
    public void run() {
        // The finally block makes afterTask run whether the block returns or throws, and any
        // exception still propagates to the caller.
        try {
            this.block.run();
        }
        finally {
            this.taskContext.afterTask();
        }
    }

    @Override
    public String toString() {
        // Gives a form such as Task[Name@hexaddress, time, context].
        return "Task[" + DebugStrings.classSimpleName(this.block) + '@' + DebugStrings.hexAddress(this.block) + ", " + this.time + ", " + this.taskContext + ']';
    }
}
