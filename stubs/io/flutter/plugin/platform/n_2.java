// Stand-in for the UI engine's platform plugin: b its system-chrome host, and the clipboard, haptics and system-UI calls on that host's activity.
package io.flutter.plugin.platform;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;

import com.google.android.gms.internal.ads.cx1;

import java.util.List;

import methods.ClipboardFormat;

public class n_2 {
    public final cx1 b;

    public n_2(cx1 b) {
        this.b = b;
    }

    public void k(int hapticFeedback) {
        b.c.getWindow().getDecorView().performHapticFeedback(hapticFeedback);
    }

    // The text of the clipboard's first item, or null when it holds nothing.
    public CharSequence c(ClipboardFormat format) {
        Activity activity = b.c;
        ClipData clip = activity.getSystemService(ClipboardManager.class).getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return null;
        }
        return clip.getItemAt(0).coerceToText(activity);
    }

    public void f(int systemUiFlags) {
        b.systemUiFlags = systemUiFlags;
        b.h();
    }

    // Hides every system bar not listed: 1 the status bar, 2 the navigation bar.
    public void e(List<Integer> overlays) {
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        if (overlays.contains(1)) {
            flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if (overlays.contains(2)) {
            flags &= ~(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
        f(flags);
    }
}
