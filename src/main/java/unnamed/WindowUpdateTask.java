/*
 * Runs as a named task. execute asks the connection's writer to send a window update for streamId
 * by increment. If that write throws IOException, the task passes the connection and exception to
 * Database.failConnection rather than throwing.
 */
package unnamed;

import java.io.IOException;

public class WindowUpdateTask extends NamedTask {
    public final Database connection;
    public final long increment;
    public final int streamId;

    public WindowUpdateTask(Database http2Connection, String format, Object[] args, int streamId, long windowSizeIncrement) {
        super(format, args);
        this.connection = http2Connection;
        this.streamId = streamId;
        this.increment = windowSizeIncrement;
    }

    @Override
    public void execute() {
        try {
            this.connection.writer.windowUpdate(this.streamId, this.increment);
        } catch (IOException e) {
            Database.failConnection(this.connection, e);
        }
    }
}
