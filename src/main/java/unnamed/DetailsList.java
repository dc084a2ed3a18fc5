/*
 * Parses the JSON strings under "DETAILS_LIST" in a Bundle into PurchaseInfo entries tagged with
 * their source, and keeps them in a read-only list.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public final class DetailsList
{
  public final String source;
  
  public final List<PurchaseInfo> details;
  
  public DetailsList(String source, List<PurchaseInfo> details)
  {
    this.source = source;
    // This is an unmodifiable view: the caller's list is wrapped, not copied, so later changes to
    // it still show.
    this.details = Collections.unmodifiableList(details);
  }
  
  public static List<String> getDetailsList(Bundle bundle)
  {
    List<String> detailsList = bundle.getStringArrayList("DETAILS_LIST");
    // A missing key counts as no details and gives an empty result.
    if (detailsList == null) {
      return Collections.emptyList();
    }
    return detailsList;
  }
  
  public static DetailsList parse(Bundle bundle, String source)
    throws ExceptionWrapper
  {
    List<String> detailsList = getDetailsList(bundle);
    List<PurchaseInfo> details = new ArrayList<>(detailsList.size());
    for (String json : detailsList)
    {
      try
      {
        details.add(PurchaseInfo.fromJson(json, source));
      }
      catch (JSONException e)
      {
        // The first malformed entry stops parsing; no partial list is returned.
        throw new ExceptionWrapper(e);
      }
    }
    return new DetailsList(source, details);
  }
}
