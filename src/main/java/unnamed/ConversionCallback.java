/*
 * Takes one callback with the attribution key-value map.
 */
package unnamed;

import java.util.Map;

/**
 * Receives the install's attribution data once the attribution SDK has it.
 */
public interface ConversionCallback {
    void onConversionDataReceived(Map<String, String> conversionData);
}
