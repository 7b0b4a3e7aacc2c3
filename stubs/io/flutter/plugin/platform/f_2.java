// Stand-in for the UI engine's system-UI visibility listener: tells its host whether the system bars show.
package io.flutter.plugin.platform;

import android.view.View;

import com.google.android.gms.internal.ads.cx1;

public class f_2 implements View.OnSystemUiVisibilityChangeListener {
    private final cx1 host;
    private final View view;

    public f_2(cx1 host, View view) {
        this.host = host;
        this.view = view;
    }

    // Handled after the change is laid out, as the view's next message.
    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        view.post(() -> host.overlaysVisible = (visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0);
    }
}
