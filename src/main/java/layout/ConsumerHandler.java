package layout;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

import callback.LayoutCallback;
import kotlin.reflect.KClass;
import kotlin.reflect.KClasses;

/**
 * Behind a Consumer proxy: each value accepted is cast to type and handed to callback. The proxy
 * equals only itself, so a component can find it again to remove it.
 */
public class ConsumerHandler implements InvocationHandler {
    private final KClass<?> type;
    private final LayoutCallback callback;

    public ConsumerHandler(KClass<?> type, LayoutCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                return "ConsumerHandler(" + callback + ")";
            case "accept":
                callback.onLayout(KClasses.cast(type, args[0]));
                return null;
            default:
                throw new UnsupportedOperationException(method.toString());
        }
    }
}
