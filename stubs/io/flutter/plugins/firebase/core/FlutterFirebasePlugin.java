// Stand-in for the UI engine's app-core plugin: the custom auth domain registered for each app name.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;

public class FlutterFirebasePlugin {
    public static final Map<String, String> customAuthDomain = new HashMap<>();
}
