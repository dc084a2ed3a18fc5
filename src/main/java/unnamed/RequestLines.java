package unnamed;

import java.net.Proxy;

public final class RequestLines {
  /**
   * Builds the request status line, like "GET / HTTP/1.1".
   */
  public static String buildRequestLine(Request request, Proxy.Type proxyType) {
      StringBuilder builder = new StringBuilder();
      builder.append(request.method());
      builder.append(' ');
      if (useAbsoluteForm(request, proxyType)) {
         builder.append(request.url());
      }
      else {
         // Origin form sends only the encoded path plus query, so "/foo?x=1" for a URL ending in
         // that; an empty query still adds "?".
         builder.append(requestPath(request.url()));
      }
      builder.append(" HTTP/1.1");
      return builder.toString();
   }

  public static String requestPath(HttpUrl url) {
      String path = url.encodedPath();
      String query = url.encodedQuery();
      // A null query means no "?" at all, while an empty query yields a trailing "?".
      if (query != null) {
         path = path + "?" + query;
      }
      return path;
   }

  /**
   * Returns true if the request line should contain the full URL with host
   * and port (like "GET http://android.com/foo HTTP/1.1") or only the path
   * (like "GET /foo HTTP/1.1").
   */
  public static boolean useAbsoluteForm(Request request, Proxy.Type proxyType) {
    // Only plain HTTP through an HTTP proxy gets the full URL; HTTPS through a proxy is tunnelled,
    // so it keeps the path form.
    return !request.isHttps() && proxyType == Proxy.Type.HTTP;
  }
}
