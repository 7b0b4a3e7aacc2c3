package handlers;

import com.google.android.gms.internal.ads.vt1;

import channel.CallHandler;
import methods.MethodResult;
import platform.bridge.PlatformChannelHandler;

/** Hands each call on to the handler that its owner holds as value; with none held the call is not answered. */
public class DelegateHandler implements CallHandler {
    private final PlatformChannelHandler owner;
    private final int kind;

    public DelegateHandler(PlatformChannelHandler owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onCall(vt1 call, MethodResult result) {
        CallHandler handler = (CallHandler) owner.value;
        if (handler != null) {
            handler.onCall(call, result);
        }
    }
}
