/*
 * Declares a single mapping that takes an X.509 certificate and returns one.
 */
package unnamed;

import java.security.cert.X509Certificate;

public interface CertificateMapper {
    X509Certificate pinCertificate(X509Certificate x509Certificate);
}
