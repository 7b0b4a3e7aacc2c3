// Stand-in for the WebView support library's boundary: a message payload, type 0 a string and 1 an ArrayBuffer.
package org.chromium.support_lib_boundary;

public interface WebMessagePayloadBoundaryInterface {
    int getType();

    String getAsString();

    byte[] getAsArrayBuffer();
}
