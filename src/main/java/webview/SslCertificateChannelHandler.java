/*
 * Answers one SslCertificate channel. The message is a list whose first element is the
 * certificate, and n picks which SslCertificateHost getter runs. The reply is a one-element list
 * holding the getter's value, or the error list from WebViewChannelHandler.wrapError when anything
 * throws.
 */
package webview;

import android.net.http.SslCertificate;

import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;

import messaging.BinaryMessenger;

/** The handler of one SslCertificate channel: number n picks the api call, answered as WebViewChannelHandler does. */
public class SslCertificateChannelHandler implements BinaryMessenger.MessageHandler<Object> {
    private final SslCertificateHost api;
    private final int n;

    public SslCertificateChannelHandler(SslCertificateHost api, int n) {
        this.api = api;
        this.n = n;
    }

    @Override
    public void onMessage(Object message, Consumer<Object> reply) {
        Object result = null;
        try {
            // The casts sit inside the try, so a message that is not a list, or whose first
            // element is not a certificate, is answered as an error.
            SslCertificate certificate = (SslCertificate) ((List<?>) message).get(0);
            // An n outside 0 to 4 matches no case and is answered with [null].
            switch (n) {
                case 0: result = api.getIssuedBy(certificate); break;
                case 1: result = api.getIssuedTo(certificate); break;
                case 2: result = api.getValidNotAfterMsSinceEpoch(certificate); break;
                case 3: result = api.getValidNotBeforeMsSinceEpoch(certificate); break;
                case 4: result = api.getX509Certificate(certificate); break;
            }
        } catch (Throwable e) {
            reply.accept(WebViewChannelHandler.wrapError(e));
            return;
        }
        reply.accept(Collections.singletonList(result));
    }
}
