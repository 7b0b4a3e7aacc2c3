package messaging;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/** The host of message channels: delivers each message sent under a channel name to the handler bound to it. */
public class BinaryMessenger {
    /** Takes a message and answers it once through reply. */
    public interface MessageHandler<T> {
        void onMessage(T message, Consumer<T> reply);
    }

    private final Map<String, MessageHandler<ByteBuffer>> handlers = new ConcurrentHashMap<>();

    /** Binds handler to the channel; null unbinds it. */
    public void setMessageHandler(String channel, MessageHandler<ByteBuffer> handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    /** A channel with no handler answers null at once. */
    public void send(String channel, ByteBuffer message, Consumer<ByteBuffer> reply) {
        MessageHandler<ByteBuffer> handler = handlers.get(channel);
        if (handler == null) {
            reply.accept(null);
        } else {
            handler.onMessage(message, reply);
        }
    }
}
