/*
 * Reads the issuer, subject, validity dates and X.509 form of an SslCertificate for the channel
 * handler, turning each validity Date into milliseconds since the epoch.
 */
package webview;

import android.net.http.SslCertificate;

import java.security.cert.X509Certificate;
import java.util.Date;

/** The calls that the UI side makes over the SslCertificate channels, on the shared certificates. */
public class SslCertificateHost {
    public final ApiRegistrar holder;

    public SslCertificateHost(ApiRegistrar holder) {
        this.holder = holder;
    }

    public SslCertificate.DName getIssuedBy(SslCertificate certificate) {
        return certificate.getIssuedBy();
    }

    public SslCertificate.DName getIssuedTo(SslCertificate certificate) {
        return certificate.getIssuedTo();
    }

    public Long getValidNotAfterMsSinceEpoch(SslCertificate certificate) {
        Date date = certificate.getValidNotAfterDate();
        // A certificate without this date yields null instead of failing; a not-after of
        // 2030-01-01 00:00:00 UTC gives 1893456000000.
        return date == null ? null : date.getTime();
    }

    public Long getValidNotBeforeMsSinceEpoch(SslCertificate certificate) {
        Date date = certificate.getValidNotBeforeDate();
        return date == null ? null : date.getTime();
    }

    public X509Certificate getX509Certificate(SslCertificate certificate) {
        return certificate.getX509Certificate();
    }
}
