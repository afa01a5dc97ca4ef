/*
 * Finds the CA certificate that signed a given certificate. The constructor groups the supplied CA
 * certificates by their subject name. findIssuer then looks up the group whose name equals the
 * subject's issuer name and returns the first member whose public key verifies the subject's
 * signature.
 */
package trust.chain;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import util.NullChecks;

public final class CaCertificateStore implements TrustAnchorFinder {
    /**
     * Keyed by each CA's subject principal, in the order first seen; certificates sharing a
     * subject keep their insertion order, and equal certificates are stored only once.
     */
    public final Map<X500Principal, Set<X509Certificate>> certificatesByIssuer;

    public CaCertificateStore(X509Certificate... caCerts) {
        Map linkedHashMap = new LinkedHashMap();
        int index = 0;
        int length = caCerts.length;
        while (index < length) {
            X509Certificate caCert = caCerts[index];
            X500Principal subjectX500Principal = caCert.getSubjectX500Principal();
            Object existingSet = linkedHashMap.get(subjectX500Principal);
            if (existingSet == null) {
                existingSet = new LinkedHashSet();
                linkedHashMap.put(subjectX500Principal, existingSet);
            }
            ((Set) existingSet).add(caCert);
            ++index;
        }
        this.certificatesByIssuer = linkedHashMap;
    }

    @Override
    public X509Certificate findIssuer(X509Certificate subject) {
        X509Certificate foundCert = null;
        // A missing key, a store built from zero CAs, or no verifying candidate all give null.
        X500Principal issuerX500Principal = subject.getIssuerX500Principal();
        Iterable certificates = this.certificatesByIssuer.get(issuerX500Principal);
        if (certificates == null) {
            return foundCert;
        }
        Iterator iterator = certificates.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Object candidate = iterator.next();
            X509Certificate nextCert = ((X509Certificate) candidate);
            boolean verified = false;
            try {
                subject.verify(nextCert.getPublicKey());
                verified = true;
            } catch (Exception ignored) {
                verified = false;
            }
            if (verified) {
                foundCert = ((X509Certificate) candidate);
                break;
            }
        } while (true);
        return foundCert;
    }

    @Override
    public boolean equals(Object other) {
        // Two stores are equal when their maps are equal, which matches hashCode below.
        return other == this || other instanceof CaCertificateStore && NullChecks.areEqual(((CaCertificateStore) other).certificatesByIssuer, this.certificatesByIssuer);
    }

    @Override
    public int hashCode() {
        return this.certificatesByIssuer.hashCode();
    }
}
