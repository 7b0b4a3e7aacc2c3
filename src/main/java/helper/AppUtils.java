/*
 * Builds the home-screen widget's RemoteViews from the plan string stored in shared preferences
 * and pushes them to every placed AnaEkranWidget. updateWidgets calls buildWidgetViews once and
 * sends the same views to all widget ids. writeParcelable is separate from the widget code and
 * writes a nullable Parcelable behind a presence marker.
 */
package helper;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import java.util.Calendar;

import app.zenretra.astro.AnaEkranWidget;
import app.zenretra.astro.MainActivity;
import app.zenretra.astro.R;
import model.PlanPair;
import plan.PlanHelper;

public final class AppUtils {
    private AppUtils() {
    }

    /** The home-screen widget: the current plan entry, or a plain line when there is none; a tap opens the app. */
    public static RemoteViews buildWidgetViews(Context context) {
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.ana_ekran_widget);
        // If no "plan" is stored this gives null, which skips the lookup below and shows the
        // empty-state line.
        String plan = context.getSharedPreferences("syzi_bildirim", Context.MODE_PRIVATE).getString("plan", null);
        PlanPair entry = plan == null ? null : PlanHelper.findEntry(plan, Calendar.getInstance());
        if (entry != null) {
            // Both halves of the entry are cast to String, so a non-String half throws
            // ClassCastException.
            views.setTextViewText(R.id.widget_baslik, (String) entry.first);
            views.setTextViewText(R.id.widget_metin, (String) entry.second);
        } else {
            views.setTextViewText(R.id.widget_baslik, context.getString(R.string.widget_bos));
            views.setTextViewText(R.id.widget_metin, "");
        }
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT
        PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context, MainActivity.class), 201326592);
        // The intent is bound to widget_kok, so a tap there opens MainActivity.
        views.setOnClickPendingIntent(R.id.widget_kok, open);
        return views;
    }

    /** Pushes fresh views to every placed AnaEkranWidget. */
    public static void updateWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] ids = manager.getAppWidgetIds(new ComponentName(context, AnaEkranWidget.class));
        // With no widgets placed, nothing is built or sent; otherwise one RemoteViews goes to all
        // ids in a single call.
        if (ids.length > 0) {
            manager.updateAppWidget(ids, buildWidgetViews(context));
        }
    }

    /** The presence int (0 for null, else 1), then the value. */
    public static void writeParcelable(Parcel parcel, Parcelable value) {
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            // The value's own writeToParcel gets flags 0; a reader has to read the int first and
            // read a value only after a 1.
            value.writeToParcel(parcel, 0);
        }
    }
}
