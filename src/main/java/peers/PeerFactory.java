package peers;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import platform.bridge.JsReplyProxy;

/** Makes the app-side peer of a WebView boundary object; kind 2 is the reply proxy's. */
public final class PeerFactory implements Callable<Object> {
    private final Object boundary;
    private final int kind;

    public PeerFactory(Object boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return new JsReplyProxy((JsReplyProxyBoundaryInterface) boundary);
    }
}
