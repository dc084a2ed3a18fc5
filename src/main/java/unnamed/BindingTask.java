/*
 * Named task that, once executed, reports a connection change for the connection that owns the
 * stored reader. Its name and parameters go to the parent class.
 */
package unnamed;

public class BindingTask extends NamedTask {
    /**
     * Inner reader whose this$0 reference gives execute its connection.
     */
    public final Connection.Reader outer;

    public BindingTask(Connection.Reader outer, String name, Object ... parameters) {
        super(name, parameters);
        this.outer = outer;
    }

    @Override
    public void execute() {
        // Hands the reader's enclosing connection to that connection's listener.
        final Connection connection = this.outer.this$0;
        connection.listener.onConnectionChanged(connection);
    }
}
