/*
 * Adapts an X509TrustManager to OkHttp's TrustRootIndex by invoking a reflected lookup method on
 * it and returning the trusted certificate of the anchor it finds. As a data class, equality and
 * hashing come from both the trust manager and the method.
 */
package app.util

import okhttp3.internal.tls.TrustRootIndex
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.security.cert.TrustAnchor
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

data class CustomTrustRootIndex(
    val trustManager: X509TrustManager,
    val findByIssuerAndSignatureMethod: Method
) : TrustRootIndex {

    override fun findByIssuerAndSignature(cert: X509Certificate): X509Certificate? {
        return try {
            // When the invoked method throws, the error surfaces as InvocationTargetException and
            // is reported as no trusted issuer (null). An access failure is raised as
            // AssertionError.
            val trustAnchor = findByIssuerAndSignatureMethod.invoke(trustManager, cert) as TrustAnchor
            trustAnchor.trustedCert
        } catch (e: IllegalAccessException) {
            throw AssertionError("unable to get issues and signature", e)
        } catch (e: InvocationTargetException) {
            null
        }
    }
}
