// Stand-in for the UI engine's stylus-handwriting delegate: b the InputMethodManager, c the view written in.
package com.google.android.gms.internal.ads;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class xu1 {
    public final InputMethodManager b;
    public final View c;

    public xu1(InputMethodManager b, View c) {
        this.b = b;
        this.c = c;
    }
}
