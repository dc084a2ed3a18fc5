/*
 * Abstract Throwable base with a Signal subclass whose shared INSTANCE skips capturing a stack
 * trace, so it can be thrown repeatedly without that cost.
 */
package unnamed;

public abstract class ControlFlowException extends Throwable {
  public ControlFlowException() {
  }

  public ControlFlowException(ConstructorMarker marker) {
    this();
  }

  public static final class Signal extends ControlFlowException {
    public static final Signal INSTANCE = new Signal();

    public Signal() {
      super((ConstructorMarker) null);
    }

    @Override
    public Throwable fillInStackTrace() {
      return this;
    }
  }
}
