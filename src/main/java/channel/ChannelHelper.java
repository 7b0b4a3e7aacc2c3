package channel;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The "gunun-karti" notification channel of the daily card. */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    /** Nothing has to exist before the platform's NotificationChannel is built, so this does nothing. */
    public static void prepareChannel() {
    }

    public static NotificationChannel createChannel() {
        return new NotificationChannel("gunun-karti", "Günün kartı", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void configureChannel(NotificationChannel channel) {
        channel.setDescription("Günün kartı bildirimi");
    }
}
