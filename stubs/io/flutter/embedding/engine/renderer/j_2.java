// Stand-in for the UI engine's renderer: keeps the listeners told when its UI shows.
package io.flutter.embedding.engine.renderer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class j_2 {
    public final Set<Runnable> listeners = new CopyOnWriteArraySet<>();

    public void a(Runnable listener) {
        listeners.add(listener);
    }

    public void g(Runnable listener) {
        listeners.remove(listener);
    }
}
