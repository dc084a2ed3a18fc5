package unnamed;

public final class CopyDatabaseTask implements Iua {

    public final CopyDatabaseRepositoryImpl task;

    @Override
    public final void run() {
        // This only logs the move; the copy itself happens elsewhere.
        Logger2.log("CopyDatabaseRepositoryImpl", "File " + task.sourceFile.getAbsolutePath() + " has been moved to " + task.targetFile.getAbsolutePath());
    }

    public CopyDatabaseTask(CopyDatabaseRepositoryImpl task) {
        this.task = task;
    }

}
