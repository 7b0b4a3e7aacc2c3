// Stand-in for the ad SDK's native ad view: b is its delegate.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.go;

public class NativeAdView extends FrameLayout {
    public go b;

    public NativeAdView(Context context) {
        super(context);
    }
}
