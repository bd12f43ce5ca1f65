/*
 * Indexes trusted CA certificates by subject name so that the CA which issued a given certificate
 * can be found. A lookup first narrows the candidates by the certificate's issuer name. It then
 * verifies the signature against each candidate's public key and returns the first CA that passes.
 * Equality and the hash code depend only on the index map.
 */
package security.trust;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateStore implements TrustRootIndex {
    /**
     * Maps each X500Principal subject to a LinkedHashSet of certificates; insertion order decides
     * the order in which candidates are tried.
     */
    public final LinkedHashMap certsByIssuer;

    /**
     * 构造方法，将 CA 证书集合转换为基于主体 X500Principal 的映射集合。
     * 如果多个 CA 证书拥有相同的主体，则将它们归并在同一个集合中。
     * @param caCerts 受信任的 CA 证书
     */
    public CaCertificateStore(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");
        this.certsByIssuer = new LinkedHashMap();
        for (X509Certificate caCert : caCerts) {
            // 获取 X500 主体
            X500Principal subject = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
            // 处理映射表
            Set<X509Certificate> certs = (Set) certsByIssuer.get(subject);
            if (certs == null) {
                certs = new LinkedHashSet();
                certsByIssuer.put(subject, certs);
            }
            // The set ignores a certificate equal to one already present, so a duplicate in
            // caCerts is stored once.
            certs.add(caCert);
        }
    }

    /**
     * {@inheritDoc}
     * @param toVerify 待验证的证书
     */
    @Override
    public final X509Certificate findByIssuerAndSignature(X509Certificate toVerify) {
        X500Principal issuer = toVerify.getIssuerX500Principal();
        // Matching by name alone is not enough; several CAs can share a subject (for example, two
        // certificates with one subject and different keys), hence the signature check.
        Set<X509Certificate> issuersCerts = (Set<X509Certificate>) certsByIssuer.get(issuer);
        if (issuersCerts != null) {
            for (X509Certificate issuerCert : issuersCerts) {
                try {
                    toVerify.verify(issuerCert.getPublicKey());
                    return issuerCert;
                } catch (Exception e) {
                    continue;
                }
            }
        }
        // null means that no CA with the issuer's name verified the signature, including when the
        // name is not indexed at all.
        return null;
    }

    @Override
    public final boolean equals(Object other) {
        return other == this ||
                (other instanceof CaCertificateStore) &&
                        Intrinsics.areEqual(((CaCertificateStore) other).certsByIssuer, certsByIssuer);
    }

    @Override
    public final int hashCode() {
        return certsByIssuer.hashCode();
    }
}
