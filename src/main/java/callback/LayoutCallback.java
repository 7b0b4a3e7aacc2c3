package callback;

/** Takes the window layouts that a component reports, and keeps the latest one. */
public class LayoutCallback {
    public volatile Object layout;

    public void onLayout(Object layout) {
        this.layout = layout;
    }
}
