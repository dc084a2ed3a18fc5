package unnamed;

import android.os.Bundle;

/**
 * Request whose result is the "data" bundle of the reply, or an empty bundle if there is none.
 */
public final class BundleResponse extends IpcRequest<Bundle> {

  /**
   * bandwidthType is ignored; the superclass is always given 1.
   */
  public BundleResponse(int opCode, int bandwidthType, Bundle request) {
    super(opCode, 1, request);
  }

  @Override
  public final void onResult(Bundle response) {
    Bundle bundle = response.getBundle("data");
    complete(bundle == null ? Bundle.EMPTY : bundle);
  }

  @Override
  public final boolean isRetryable() {
    // Never retried.
    return false;
  }
}
