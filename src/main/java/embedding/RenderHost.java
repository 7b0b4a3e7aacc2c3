package embedding;

import android.view.View;

import io.flutter.embedding.engine.renderer.j_2;

/** The view that a renderer draws in: its listener makes the view opaque once the renderer's UI shows. */
public class RenderHost {
    public final View view;
    public final Runnable renderListener;
    public j_2 renderer;

    public RenderHost(View view) {
        this.view = view;
        this.renderListener = () -> view.setAlpha(1.0f);
    }
}
