/*
 * CursorLoader that passes its constructor arguments straight through and changes only the
 * background load.
 */
package unnamed;

import android.content.Context;
import android.content.CursorLoader;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.SQLException;
import android.net.Uri;

public class SafeCursorLoader
  extends CursorLoader
{
  public SafeCursorLoader(Context paramContext, Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2)
  {
    super(paramContext, paramUri, paramArrayOfString1, paramString1, paramArrayOfString2, paramString2);
  }
  
  // Returns an empty cursor when there is no URI or the query fails.
  @Override
  public Cursor loadInBackground()
  {
    try
    {
      // The fallback cursor has the projection's columns and no rows, so callers can still read
      // column names.
      if (getUri() != null)
      {
        return super.loadInBackground();
      }
    }
    catch (SQLException localSQLException)
    {
      // Only SQLException is caught here; other exceptions from the query still propagate.
      Logger3.logException("SafeCursorLoader", "loadInBackground failed", localSQLException);
    }
    return new MatrixCursor(getProjection());
  }
}
