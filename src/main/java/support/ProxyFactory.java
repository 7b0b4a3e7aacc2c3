package support;

import java.io.Closeable;
import java.io.IOException;

public final class ProxyFactory {
    private ProxyFactory() {
    }

    /** Closes after a failed block: a failure to close is added to the block's exception, not thrown over it. */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        try {
            closeable.close();
        } catch (IOException e) {
            cause.addSuppressed(e);
        }
    }
}
