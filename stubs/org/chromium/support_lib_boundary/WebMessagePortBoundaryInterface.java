// Stand-in for the WebView support library's boundary: a port sent along with a message.
package org.chromium.support_lib_boundary;

public interface WebMessagePortBoundaryInterface {
}
