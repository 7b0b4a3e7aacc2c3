/*
 * Handles the app's own notification broadcast as well as the boot and package-replaced
 * broadcasts. Boot and update only re-arm the schedule through PlanHelper. The show action reads
 * the saved plan and looks up the entry for the current time. It posts that entry as a
 * notification that opens MainActivity, then re-arms the schedule and refreshes the widgets. The
 * plan is read from the private preferences file.
 */
package app.zenretra.astro;

import plan.PlanHelper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;

import channel.ChannelHelper;

import helper.AppUtils;

import notifications.BigTextStyle;
import notifications.NotificationBuilder;
import notifications.NotifierCompat;

import model.PlanPair;

public final class BildirimAlicisi extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action != null) {
            // Dispatch on the action's hash code, then confirm with equals()
            int hashCode = action.hashCode();
            // An unknown action, or one whose hash matches but fails equals, returns without doing
            // anything.
            if (hashCode != 635687718) {
                if (hashCode != 798292259) {
                    // After an app update, the schedule is re-armed just as after a boot.
                    if (hashCode == 1737074039 && action.equals("android.intent.action.MY_PACKAGE_REPLACED")) {
                        PlanHelper.scheduleNotification(context);
                        return;
                    }
                    return;
                }
                if (action.equals("android.intent.action.BOOT_COMPLETED")) {
                    PlanHelper.scheduleNotification(context);
                    return;
                }
                return;
            }
            if (action.equals("app.zenretra.astro.BILDIRIM_GOSTER")) {
                // This is null when no plan has been saved; then nothing is posted, but the
                // schedule and widgets are still refreshed below.
                String plan = context.getSharedPreferences("syzi_bildirim", Context.MODE_PRIVATE).getString("plan", null);
                if (plan != null) {
                    Calendar now = Calendar.getInstance();
                    // A null entry means the plan has nothing for this moment, so posting is
                    // skipped.
                    PlanPair entry = PlanHelper.findEntry(plan, now);
                    if (entry != null) {
                        String title = (String) entry.first;
                        String text = (String) entry.second;
                        NotifierCompat notifier = new NotifierCompat(context);
                        // If the user has turned notifications off, nothing is posted and no
                        // channel is created.
                        if (notifier.notificationManager.areNotificationsEnabled()) {
                            // Channels exist only from API 26 on. Creating an existing channel
                            // again does not reset the user's settings for it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                ChannelHelper.prepareChannel();
                                NotificationChannel channel = ChannelHelper.createChannel();
                                ChannelHelper.configureChannel(channel);
                                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
                            }
                            Intent openIntent = new Intent(context, MainActivity.class);
                            // A receiver has no task of its own to start into.
                            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            openIntent.putExtra("bildirim", "gunun-karti");
                            // Request code 0 with the same intent means each post replaces the
                            // extras of the previous PendingIntent.
                            PendingIntent contentIntent = PendingIntent.getActivity(context, 0, openIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                            NotificationBuilder builder = new NotificationBuilder(context, "gunun-karti");
                            builder.notification.icon = R.drawable.ic_bildirim;
                            // The title, the text and the expanded text each pass through
                            // limitCharSequence before use.
                            builder.contentTitle = NotificationBuilder.limitCharSequence(title);
                            builder.contentText = NotificationBuilder.limitCharSequence(text);
                            BigTextStyle style = new BigTextStyle();
                            style.bigText = NotificationBuilder.limitCharSequence(text);
                            builder.setStyle(style);
                            builder.contentIntent = contentIntent;
                            builder.applyFlags();
                            Notification notification = builder.build();
                            try {
                                // A SecurityException from posting is swallowed, so the
                                // rescheduling and widget refresh below still run.
                                notifier.notify(notification);
                            } catch (SecurityException ignored) {
                            }
                        }
                    }
                }
                // This runs whether or not a notification was posted.
                PlanHelper.scheduleNotification(context);
                AppUtils.updateWidgets(context);
            }
        }
    }
}
