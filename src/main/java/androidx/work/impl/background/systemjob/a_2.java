/*
 * Thin static wrappers that each forward to one Android framework call, covering audio volume, the
 * task description, job scheduling options, image decoding and window cutout layout. They keep no
 * state and depend only on their arguments, so they can be called in any order.
 */
package androidx.work.impl.background.systemjob;

import android.app.ActivityManager;
import android.app.job.JobInfo;
import android.graphics.ImageDecoder;
import android.media.AudioManager;
import android.net.NetworkRequest;
import android.view.DisplayCutout;
import android.view.WindowManager;

public abstract class a_2 {
    public static int a(AudioManager audioManager) {
        return audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC);
    }

    public static ActivityManager.TaskDescription e(int primaryColor, String label) {
        // Icon resource 0 means no icon.
        return new ActivityManager.TaskDescription(label, 0, primaryColor);
    }

    public static void q(JobInfo.Builder builder) {
        builder.setImportantWhileForeground(true);
    }

    public static void r(JobInfo.Builder builder, NetworkRequest networkRequest) {
        builder.setRequiredNetwork(networkRequest);
    }

    public static void s(ImageDecoder imageDecoder) {
        // Software allocation keeps the decoded pixels in ordinary memory, so they can be read or
        // drawn on a software canvas.
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void u(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }

    public static void w(WindowManager.LayoutParams layoutParams) {
        layoutParams.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    public static void x(WindowManager.LayoutParams layoutParams, int mode) {
        // Unlike w, which always picks short edges, this takes the mode from the caller, who must
        // pass a valid cutout mode constant.
        layoutParams.layoutInDisplayCutoutMode = mode;
    }
}
