package webfeatures;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import platform.bridge.WebViewFeatures;

/** The flag store: names of the features the installed WebView reports. */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static final Set<String> root = ConcurrentHashMap.newKeySet();

    static {
        // Loading the declared features registers them before anyone reads the registry.
        WebViewFeatures.MESSAGE_PAYLOAD.getClass();
    }
}
