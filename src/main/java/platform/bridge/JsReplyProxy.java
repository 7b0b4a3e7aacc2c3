package platform.bridge;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/** App-side peer of the WebView's reply proxy for the frame that posted a message. */
public final class JsReplyProxy {
    final JsReplyProxyBoundaryInterface boundary;

    public JsReplyProxy(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }
}
