/*
 * Receives conversion data from the tracker and passes the map to whatever callback the owning
 * interactor holds at that moment. A null map is rejected, and if no callback is set the data is
 * dropped.
 */
package unnamed;

import java.util.Map;

public final class ConversionDataListener implements AppsFlyerTracker.ConversionListener {
   public final AppsFlyerInteractor owner;

   public ConversionDataListener(AppsFlyerInteractor owner) {
      this.owner = owner;
   }

   @Override
   public void onConversionDataReceived(Map<String, String> conversionData) {
      Intrinsics.checkNotNullParameter(conversionData, "conversionData");
      ConversionCallback callback = AppsFlyerInteractor.getCallback(owner);
      if (callback != null) {
         callback.onConversionDataReceived(conversionData);
      }

   }
}
