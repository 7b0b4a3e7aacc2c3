package embedding;

import io.flutter.embedding.engine.renderer.j_2;

/** A surface that a renderer draws on. */
public interface RendererSurface {
    void attachRenderer(j_2 renderer);

    void detachRenderer();

    void onResume();
}
