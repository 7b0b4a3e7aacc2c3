package notifications;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

/** Posts the app's one notification, each post replacing the previous one. */
public final class NotifierCompat {
    public final NotificationManager notificationManager;

    public NotifierCompat(Context context) {
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void notify(Notification notification) {
        notificationManager.notify(1, notification);
    }
}
