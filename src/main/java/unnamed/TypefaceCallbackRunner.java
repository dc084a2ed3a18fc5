package unnamed;

import android.graphics.Typeface;

/**
 * Wraps delivery of a retrieved typeface in a Runnable so it can be posted to a handler or
 * executor.
 */
public class TypefaceCallbackRunner
  implements Runnable
{
  public final TypefaceResult callback;
  public final Typeface typeface;

  public TypefaceCallbackRunner(TypefaceResult callback, Typeface typeface)
  {
    this.callback = callback;
    this.typeface = typeface;
  }

  @Override
  public void run()
  {
    callback.onFontRetrieved(typeface);
  }
}
