package platform;

import android.os.Build;

public final class PlatformVersion {
    private PlatformVersion() {
    }

    // The API level the app runs on.
    public static final Integer version = Build.VERSION.SDK_INT;
}
