/*
 * Dispatches one WebView channel to WebViewHost. The message is the argument list, and its first
 * element is read as the WebView except for calls 0 and 19. The call picked by n runs and the
 * channel is answered once: [result] for plain calls, with result null for void ones, or later
 * from the page's callback for call 17. Any throwable is turned into the three-element list from
 * wrapError.
 */
package webview;

import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import messaging.BinaryMessenger;

/**
 * The handler of one WebView channel: number n picks the api call. The message is the call's
 * arguments; the answer is [result], or [error name, message, details] when the call throws.
 */
public class WebViewChannelHandler implements BinaryMessenger.MessageHandler<Object> {
    private final WebViewHost api;
    private final int n;

    public WebViewChannelHandler(WebViewHost api, int n) {
        this.api = api;
        this.n = n;
    }

    @Override
    public void onMessage(Object message, Consumer<Object> reply) {
        List<?> args = (List<?>) message;
        Object result = null;
        try {
            // Calls 0 and 19 carry no WebView, because their first argument is an identifier or a
            // flag. For every other call the cast runs before the switch, so a first argument that
            // is not a WebView answers with a ClassCastException error before any call is made.
            WebView webView = n == 0 || n == 19 ? null : (WebView) args.get(0);
            switch (n) {
                // Numbers are read through Number, so longValue accepts an Integer as well as a
                // Long.
                case 0: api.pigeonDefaultConstructor(((Number) args.get(0)).longValue()); break;
                case 1: api.setDownloadListener(webView, (DownloadListener) args.get(1)); break;
                case 2: api.settings(webView, ((Number) args.get(1)).longValue()); break;
                case 3: api.setWebChromeClient(webView, (WebChromeClient) args.get(1)); break;
                case 4: api.setBackgroundColor(webView, ((Number) args.get(1)).longValue()); break;
                case 5: api.destroy(webView); break;
                case 6:
                    api.loadData(webView, (String) args.get(1), (String) args.get(2), (String) args.get(3));
                    break;
                case 7:
                    api.loadDataWithBaseUrl(webView, (String) args.get(1), (String) args.get(2),
                            (String) args.get(3), (String) args.get(4), (String) args.get(5));
                    break;
                case 8: api.loadUrl(webView, (String) args.get(1), (Map<String, String>) args.get(2)); break;
                case 9: api.postUrl(webView, (String) args.get(1), (byte[]) args.get(2)); break;
                case 10: result = api.getUrl(webView); break;
                case 11: api.goForward(webView); break;
                case 12: result = api.canGoBack(webView); break;
                case 13: result = api.canGoForward(webView); break;
                case 14: api.goBack(webView); break;
                case 15: api.reload(webView); break;
                case 16: api.clearCache(webView, (Boolean) args.get(1)); break;
                case 17:
                    // Answered when the page gives the script's value.
                    api.evaluateJavascript(webView, (String) args.get(1),
                            value -> reply.accept(Collections.singletonList(value)));
                    // The return skips the shared reply below, so the channel is answered once,
                    // with the script's value. If evaluateJavascript itself throws, the catch
                    // answers instead.
                    return;
                case 18: result = api.getTitle(webView); break;
                case 19: api.setWebContentsDebuggingEnabled((Boolean) args.get(0)); break;
                case 20: api.setWebViewClient(webView, (WebViewClient) args.get(1)); break;
                case 21: api.addJavaScriptChannel(webView, (String) args.get(1), args.get(2)); break;
                case 22: api.removeJavaScriptChannel(webView, (String) args.get(1)); break;
            }
        } catch (Throwable e) {
            reply.accept(wrapError(e));
            return;
        }
        reply.accept(Collections.singletonList(result));
    }

    /**
     * Builds [simple class name, toString, details], where details joins the cause and Log's stack
     * trace; an IllegalStateException, for example, is answered with "IllegalStateException"
     * first.
     */
    static List<Object> wrapError(Throwable e) {
        return Arrays.asList(e.getClass().getSimpleName(), e.toString(),
                "Cause: " + e.getCause() + ", Stacktrace: " + Log.getStackTraceString(e));
    }
}
