/*
 * Drives the WebView and SslCertificate channels end to end. Messages go through a real
 * BinaryMessenger, encoded and decoded through registrar.b(), and the test checks the reply lists.
 */
package app.auth.pigeon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.http.SslCertificate;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import engine.EngineMessenger;
import flutterembedding.FlutterEngine;
import messaging.BinaryMessenger;
import webview.ApiRegistrar;
import webview.SslCertificateHost;
import webview.WebViewHost;

@RunWith(RobolectricTestRunner.class)
public class ChannelSetupTest {
    private static final String WEBVIEW = "dev.flutter.pigeon.webview_flutter_android.WebView.";
    private final Application app = RuntimeEnvironment.getApplication();
    private final ApiRegistrar registrar = new ApiRegistrar();
    /**
     * The reply callback sets this field and send returns it, so the messenger must answer
     * synchronously.
     */
    private List<?> reply;

    private List<?> send(BinaryMessenger messenger, String channel, Object... args) {
        // The marker stays only if no reply arrives, which tells a missing answer apart from a
        // null one.
        reply = Collections.singletonList("unanswered");
        messenger.send(channel, registrar.b().encodeMessage(Arrays.asList(args)),
                r -> reply = (List<?>) registrar.b().decodeMessage(r));
        return reply;
    }

    @Test
    public void eachChannelReachesItsCallUntilCleared() {
        BinaryMessenger m = new BinaryMessenger();
        ParcelHelper.setupWebViewChannels(m, new WebViewHost(registrar, app));
        ParcelHelper.setupSslCertificateChannel(m, new SslCertificateHost(registrar));

        // A void call answers [null]; the WebView it creates is registered under 7 and fetched on
        // the next line.
        assertEquals(Collections.singletonList(null), send(m, WEBVIEW + "pigeon_defaultConstructor", 7L));
        WebView webView = (WebView) registrar.get(7);
        send(m, WEBVIEW + "loadUrl", webView, "https://example.org/", Collections.emptyMap());
        assertEquals(List.of("https://example.org/"), send(m, WEBVIEW + "getUrl", webView));
        assertEquals(List.of(false), send(m, WEBVIEW + "canGoForward", webView));
        // A string in place of the WebView fails the cast before goBack runs, and the error list
        // starts with the exception's simple name.
        assertEquals("ClassCastException", send(m, WEBVIEW + "goBack", "no view").get(0));

        SslCertificate certificate = new SslCertificate("to", "by", "2020-01-01 00:00:00+0000", "2030-01-01 00:00:00+0000");
        // The not-after date 2030-01-01 00:00:00 UTC is 1893456000000 ms since the epoch.
        assertEquals(List.of(1893456000000L), send(m, "dev.flutter.pigeon.webview_flutter_android.SslCertificate"
                + ".getValidNotAfterMsSinceEpoch", certificate));

        ParcelHelper.setupWebViewChannels(m, null);
        // Setting up with a null host must clear the handler, so the reply decodes to null instead
        // of leaving the marker.
        assertNull(send(m, WEBVIEW + "getUrl", webView));
    }

    @Test
    public void pluginsRegisterWithTheEngineOrAreLogged() {
        EngineMessenger messenger = new EngineMessenger();
        ParcelHelper.registerGeneratedPlugins(new FlutterEngine(app, messenger));
        assertEquals(Collections.singletonList(null), send(messenger, WEBVIEW + "pigeon_defaultConstructor", 8L));

        ParcelHelper.registerGeneratedPlugins(new FlutterEngine(app, null));
        // Logs accumulate over the whole test, so this count covers both registrations.
        assertEquals(2, ShadowLog.getLogsForTag("GeneratedPluginsRegister").size());
    }
}
