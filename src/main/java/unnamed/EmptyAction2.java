/*
 * A shared function that takes no arguments, does nothing, and returns Unit.INSTANCE; super(0)
 * records its arity of zero.
 */
package unnamed;

public final class EmptyAction2 extends Lambda implements Function0 {
  public static final EmptyAction2 INSTANCE = new EmptyAction2();

  public EmptyAction2() {
    super(0);
  }

  public final void doNothing() {
  }

  @Override
  public Object invoke() {
    doNothing();
    return Unit.INSTANCE;
  }
}
