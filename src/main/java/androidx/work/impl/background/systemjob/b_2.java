/*
 * Static helpers around Android calls for audio focus requests, job constraints, receiver
 * registration and a notification channel. The builder helpers return the builder so calls can be
 * chained: h starts a request for full focus gain, then A and i adjust it before build. The
 * channel lookup and the channel creation use the same fixed channel id, so both refer to one
 * channel. Every receiver registration here passes RECEIVER_NOT_EXPORTED.
 */
package androidx.work.impl.background.systemjob;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import com.google.android.gms.internal.ads.fv0;
import com.google.android.gms.internal.ads.kg;

public abstract class b_2 {
    public static AudioFocusRequest.Builder A(AudioFocusRequest.Builder builder) {
        return builder.setAcceptsDelayedFocusGain(true);
    }

    public static void B(JobInfo.Builder builder, boolean required) {
        builder.setRequiresStorageNotLow(required);
    }

    public static void C(Context context, kg receiver, IntentFilter intentFilter) {
        // Other apps cannot deliver broadcasts to this receiver.
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void D(Context context, kg receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static NotificationChannel d(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel e(String name) {
        // High importance lets this channel's notifications make sound and appear as heads-up.
        // Once a channel has been created, the app cannot raise its importance afterwards.
        return new NotificationChannel("com.google.android.gms.availability", name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static Intent f(Context context, IntentFilter intentFilter) {
        // With a null receiver nothing is registered; the result is the current sticky broadcast
        // matching the filter, or null if there is none.
        return context.registerReceiver(null, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static AudioFocusRequest.Builder h() {
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder i(AudioFocusRequest.Builder builder) {
        // False means the system lowers (ducks) the volume itself when another app takes focus,
        // rather than expecting the app to pause.
        return builder.setWillPauseWhenDucked(false);
    }

    public static void q(NotificationChannel notificationChannel) {
        notificationChannel.setShowBadge(false);
    }

    public static void s(JobInfo.Builder builder, boolean required) {
        builder.setRequiresBatteryNotLow(required);
    }

    public static void t(Context context, kg receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void u(Context context, fv0 receiver, IntentFilter intentFilter) {
        context.registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void v(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // Must be given the same request object that was used to gain focus, so the system can
        // match it.
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
