/*
 * Builds a content-scheme Uri with providerId as the authority and providerName as its only path
 * segment.
 */
package unnamed;

import android.net.Uri;

public final class ContentUris
{
  public static Uri buildContentUri(String providerId, String providerName)
  {
    return new Uri.Builder().scheme("content").authority(providerId).appendPath(providerName).build();
  }
}
