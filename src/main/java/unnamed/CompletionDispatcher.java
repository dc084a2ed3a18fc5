/*
 * Runs a dialog callback by reporting completion to its listener at once.
 */
package unnamed;

public final class CompletionDispatcher
    implements DialogCallback
{
  @Override
  public void execute(DialogCallback.Listener listener)
  {
    listener.onComplete();
  }
}
