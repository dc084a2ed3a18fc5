/*
 * When run, logs under the tag CopyDatabaseRepositoryImpl that the task's sourceFile was moved to
 * its targetFile, giving both absolute paths.
 */
package unnamed;

public final class CopyDatabaseTask implements Action {

    public final CopyToDestinationFunction task;

    @Override
    public final void run() {
        Logger3.log("CopyDatabaseRepositoryImpl", "File " + task.sourceFile.getAbsolutePath() + " has been moved to " + task.targetFile.getAbsolutePath());
    }

    public CopyDatabaseTask(CopyToDestinationFunction task) {
        this.task = task;
    }

}
