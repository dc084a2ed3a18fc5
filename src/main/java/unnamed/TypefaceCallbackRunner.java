/*
 * Runnable that hands a stored Typeface to a ResourcesCompat.FontCallback through onFontRetrieved,
 * so the delivery can be posted to a Handler.
 */
package unnamed;

import android.graphics.Typeface;
import android.support.v4.content.res.ResourcesCompat;

public class TypefaceCallbackRunner
  implements Runnable
{
  public final ResourcesCompat.FontCallback callback;
  public final Typeface typeface;

  public TypefaceCallbackRunner(ResourcesCompat.FontCallback callback, Typeface typeface)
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
