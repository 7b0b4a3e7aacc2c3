/*
 * Checks that ServiceProxy writes each call's arguments in the order and under the codes a fake
 * remote Binder expects, and decodes its reply. The fake decodes by code, records "code args" in
 * seen, and answers with 42 for code 8 and code % 2 otherwise, so codes 7 and 11 give true and
 * code 2 gives false.
 */
package ipc;

import static org.junit.Assert.*;

import android.net.Uri;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import callback.RemoteCallback;

@RunWith(RobolectricTestRunner.class)
public class ServiceProxyTest {
    @Test
    public void eachCallReachesTheRemoteUnderItsCode() throws Exception {
        List<String> seen = new ArrayList<>();
        Binder callbackBinder = new Binder();
        RemoteCallback callback = () -> callbackBinder;
        Binder remote = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface(IRemoteService.DESCRIPTOR);
                // Code 2 carries a long; every other code starts with the callback's binder, shown
                // as "cb" when it is the one the callback returns.
                String args = code == 2 ? "" + data.readLong() : data.readStrongBinder() == callbackBinder ? "cb" : "?";
                if (code == 3) {
                    // The proxy rethrows this reply exception to the caller; returning before
                    // seen.add means no entry is recorded for code 3.
                    reply.writeException(new IllegalStateException("no session"));
                    return true;
                }
                if (code == 8) {
                    args += " " + data.readString();
                }
                if (code == 7 || code == 11) {
                    // Nullable parcelables arrive as a presence int, 1 followed by the value or 0
                    // alone, so the null Uri of the third call shows up as "null".
                    args += " " + (data.readInt() == 1 ? Uri.CREATOR.createFromParcel(data) : null);
                }
                if (code == 8 || code == 11) {
                    args += " " + (data.readInt() == 1 ? Bundle.CREATOR.createFromParcel(data).getString("k") : null);
                }
                seen.add(code + " " + args);
                reply.writeNoException();
                reply.writeInt(code == 8 ? 42 : code % 2);
                return true;
            }
        };
        ServiceProxy proxy = new ServiceProxy();
        proxy.remote = remote;
        Uri uri = Uri.parse("https://example.test/p");
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        assertTrue(proxy.requestPostMessageChannel(callback, uri));
        assertEquals(42, proxy.postMessage(callback, "cmd", bundle));
        assertTrue(proxy.requestPostMessageChannelWithExtras(callback, null, bundle));
        assertFalse(proxy.warmup());
        assertEquals("no session", assertThrows(IllegalStateException.class, () -> proxy.newSession(callback)).getMessage());
        assertEquals(List.of("7 cb https://example.test/p", "8 cb cmd v", "11 cb null v", "2 0"), seen);
    }
}
