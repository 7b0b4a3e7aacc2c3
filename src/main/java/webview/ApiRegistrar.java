package webview;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import authmessages.NullCodec;

/**
 * The objects that the WebView channels share with the UI side, each under its identifier, and the
 * codec that sends them as those identifiers.
 */
public class ApiRegistrar {
    private final Map<Long, Object> instances = new HashMap<>();
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    // Identifiers below this are the UI side's; the ones handed out here start above them.
    private long nextIdentifier = 65536;
    private final NullCodec codec = new NullCodec(7, this);

    public NullCodec b() {
        return codec;
    }

    public synchronized void add(Object instance, long identifier) {
        instances.put(identifier, instance);
        identifiers.put(instance, identifier);
    }

    public synchronized Object get(long identifier) {
        Object instance = instances.get(identifier);
        if (instance == null) {
            throw new IllegalStateException("No instance with identifier " + identifier);
        }
        return instance;
    }

    /** An object that is not shared yet is added under the next free identifier. */
    public synchronized long identifierOf(Object instance) {
        Long identifier = identifiers.get(instance);
        if (identifier == null) {
            identifier = nextIdentifier++;
            add(instance, identifier);
        }
        return identifier;
    }
}
