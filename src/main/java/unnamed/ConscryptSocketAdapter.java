/*
 * Platform variant for Android 10 and later that turns on TLS session tickets and sets ALPN
 * protocols through the public SSLSockets and SSLParameters APIs. buildIfSupported returns an
 * instance only when the SDK level is at least 29 and the platform parameters class loads by
 * reflection, and returns null otherwise. configureTlsExtensions then sets up each socket, and
 * getSelectedProtocol reads back the negotiated protocol.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.net.ssl.SSLSockets;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

/** Enables SSL session tickets and ALPN through the Android 10 SSL APIs. */
@SuppressLint("NewApi")
public class ConscryptSocketAdapter extends AndroidPlatform {

  public ConscryptSocketAdapter(Class<?> sslParametersClass) {
    // Passes only the parameters class to the base; the five other base arguments are null.
    super(sslParametersClass, null, null, null, null, null);
  }

  public static Platform buildIfSupported() {
    try {
      // Only available on Android 10 (API 29) and later
      if (getSdkInt() >= 29) {
        Class<?> sslParametersClass = Class.forName("com.android.org.conscrypt.SSLParametersImpl");
        return new ConscryptSocketAdapter(sslParametersClass);
      }
    } catch (ReflectiveOperationException ignored) {
    }

    // Null on older SDKs or when the class lookup fails, meaning this variant cannot be used.
    return null;
  }

  @SuppressLint("NewApi")
  @Override public void configureTlsExtensions(SSLSocket sslSocket, String hostname,
                                                 List<Protocol> protocols) {

    enableSessionTickets(sslSocket);

    SSLParameters sslParameters = sslSocket.getSSLParameters();
    List<String> alpnProtocolNames = Platform.alpnProtocolNames(protocols);
    // The parameters are fetched, given the names from Platform.alpnProtocolNames and set back,
    // because edits to a fetched SSLParameters object only take effect through setSSLParameters.
    sslParameters.setApplicationProtocols(alpnProtocolNames.toArray(new String[0]));
    sslSocket.setSSLParameters(sslParameters);
  }

  @Override public String getSelectedProtocol(SSLSocket socket) {
    String alpnResult = socket.getApplicationProtocol();
    // An empty string means no protocol was negotiated and is reported as null, as is a null
    // result; any other name is returned unchanged.
    return alpnResult != null && alpnResult.isEmpty() ? null : alpnResult;
  }

  public final void enableSessionTickets(SSLSocket sslSocket) {
    // Sockets the platform API does not support are skipped silently instead of failing.
    if (SSLSockets.isSupportedSocket(sslSocket)) {
      SSLSockets.setUseSessionTickets(sslSocket, true);
    }
  }
}
