/*
 * Adapts a ResponseCallback2 to the wrapped conversion listener: only onResponseHeaders does work,
 * null-checking its map and passing it to onConversionDataReceived, while the body, URL and
 * request-header callbacks are ignored.
 */
package unnamed;

import java.util.Map;

public final class ConversionDataForwarder implements ResponseCallback2 {
  public final AppsFlyerTracker.ConversionListener callback;

  public ConversionDataForwarder(AppsFlyerTracker.ConversionListener callback) {
    this.callback = callback;
  }

  @Override
  public void onResponseHeaders(Map<String, String> conversionData) {
    RuntimeChecks.checkParameterNotNull(conversionData, "conversionData");
    callback.onConversionDataReceived(conversionData);
  }

  @Override
  public void onResponseBody(String responseBody) {
  }

  @Override
  public void onRequestUrl(String requestUrl) {
  }

  @Override
  public void onRequestHeaders(Map<String, String> headers) {
  }
}
