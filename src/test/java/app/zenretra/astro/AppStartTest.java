/*
 * Starts the app as a launcher would, then drives its broadcast receiver and home-screen widget,
 * printing what each step produced; only the launcher step is asserted. The plan stored in shared
 * preferences is what the receiver and widget read, so it is written before the broadcasts and the
 * widget.
 */
package app.zenretra.astro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's start in Robolectric: the launcher activity from the manifest, then the receiver and the widget as the system calls them. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void startsLauncherThenReceiverAndWidget() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The launcher activity is found through the manifest's MAIN/LAUNCHER filter rather than
        // by name, so the assertion below checks that the manifest points at MainActivity.
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity activity = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), launch).setup().get();
        assertEquals(MainActivity.class, activity.getClass());
        assertFalse(activity.isFinishing());
        System.out.println("launcher: " + launcher.activityInfo.name + " resumed");

        long now = System.currentTimeMillis();
        // One entry was due a second ago and one lies a day ahead, so a broadcast has something to
        // post and something to schedule.
        app.getSharedPreferences("syzi_bildirim", 0).edit().putString("plan", "[{\"zaman\":" + (now - 1000)
                + ",\"baslik\":\"Günün kartı\",\"metin\":\"Yıldızlar bugün senden yana.\"},{\"zaman\":" + (now + 86_400_000L)
                + ",\"baslik\":\"Yarın\",\"metin\":\"...\"}]").commit();
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, "app.zenretra.astro.BILDIRIM_GOSTER"}) {
            app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
            // Idling the main looper runs the queued broadcast, so the receiver has scheduled its
            // alarm before the alarm is read.
            shadowOf(Looper.getMainLooper()).idle();
            AlarmManager alarms = app.getSystemService(AlarmManager.class);
            System.out.println("receiver " + action + ": next alarm at " + shadowOf(alarms).peekNextScheduledAlarm().triggerAtTime);
        }
        for (Notification n : shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
            System.out.println("notification on " + n.getChannelId() + ": " + n.extras.getCharSequence(Notification.EXTRA_TITLE)
                    + " / " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }

        // createWidget builds the widget through its provider, so the views read below are what
        // the widget itself filled in.
        int widgetId = shadowOf(AppWidgetManager.getInstance(app)).createWidget(AnaEkranWidget.class, R.layout.ana_ekran_widget);
        android.view.View widget = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId);
        System.out.println("widget " + widgetId + ": " + ((TextView) widget.findViewById(R.id.widget_baslik)).getText()
                + " / " + ((TextView) widget.findViewById(R.id.widget_metin)).getText());
    }
}
