/*
 * Exercises two roles of PlatformChannelHandler chosen by the int passed to its constructor: kind
 * 12 moves a RenderHost's listener between renderers, and kind 13 registers a layout listener with
 * a window component and forwards its values to a LayoutCallback.
 */
package platform.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Set;
import java.util.function.Consumer;

import callback.LayoutCallback;
import embedding.RenderHost;
import io.flutter.embedding.engine.renderer.j_2;
import kotlin.jvm.JvmClassMappingKt;
import layout.WindowLayoutRegistration;

@RunWith(RobolectricTestRunner.class)
public class EngineSurfaceTest {
    @Test
    public void listenerMovesBetweenRenderersAndDetachHidesTheView() {
        RenderHost host = new RenderHost(new View(RuntimeEnvironment.getApplication()));
        PlatformChannelHandler surface = new PlatformChannelHandler(host, 12);
        j_2 first = new j_2();
        j_2 second = new j_2();
        // onResume follows each attach, so the listener is registered on the renderer attached at
        // that time.
        surface.attachRenderer(first);
        surface.onResume();
        assertEquals(Set.of(host.renderListener), first.listeners);
        // Attaching a second renderer takes the listener off the first, so no renderer keeps a
        // stale one.
        surface.attachRenderer(second);
        surface.onResume();
        assertTrue(first.listeners.isEmpty());
        // Detaching hides the view by setting alpha to 0, unregisters the listener from the
        // current renderer and drops the host's reference to it.
        surface.detachRenderer();
        assertEquals(0f, host.view.getAlpha(), 0f);
        assertTrue(second.listeners.isEmpty());
        assertNull(host.renderer);
    }

    /**
     * Keeps one consumer; removal clears it only when handed that same consumer, so the null check
     * after registration.remove() shows the registration passed back the object it had added.
     */
    public static class Component {
        public Consumer<Object> consumer;

        public void addWindowLayoutInfoListener(Activity activity, Consumer<Object> consumer) {
            this.consumer = consumer;
        }

        public void removeWindowLayoutInfoListener(Consumer<Object> consumer) {
            if (consumer.equals(this.consumer)) {
                this.consumer = null;
            }
        }
    }

    @Test
    public void layoutValuesReachTheCallbackUntilRemoved() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Component component = new Component();
        LayoutCallback callback = new LayoutCallback();
        WindowLayoutRegistration registration = new PlatformChannelHandler(getClass().getClassLoader(), 13)
                .addLayoutListener(component, JvmClassMappingKt.getKotlinClass(String.class), activity, callback);
        // Values given to the registered consumer reach the callback unchanged.
        component.consumer.accept("folded");
        assertEquals("folded", callback.layout);
        registration.remove();
        assertNull(component.consumer);
    }
}
