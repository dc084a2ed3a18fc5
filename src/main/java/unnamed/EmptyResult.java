/*
 * Shared ViewState singleton with no payload; it passes null to its superclass.
 */
package unnamed;

public final class EmptyResult extends ViewState {
  public static final EmptyResult INSTANCE = new EmptyResult();

  public EmptyResult() {
    super(null);
  }
}
