// Stand-in for the UI engine's system-chrome host: c the activity, e_2 its back-callback host; it keeps the system-UI flags last asked for.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import embedding.BackCallbackHost;

public class cx1 {
    public final Activity c;
    public final BackCallbackHost e_2;
    public int systemUiFlags;
    // Whether the system bars were showing at the last visibility change.
    public boolean overlaysVisible = true;

    public cx1(Activity c, BackCallbackHost e_2) {
        this.c = c;
        this.e_2 = e_2;
    }

    // Puts the kept flags back on the window.
    public void h() {
        c.getWindow().getDecorView().setSystemUiVisibility(systemUiFlags);
    }

    public void a(li0 style) {
        Window window = c.getWindow();
        View decorView = window.getDecorView();
        int flags = decorView.getSystemUiVisibility();
        if (style.statusBarColor != null) {
            window.setStatusBarColor(style.statusBarColor);
        }
        if (style.statusBarIconsDark != null) {
            flags = style.statusBarIconsDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        if (style.navigationBarColor != null) {
            window.setNavigationBarColor(style.navigationBarColor);
        }
        if (style.navigationBarIconsDark != null) {
            flags = style.navigationBarIconsDark ? flags | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        }
        decorView.setSystemUiVisibility(flags);
    }
}
