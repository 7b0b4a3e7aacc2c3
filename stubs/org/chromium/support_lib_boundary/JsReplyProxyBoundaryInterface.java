// Stand-in for the WebView support library's boundary: the proxy that answers the frame that posted a message.
package org.chromium.support_lib_boundary;

public interface JsReplyProxyBoundaryInterface extends IsomorphicObjectBoundaryInterface {
}
