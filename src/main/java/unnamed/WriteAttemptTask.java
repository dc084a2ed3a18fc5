/*
 * NamedTask whose execute sends one command code and a callback to Database.writeCommand. An
 * IOException is handed to Database.handleFailure instead of propagating.
 */
package unnamed;

import java.io.IOException;

public class WriteAttemptTask extends NamedTask {
    public final Database database;
    public final int command;
    public final Operation safeCallback;

    public WriteAttemptTask(Database database, String name, Object[] args, int command, Operation safeCallback) {
        super(name,args);
        this.database = database;
        this.command = command;
        this.safeCallback = safeCallback;
    }

    @Override
    public void execute() {
        try {
            database.writeCommand(command, safeCallback);
        } catch (IOException e) {
            // Unchecked exceptions from writeCommand still reach the caller.
            Database.handleFailure(database, e);
        }
    }
}
