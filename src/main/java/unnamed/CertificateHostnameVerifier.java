/*
 * Verifies a TLS peer's hostname against the subject alternative names of its first certificate.
 * verify sends IP-address hosts to an exact, case-insensitive comparison with IP entries (type 7).
 * Other hosts go to DNS entries (type 2), matched by matchHostname, which allows one leading
 * wildcard label. Every mismatch or parse problem ends in false rather than an exception.
 */
package unnamed;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertificateHostnameVerifier implements HostnameVerifier {

    /**
     * Shared instance; the class has no fields, so one object serves all callers.
     */
    public static final CertificateHostnameVerifier INSTANCE = new CertificateHostnameVerifier();

    /***
     * Returns all subject alt names: IP addresses followed by DNS names
     */
    public static List<String> getAllSubjectAltNames(X509Certificate certificate) {
        // Types 7 and 2 are the X.509 iPAddress and dNSName general-name tags, so IPs come first
        // in the result.
        List<String> subjectAltIPs = getSubjectAltNamesOfType(certificate, 7);
        List<String> subjectAltDNSNames = getSubjectAltNamesOfType(certificate, 2);
        List<String> result = new ArrayList<>(subjectAltIPs.size() + subjectAltDNSNames.size());
        result.addAll(subjectAltIPs);
        result.addAll(subjectAltDNSNames);
        return result;
    }

    /**
     * Checks whether {@code hostname} matches {@code pattern}. The pattern may
     * start with a single wildcard label ("*.").
     */
    public boolean matchHostname(String hostname, String pattern) {

        // A null, empty, dot-leading or double-dot-ending hostname or pattern falls through to
        // false.
        if (hostname != null && hostname.length() != 0
                && !hostname.startsWith(".")
                && !hostname.endsWith("..")) {
            if (pattern != null && pattern.length() != 0
                    && !pattern.startsWith(".")
                    && !pattern.endsWith("..")) {
                // Appending a trailing dot makes relative and absolute forms compare equal, e.g.
                // "example.com" and "example.com." both become "example.com.".
                if (!hostname.endsWith(".")) {
                    hostname = hostname + '.';
                }

                if (!pattern.endsWith(".")) {
                    pattern = pattern + '.';
                }

                // Only the pattern is lowercased here. matchDnsNames lowercases the hostname
                // before calling, so other callers must do the same.
                pattern = pattern.toLowerCase(Locale.US);
                if (!pattern.contains("*")) {
                    return hostname.equals(pattern);
                } else if (!pattern.startsWith("*.") || pattern.indexOf(42, 1) != -1) {
                    return false;
                } else if (hostname.length() < pattern.length()) {
                    return false;
                } else if ("*.".equals(pattern)) {
                    return false;
                } else {
                    String suffix = pattern.substring(1);
                    if (!hostname.endsWith(suffix)) {
                        return false;
                    } else {
                        // The wildcard may cover exactly one label. For "mail.example.com."
                        // against "*.example.com.", the suffix ".example.com." starts at 17 - 13 =
                        // 4, and "mail" holds no dot, so it matches. For "a.mail.example.com.",
                        // the start is 6 and a dot sits at index 1, so it fails.
                        int suffixStartIndexInHostname = hostname.length() - suffix.length();
                        return suffixStartIndexInHostname <= 0
                                || hostname.lastIndexOf('.', suffixStartIndexInHostname - 1) == -1;
                    }
                }
            }
        }
        return false;
    }

    public final boolean matchDnsNames(String hostname, X509Certificate certificate) {
        // Lowercasing here pairs with the pattern lowercasing in matchHostname, so the DNS
        // comparison ignores case.
        hostname = hostname.toLowerCase(Locale.US);
        List<String> dnsHosts = getSubjectAltNamesOfType(certificate, 2);
        for (String dnsHost : dnsHosts) {
            if (matchHostname(hostname, dnsHost)) {
                return true;
            }
        }
        return false;
    }

    public final boolean matchIpAddress(String hostname, X509Certificate certificate) {
        List<String> ips = getSubjectAltNamesOfType(certificate, 7);

        for (int i = 0, size = ips.size(); i < size; ++i) {
            // IP entries are compared as text, so an address must be written as in the certificate
            // apart from letter case.
            if (hostname.equalsIgnoreCase((String) ips.get(i))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        try {
            // Only the first peer certificate is checked. An SSLException from
            // getPeerCertificates, such as an unverified peer, yields false.
            return this.verify(hostname, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException e) {
            return false;
        }
    }

    public boolean verify(String hostname, X509Certificate x509Certificate) {
        // IP hosts are never matched against DNS entries, and other hosts never against IP
        // entries.
        return Util.isIpAddress(hostname)
                ? this.matchIpAddress(hostname, x509Certificate) :
                this.matchDnsNames(hostname, x509Certificate);
    }

    /**
     * Returns list of subjectAltNames of provided type
     *
     * @param cert        certificate
     * @param subjectType type value
     * @return list of names of the given type
     */
    public static List<String> getSubjectAltNamesOfType(X509Certificate cert, int subjectType) {
        List<String> result = new ArrayList<>();
        try {
            // getSubjectAlternativeNames returns null when the certificate has no SAN extension.
            // Each entry is a list holding the Integer type first and the value second.
            Collection<List<?>> subjectAltNames = cert.getSubjectAlternativeNames();
            if (subjectAltNames == null) {
                return Collections.emptyList();
            }
            for (List<?> subjectAltName : subjectAltNames) {
                // Malformed entries with fewer than two elements are skipped instead of failing
                // the whole lookup.
                if (subjectAltName == null || subjectAltName.size() < 2) {
                    continue;
                }
                Integer type = (Integer) subjectAltName.get(0);
                if (type == null || type != subjectType) {
                    continue;
                }
                String ip = (String) subjectAltName.get(1);
                if (ip != null) {
                    result.add(ip);
                }
            }
        } catch (CertificateParsingException e) {
            // A parse failure gives an empty list, which makes both match methods return false.
            return Collections.emptyList();
        }
        return result;
    }
}
