/*
 * Carries out each WebView channel call on the WebView it is given, mostly passing the arguments
 * straight through. Two calls register objects in the ApiRegistrar under identifiers chosen by the
 * caller. The constructor call registers a new WebView built with the stored Context, and settings
 * registers a view's WebSettings. Either object can then be looked up by that identifier.
 */
package webview;

import android.content.Context;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Map;

/** The WebView calls that the UI side makes over the WebView channels, on the shared WebViews. */
public class WebViewHost {
    public final ApiRegistrar holder;
    private final Context context;

    public WebViewHost(ApiRegistrar holder, Context context) {
        this.holder = holder;
        this.context = context;
    }

    public void pigeonDefaultConstructor(long identifier) {
        // Later messages reach this view through the registrar under this identifier, as
        // registrar.get(7) does in the channel tests.
        holder.add(new WebView(context), identifier);
    }

    public void setDownloadListener(WebView webView, DownloadListener listener) {
        webView.setDownloadListener(listener);
    }

    public void settings(WebView webView, long identifier) {
        holder.add(webView.getSettings(), identifier);
    }

    public void setWebChromeClient(WebView webView, WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    public void setBackgroundColor(WebView webView, long color) {
        // Narrowing keeps the low 32 bits, so an ARGB value sent as a long becomes the int colour:
        // 0xFF000000L (4278190080) turns into -16777216, opaque black.
        webView.setBackgroundColor((int) color);
    }

    public void destroy(WebView webView) {
        // A destroyed WebView must not be used again, so later calls naming it are invalid.
        webView.destroy();
    }

    public void loadData(WebView webView, String data, String mimeType, String encoding) {
        webView.loadData(data, mimeType, encoding);
    }

    public void loadDataWithBaseUrl(WebView webView, String baseUrl, String data, String mimeType,
            String encoding, String historyUrl) {
        webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    public void loadUrl(WebView webView, String url, Map<String, String> headers) {
        webView.loadUrl(url, headers);
    }

    public void postUrl(WebView webView, String url, byte[] data) {
        webView.postUrl(url, data);
    }

    public String getUrl(WebView webView) {
        return webView.getUrl();
    }

    public void goForward(WebView webView) {
        webView.goForward();
    }

    public boolean canGoBack(WebView webView) {
        return webView.canGoBack();
    }

    public boolean canGoForward(WebView webView) {
        return webView.canGoForward();
    }

    public void goBack(WebView webView) {
        webView.goBack();
    }

    public void reload(WebView webView) {
        webView.reload();
    }

    public void clearCache(WebView webView, boolean includeDiskFiles) {
        webView.clearCache(includeDiskFiles);
    }

    public void evaluateJavascript(WebView webView, String script, ValueCallback<String> callback) {
        // The callback runs later with the script's result as a JSON string, and the channel
        // handler sends its answer from inside it.
        webView.evaluateJavascript(script, callback);
    }

    public String getTitle(WebView webView) {
        return webView.getTitle();
    }

    public void setWebContentsDebuggingEnabled(boolean enabled) {
        // This is a static setting that applies to every WebView in the process, which is why the
        // call takes no view.
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    public void setWebViewClient(WebView webView, WebViewClient client) {
        webView.setWebViewClient(client);
    }

    /** channel is shown to the page's scripts as the object named name. */
    public void addJavaScriptChannel(WebView webView, String name, Object channel) {
        // addJavascriptInterface takes the object first and the name second, the reverse of this
        // method's parameters.
        webView.addJavascriptInterface(channel, name);
    }

    public void removeJavaScriptChannel(WebView webView, String name) {
        // Removal goes by name alone, and the page sees the change only after its next load.
        webView.removeJavascriptInterface(name);
    }
}
