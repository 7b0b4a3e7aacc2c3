/*
 * Refreshes the home-screen widget: on each update broadcast it builds one set of views and
 * applies it to every requested widget id.
 */
package app.zenretra.astro;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import helper.AppUtils;

public final class AnaEkranWidget extends AppWidgetProvider {
    public static final int STABLE = 0;

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The views are built once and reused, so every id shows identical content.
        RemoteViews views = AppUtils.buildWidgetViews(context);
        for (int appWidgetId : appWidgetIds) {
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
