/*
 * Drives PlatformChannelHandler through JSON method calls under Robolectric and checks each raw
 * reply. A success comes back as a one-element array, an error as [code, message, details],
 * notImplemented as null, and a handler that never replies leaves the "unanswered" marker. call
 * reads the shared reply field as soon as send returns, so it relies on the reply callback having
 * run by then; a later reply lands only in the field, which the completion test reads directly.
 * Handlers reach a channel either through bind or, for keyboard and spell check, by being
 * constructed on a messenger.
 */
package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.android.gms.internal.ads.cx1;
import com.google.android.gms.internal.ads.xu1;
import com.google.android.gms.internal.ads.yv1;
import com.google.android.gms.internal.consent_sdk.b_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import channel.CallHandler;
import channel.JsonCodec;
import channel.Messenger;
import engine.EngineMessenger;
import io.flutter.plugin.platform.n_2;
import messaging.BinaryMessenger;
import scribe.ScribeHost;

@RunWith(RobolectricTestRunner.class)
public class PlatformChannelHandlerTest {
    /**
     * Written by the reply callback in call and read both by call and directly by the completion
     * test, so it always holds the most recent answer.
     */
    private String reply;

    // Sends {"method": method, "args": args} and gives the JSON answer, null for notImplemented.
    private String call(BinaryMessenger messenger, String channel, String method, String args) {
        // Reset before each send so that a call with no reply stays distinguishable from a
        // notImplemented reply, which sets null.
        reply = "unanswered";
        // args is spliced in as raw JSON text, and a Java null becomes the literal null; for
        // example "\"bogus\"" gives {"method":"Clipboard.getData","args":"bogus"}.
        String json = "{\"method\":\"" + method + "\",\"args\":" + args + "}";
        messenger.send(channel, ByteBuffer.wrap(json.getBytes(StandardCharsets.UTF_8)),
                r -> reply = r == null ? null : StandardCharsets.UTF_8.decode(r).toString());
        return reply;
    }

    private BinaryMessenger bind(String channel, CallHandler handler) {
        BinaryMessenger messenger = new BinaryMessenger();
        new b_2(messenger, channel, JsonCodec.INSTANCE, null, 22).x(handler);
        return messenger;
    }

    @Test
    public void platformChannelMethodsAnswerAndTakeEffect() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        yv1 channel = new yv1();
        BinaryMessenger m = bind("flutter/platform", new PlatformChannelHandler(channel, 8));
        // The channel's plugin field c is still null, and the handler gives no reply at all rather
        // than an error.
        assertEquals("unanswered", call(m, "flutter/platform", "Clipboard.hasStrings", null));

        // The same handler answers once c is set, without being bound again.
        channel.c = new n_2(new cx1(activity, null));
        assertEquals("[null]", call(m, "flutter/platform", "Clipboard.setData", "{\"text\":\"hi\"}"));
        assertEquals("[{\"text\":\"hi\"}]", call(m, "flutter/platform", "Clipboard.getData", "\"text/plain\""));
        assertEquals("[\"error\",\"No such clipboard content format: bogus\",null]",
                call(m, "flutter/platform", "Clipboard.getData", "\"bogus\""));
        // The setData above is what makes hasStrings report true.
        assertEquals("[{\"value\":true}]", call(m, "flutter/platform", "Clipboard.hasStrings", null));

        call(m, "flutter/platform", "SystemChrome.setPreferredOrientations", "[\"DeviceOrientation.landscapeLeft\"]");
        // Traced through yv1.u, landscapeLeft sets bit 2, so allowed is 2 and first is 2; 2 is not
        // 0, 5, 10 or 15, so the first-listed branch gives SCREEN_ORIENTATION_LANDSCAPE.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The NoSuchFieldException message from the decoder becomes the error message, with null
        // details.
        assertEquals("[\"error\",\"No such DeviceOrientation: DeviceOrientation.sideways\",null]",
                call(m, "flutter/platform", "SystemChrome.setPreferredOrientations", "[\"DeviceOrientation.sideways\"]"));

        assertEquals("[null]", call(m, "flutter/platform", "Share.invoke", "\"hello\""));
        // Robolectric's shadow records the chooser that Share.invoke started, wrapping a
        // text/plain send intent that carries the shared text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals("text/plain", send.getType());
        assertEquals("hello", send.getStringExtra(Intent.EXTRA_TEXT));

        // An unknown method is answered as notImplemented, which call turns into null.
        assertEquals(null, call(m, "flutter/platform", "SystemChrome.noSuchMethod", null));
    }

    @Test
    public void scribeAnswersByApiLevel() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = activity.getWindow().getDecorView();
        ScribeHost host = new ScribeHost(new xu1(activity.getSystemService(InputMethodManager.class), view));
        BinaryMessenger m = bind("flutter/scribe", new PlatformChannelHandler(host, 9));
        // With a delegate present, both availability checks answer false at the SDK level this
        // test runs at, while startStylusHandwriting still succeeds with null.
        assertEquals("[false]", call(m, "flutter/scribe", "Scribe.isFeatureAvailable", null));
        assertEquals("[false]", call(m, "flutter/scribe", "Scribe.isStylusHandwritingAvailable", null));
        assertEquals("[null]", call(m, "flutter/scribe", "Scribe.startStylusHandwriting", null));
        assertEquals(null, call(m, "flutter/scribe", "Scribe.other", null));
        // A fresh messenger is needed because each bind creates its own; with a null delegate, the
        // handler does not answer at all.
        m = bind("flutter/scribe", new PlatformChannelHandler(new ScribeHost(null), 9));
        assertEquals("unanswered", call(m, "flutter/scribe", "Scribe.isFeatureAvailable", null));
    }

    @Test
    public void keyboardAndSpellCheckChannelsAnswer() {
        Messenger keyboard = new Messenger();
        new PlatformChannelHandler(keyboard);
        // No bind is needed here, because constructing the handler on the messenger is enough for
        // flutter/keyboard to answer; vt1 answers an empty map because the owner's value is null.
        assertEquals("[{}]", call(keyboard, "flutter/keyboard", "getKeyboardState", null));

        EngineMessenger engine = new EngineMessenger();
        PlatformChannelHandler spellCheck = new PlatformChannelHandler(engine);
        // Spell check stays unanswered until value holds a CallHandler.
        assertEquals("unanswered", call(engine, "flutter/spellcheck", "SpellCheck.initiateSpellCheck", "[\"en\",\"teh\"]"));
        // The lambda echoes the call's arguments (c.c), so the reply becomes [["en","teh"]].
        spellCheck.value = (CallHandler) (c, r) -> r.success(c.c);
        assertEquals("[[\"en\",\"teh\"]]", call(engine, "flutter/spellcheck", "SpellCheck.initiateSpellCheck", "[\"en\",\"teh\"]"));
    }

    @Test
    public void completionAnswersThePendingCall() {
        PlatformChannelHandler[] pending = new PlatformChannelHandler[1];
        // The inner handler only keeps r and does not answer during the call.
        BinaryMessenger m = bind("work", (c, r) -> pending[0] = new PlatformChannelHandler(r, 16));
        assertEquals("unanswered", call(m, "work", "run", null));
        pending[0].onComplete();
        // onComplete answers the stored result with null, after call has already returned, so the
        // reply is read from the field.
        assertEquals("[null]", reply);
    }
}
