package platform.bridge;

import webfeatures.Feature;

/** The WebView features the bridge asks for. */
public final class WebViewFeatures {
    private WebViewFeatures() {
    }

    // ArrayBuffer payloads: the platform WebView has none, so only a WebView that reports it does.
    public static final Feature MESSAGE_PAYLOAD = new Feature("WEB_MESSAGE_ARRAY_BUFFER", false);
}
