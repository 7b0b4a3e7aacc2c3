package scribe;

import com.google.android.gms.internal.ads.xu1;

/** The stylus-handwriting channel's host; delegate is the view's handwriting delegate, or null when there is none. */
public class ScribeHost {
    public final xu1 delegate;

    public ScribeHost(xu1 delegate) {
        this.delegate = delegate;
    }
}
