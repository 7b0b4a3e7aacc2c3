/*
 * Drives the app's entry points in Robolectric: a receiver that reads a JSON plan of timed entries
 * from shared preferences, posts the entry that is due, schedules an alarm for the next one and
 * refreshes widgets; the widget provider; and MainActivity's image sharing. Each test writes a
 * plan with storePlan, sends a broadcast with broadcast, and reads results back through posted,
 * alarm and widgetTexts.
 */
package app.zenretra.astro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class EntryPointsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Taken once per test instance, which JUnit creates anew for each test, so every entry time in
     * a test is an offset from the same instant.
     */
    private final long now = System.currentTimeMillis();

    private void storePlan(String plan) {
        // commit rather than apply, so the plan is stored before the broadcast that reads it.
        app.getSharedPreferences("syzi_bildirim", 0).edit().putString("plan", plan).commit();
    }

    private String entry(long due, String title, String text) {
        // Builds an entry by plain concatenation, so titles and texts must not contain quotes or
        // backslashes.
        return "{\"zaman\":" + due + ",\"baslik\":\"" + title + "\",\"metin\":\"" + text + "\"}";
    }

    private void broadcast(String action) {
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        // sendBroadcast only queues the broadcast; idling the main looper runs the receiver before
        // any check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Notification[] posted() {
        return shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).getAllNotifications().toArray(new Notification[0]);
    }

    /**
     * Null when no alarm is pending, which the tests use to check that none was set or that one
     * was cleared.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm() {
        return shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).peekNextScheduledAlarm();
    }

    private String[] widgetTexts(int id) {
        android.view.View view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
        if (view == null) {
            fail("no widget views");
        }
        return new String[] {
            ((TextView) view.findViewById(R.id.widget_baslik)).getText().toString(),
            ((TextView) view.findViewById(R.id.widget_metin)).getText().toString()};
    }

    @Test
    public void dailyCardIsPostedThenNextScheduledAndWidgetsRefreshed() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(AnaEkranWidget.class, R.layout.ana_ekran_widget);
        // Two entries are past due and two lie ahead, the later one listed first: the notification
        // shows the most recent past entry "Yıldız", not "Dün", and the alarm goes to now +
        // 3600000, the earliest future time, whatever the list order.
        storePlan("[" + entry(now - 7200_000, "Dün", "eski") + "," + entry(now - 60_000, "Yıldız", "Bugünün metni") + ","
                + entry(now + 7200_000, "Sonra", "x") + "," + entry(now + 3600_000, "Yakında", "y") + "]");
        broadcast("app.zenretra.astro.BILDIRIM_GOSTER");

        Notification[] posted = posted();
        assertEquals(1, posted.length);
        Notification n = posted[0];
        assertEquals("gunun-karti", n.getChannelId());
        assertEquals("Yıldız", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Bugünün metni", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("Bugünün metni", n.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(R.drawable.ic_bildirim, n.getSmallIcon().getResId());
        // The tap opens MainActivity and passes the channel id as its extra.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("gunun-karti", tap.getStringExtra("bildirim"));
        assertEquals(now + 3600_000, alarm().triggerAtTime);
        assertEquals("app.zenretra.astro.BILDIRIM_GOSTER", shadowOf(alarm().operation).getSavedIntent().getAction());
        assertArrayEquals(new String[] {"Yıldız", "Bugünün metni"}, widgetTexts(widgetId));
    }

    @Test
    public void nothingIsPostedWithoutPlanDueEntryOrPermission() {
        // With no plan stored, nothing is posted and no alarm is set.
        broadcast("app.zenretra.astro.BILDIRIM_GOSTER");
        assertEquals(0, posted().length);
        assertNull(alarm());

        // Only a future entry: nothing to post, yet its time is still scheduled.
        storePlan("[" + entry(now + 3600_000, "Yakında", "y") + "]");
        broadcast("app.zenretra.astro.BILDIRIM_GOSTER");
        assertEquals(0, posted().length);
        assertEquals(now + 3600_000, alarm().triggerAtTime);

        storePlan("[" + entry(now - 1000, "Şimdi", "z") + "]");
        // A due entry with notifications turned off posts nothing.
        shadowOf((NotificationManager) app.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        broadcast("app.zenretra.astro.BILDIRIM_GOSTER");
        assertEquals(0, posted().length);

        // A plan that is not JSON leaves no alarm pending.
        storePlan("not json");
        broadcast("app.zenretra.astro.BILDIRIM_GOSTER");
        assertNull(alarm());
    }

    @Test
    public void bootAndPackageReplacedReschedule() {
        for (String action : new String[] {Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            // Each system action reschedules from the plan alone: an entry one second ahead sets
            // the alarm, and an empty plan clears it; the check after the loop shows neither
            // action posts anything.
            storePlan("[" + entry(now + 1000, "a", "b") + "]");
            broadcast(action);
            assertEquals(action, now + 1000, alarm().triggerAtTime);
            storePlan("[]");
            broadcast(action);
            assertNull(action, alarm());
        }
        assertEquals(0, posted().length);
    }

    @Test
    public void widgetShowsCurrentEntryOrPlainLineAndOpensApp() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        int widgetId = widgets.createWidget(AnaEkranWidget.class, R.layout.ana_ekran_widget);
        // With no plan the widget shows the widget_bos string and an empty second line.
        assertArrayEquals(new String[] {app.getString(R.string.widget_bos), ""}, widgetTexts(widgetId));

        storePlan("[" + entry(now - 1000, "Ay", "Dolunay") + "]");
        // onUpdate is called directly, as the system would call it, after the plan is stored.
        new AnaEkranWidget().onUpdate(app, AppWidgetManager.getInstance(app), new int[] {widgetId});
        assertArrayEquals(new String[] {"Ay", "Dolunay"}, widgetTexts(widgetId));

        shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widgetId).performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void shareImageOffersTheFileThroughTheProvider() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // shareImage stores the bytes under the given name and offers them through the content
        // provider in a chooser wrapping a SEND intent; the read-permission flag lets the
        // receiving app open the URI.
        activity.shareImage(png, "Kartım", "kart.png");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals("Kartım", send.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        assertEquals("content://app.zenretra.astro.paylas/paylas/kart.png", uri.toString());
        // Reading the URI back through the resolver shows the file holds exactly the given bytes.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(png, in.readAllBytes());
        }

        // A text of only spaces is left out of the intent instead of being sent.
        activity.shareImage(png, "  ", "kart.png");
        assertFalse(shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).hasExtra(Intent.EXTRA_TEXT));

        try {
            // A name climbing out of the shared directory is refused by the provider's path check;
            // the exception reaches the caller and no chooser is started.
            activity.shareImage(png, null, "../disarida.png");
            fail("a file outside every root was shared");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().startsWith("Failed to find configured root"));
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
