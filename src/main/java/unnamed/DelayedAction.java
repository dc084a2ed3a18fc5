/*
 * Named task that, when executed, calls writePing on its Database with false, 2 and 0.
 */
package unnamed;

public class DelayedAction extends NamedTask {
    public final Database view;

    public DelayedAction(Database aw, String str, Object... objArr) {
        super(str, objArr);
        this.view = aw;
    }

    @Override
    public void execute() {
        this.view.writePing(false, 2, 0);
    }
}
