package plan;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

import app.zenretra.astro.BildirimAlicisi;
import model.PlanPair;

/**
 * The notification plan that the UI side stores in SharedPreferences "syzi_bildirim" under "plan": a
 * JSON array of entries {"zaman": due time in epoch milliseconds, "baslik": title, "metin": text}.
 */
public final class PlanHelper {
    private PlanHelper() {
    }

    /** The latest entry due at or before now, or null when none is due or the plan doesn't parse. */
    public static PlanPair findEntry(String plan, Calendar now) {
        try {
            JSONArray entries = new JSONArray(plan);
            JSONObject current = null;
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                long due = entry.getLong("zaman");
                if (due <= now.getTimeInMillis() && (current == null || due > current.getLong("zaman"))) {
                    current = entry;
                }
            }
            return current == null ? null : new PlanPair(current.getString("baslik"), current.getString("metin"));
        } catch (JSONException e) {
            return null;
        }
    }

    /** Sets one alarm at the earliest entry due after now; with none, no alarm stays set. */
    public static void scheduleNotification(Context context) {
        String plan = context.getSharedPreferences("syzi_bildirim", Context.MODE_PRIVATE).getString("plan", null);
        long now = System.currentTimeMillis();
        long next = Long.MAX_VALUE;
        if (plan != null) {
            try {
                JSONArray entries = new JSONArray(plan);
                for (int i = 0; i < entries.length(); i++) {
                    long due = entries.getJSONObject(i).getLong("zaman");
                    if (due > now && due < next) {
                        next = due;
                    }
                }
            } catch (JSONException ignored) {
            }
        }
        Intent intent = new Intent(context, BildirimAlicisi.class).setAction("app.zenretra.astro.BILDIRIM_GOSTER");
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT: the same PendingIntent each time, so a new alarm
        // replaces the previous one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, 201326592);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (next == Long.MAX_VALUE) {
            alarmManager.cancel(pendingIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, next, pendingIntent);
        }
    }
}
