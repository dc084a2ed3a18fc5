/*
 * Background task that hands a newly opened stream to the connection's listener. If the listener
 * throws IOException, the failure is logged and the stream is closed.
 */
package unnamed;

import java.io.IOException;

/**
 * A task that passes a new stream to the connection's listener.
 */
public class Http2ListenerTask extends NamedRunnable {
    public final Database.Connection connection;
    public final Http2Stream stream;

    public Http2ListenerTask(Database.Connection connection, String format, Object[] args, Http2Stream stream) {
        super(format, args);
        this.connection = connection;
        this.stream = stream;
    }

    @Override public void execute() {
        try {
            // Only IOException is caught here, so any other exception from the listener leaves
            // this method.
            connection.database.listener.onStream(stream);
        } catch (IOException e) {
            // The message includes the connection's name so the failing connection can be found in
            // the log.
            Platform.get().log(4, "Http2Connection.Listener failure for " + connection.database.name, e);
            try {
                // The stream is closed with PROTOCOL_ERROR so the peer learns the stream has
                // failed.
                stream.close(Operation.PROTOCOL_ERROR, e);
            } catch (IOException ignored) {
            }
        }
    }
}
