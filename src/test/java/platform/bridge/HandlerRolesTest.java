/*
 * Tests roles of PlatformChannelHandler selected by its constructor's int: web messages for a
 * session service (kind 3), clearing a native ad view's media and a one-way service call (kind 1),
 * and a status holder (kind 15). Messages are dynamic-proxy handlers: side answers each getter
 * from a map by method name, and post hands them to onPostMessage.
 */
package platform.bridge;

import static org.junit.Assert.*;

import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.internal.ads.ed;
import com.google.android.gms.internal.ads.hu0;
import com.google.android.gms.internal.ads.lu0;
import com.google.android.gms.internal.ads.yn0;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.lang.reflect.InvocationHandler;
import java.util.*;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import common.RequestData;
import service.ServiceClient;
import status.*;
import webfeatures.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class HandlerRolesTest {
    // The WebView side of a boundary object: answers each getter by name, and makes a peer on request.
    static InvocationHandler side(Map<String, Object> answers) {
        // For getOrCreatePeer the first argument is a Callable that builds the peer, so it is run;
        // any other name missing from the map answers null.
        return (p, m, a) -> m.getName().equals("getOrCreatePeer") ? ((Callable<?>) a[0]).call() : answers.get(m.getName());
    }

    static void post(PlatformChannelHandler h, Map<String, Object> message) {
        h.onPostMessage(null, side(message), null, true, side(Map.of()));
    }

    static Map<String, Object> text(String json) {
        // A text message: its JSON in getData and a single port.
        return Map.of("getData", json, "getPorts", new InvocationHandler[] {side(Map.of())});
    }

    static boolean logged(String msg) {
        // Matches a whole log message, not a prefix.
        return ShadowLog.getLogs().stream().anyMatch(l -> msg.equals(l.msg));
    }

    @Test
    public void webSessionMessages() {
        lu0 service = new lu0();
        PlatformChannelHandler h = new PlatformChannelHandler(new yn0(service), 3);
        post(h, text("{\"method\":\"startSession\",\"data\":{\"adSessionId\":\"s1\"}}"));
        // startSession keeps a session under its adSessionId in service.d.
        hu0 session = service.d.get("s1");
        // Neither finishing an unknown id nor finishing with no data closes s1; the missing data
        // makes a parse error that is logged.
        post(h, text("{\"method\":\"finishSession\",\"data\":{\"adSessionId\":\"s2\"}}"));
        post(h, text("{\"method\":\"finishSession\"}"));
        assertFalse(session.finished);
        assertTrue(logged("Error parsing JS message in JavaScriptSessionService."));
        // Finishing s1 marks it finished and removes it from the map.
        post(h, text("{\"method\":\"finishSession\",\"data\":{\"adSessionId\":\"s1\"}}"));
        assertTrue(session.finished);
        assertTrue(service.d.isEmpty());
        assertArrayEquals(new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}, h.getSupportedFeatures());
    }

    @Test
    public void payloadMessagesTakeStringsOnly() {
        lu0 service = new lu0();
        PlatformChannelHandler h = new PlatformChannelHandler(new yn0(service), 3);
        // FeatureFlags.root is static, so the flag is cleared in finally to keep it out of other
        // tests.
        FeatureFlags.root.add("WEB_MESSAGE_ARRAY_BUFFER");
        try {
            // With the array-buffer flag on, the message comes as a payload: type 0 is read
            // through getAsString, while type 1 with a byte array is refused with an
            // IllegalStateException.
            post(h, Map.of("getPorts", new InvocationHandler[0], "getMessagePayload", side(Map.of("getType", 0,
                    "getAsString", "{\"method\":\"startSession\",\"data\":{\"adSessionId\":\"p\"}}"))));
            assertTrue(service.d.containsKey("p"));
            assertThrows(IllegalStateException.class, () -> post(h, Map.of("getPorts", new InvocationHandler[0],
                    "getMessagePayload", side(Map.of("getType", 1, "getAsArrayBuffer", new byte[] {1})))));
        } finally {
            FeatureFlags.root.clear();
        }
    }

    @Test
    public void clearMediaContent() {
        NativeAdView view = new NativeAdView(RuntimeEnvironment.getApplication());
        PlatformChannelHandler h = new PlatformChannelHandler(view, 1);
        // Before a delegate is set in view.b the call throws nothing.
        h.clearMediaContent();
        List<Object> got = new ArrayList<>();
        view.b = got::add;
        // With a delegate, clearing passes it a single null.
        h.clearMediaContent();
        assertEquals(Collections.singletonList(null), got);
        view.b = m -> {
            throw new RemoteException("gone");
        };
        // A RemoteException from the delegate is caught and logged rather than thrown.
        h.clearMediaContent();
        assertTrue(logged("Unable to call setMediaContent on delegate"));
    }

    @Test
    public void oneWayServiceCall() {
        List<String> seen = new ArrayList<>();
        Binder binder = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("test.IService");
                // Records code, flags, the presence int and the bundle's value; reply is null
                // because the call is one-way (flags 1 is IBinder.FLAG_ONEWAY), giving
                // "1/1/1/v/null".
                seen.add(code + "/" + flags + "/" + data.readInt() + "/" + data.readBundle().getString("k") + "/" + reply);
                return true;
            }
        };
        Bundle extras = new Bundle();
        extras.putString("k", "v");
        TaskCompletionSource<Void> task = new TaskCompletionSource<>();
        new PlatformChannelHandler(new RequestData(extras), 1).accept(new ServiceClient(binder, "test.IService"), task);
        assertEquals(List.of("1/1/1/v/null"), seen);
        // The task completes successfully once the transaction is sent, with no reply to wait for.
        assertTrue(task.getTask().isSuccessful());
    }

    @Test
    public void statusHolder() {
        PlatformChannelHandler h = new PlatformChannelHandler(15);
        assertSame(InitialStatus.INSTANCE, h.currentStatus());
        Status ranked = new RankedStatus(2);
        // RankedStatus(1) does not displace RankedStatus(2), a ReplaceableStatus and then a plain
        // Status each replace what is held, and after the plain status a RankedStatus throws ed.
        h.updateStatus(ranked);
        h.updateStatus(new RankedStatus(1));
        assertSame(ranked, h.currentStatus());
        Status replaceable = new ReplaceableStatus(3);
        h.updateStatus(replaceable);
        assertSame(replaceable, h.currentStatus());
        Status plain = new Status(0);
        h.updateStatus(plain);
        assertSame(plain, h.currentStatus());
        assertThrows(ed.class, () -> h.updateStatus(new RankedStatus(9)));
        Status sticky = new StickyStatus(0);
        // Over a StateHolder holding a StickyStatus, even RankedStatus(9) is ignored and the
        // sticky one stays.
        h.value = new state.StateHolder(sticky);
        h.updateStatus(new RankedStatus(9));
        assertSame(sticky, h.currentStatus());
    }
}
