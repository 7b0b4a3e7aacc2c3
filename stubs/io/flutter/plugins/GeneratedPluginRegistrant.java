// Stand-in for the registrant that the UI engine's tooling generates: registers the app's plugins (here the WebView one) with an engine.
package io.flutter.plugins;

import app.auth.pigeon.ParcelHelper;
import flutterembedding.FlutterEngine;
import webview.ApiRegistrar;
import webview.SslCertificateHost;
import webview.WebViewHost;

public final class GeneratedPluginRegistrant {
    public static void registerWith(FlutterEngine flutterEngine) {
        ApiRegistrar registrar = new ApiRegistrar();
        ParcelHelper.setupWebViewChannels(flutterEngine.messenger, new WebViewHost(registrar, flutterEngine.context));
        ParcelHelper.setupSslCertificateChannel(flutterEngine.messenger, new SslCertificateHost(registrar));
    }
}
