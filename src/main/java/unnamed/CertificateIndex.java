/*
 * Indexes certificates by subject so pinCertificate can find which of them signed a given
 * certificate. It looks up the certificate's issuer name among the subjects, then tries each
 * matching public key until a signature check passes.
 */
package unnamed;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CertificateIndex
  implements CertificateMapper
{
  /**
   * Insertion-ordered map and sets, so candidates are tried in the order they were passed to the
   * constructor.
   */
  public final Map<X500Principal, Set<X509Certificate>> certificatesBySubject = new LinkedHashMap<>();
  
  public CertificateIndex(X509Certificate... certificates)
  {
    int count = certificates.length;
    int i = 0;
    while (i < count)
    {
      X509Certificate certificate = certificates[i];
      X500Principal subject = certificate.getSubjectX500Principal();
      Set<X509Certificate> existing = this.certificatesBySubject.get(subject);
      Set<X509Certificate> set = existing;
      // Several certificates can share a subject; they go into one set, and equal certificates
      // collapse into one entry.
      if (existing == null)
      {
        set = new LinkedHashSet<>(1);
        this.certificatesBySubject.put(subject, set);
      }
      set.add(certificate);
      i += 1;
    }
  }
  
  @Override
  public X509Certificate pinCertificate(X509Certificate certificate)
  {
    X500Principal issuer = certificate.getIssuerX500Principal();
    Set<X509Certificate> set = this.certificatesBySubject.get(issuer);
    // With no entry for the issuer, null is returned at once.
    if (set == null) {
      return null;
    }
    Iterator<X509Certificate> iterator = set.iterator();
    while (iterator.hasNext())
    {
      X509Certificate candidate = iterator.next();
      PublicKey publicKey = candidate.getPublicKey();
      try
      {
        // verify throws on a wrong key or a bad signature; the exception is caught and the next
        // candidate is tried.
        certificate.verify(publicKey);
        return candidate;
      }
      catch (Exception e) {}
    }
    return null;
  }
  
  @Override
  public boolean equals(Object other)
  {
    if (other == this) {
      return true;
    }
    // Equality and hash depend only on the indexed certificates.
    return (other instanceof CertificateIndex) && ((CertificateIndex)other).certificatesBySubject.equals(this.certificatesBySubject);
  }
  
  @Override
  public int hashCode()
  {
    return this.certificatesBySubject.hashCode();
  }
}
