// Stand-in for the UI engine's platform channel: c its platform plugin (null until one is attached), and the decoders of its arguments.
package com.google.android.gms.internal.ads;

import android.content.pm.ActivityInfo;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import io.flutter.plugin.platform.n_2;

public class yv1 {
    public n_2 c;

    // The screen orientation that the listed device orientations allow.
    public static int u(yv1 channel, JSONArray orientations) throws JSONException, NoSuchFieldException {
        int allowed = 0;
        int first = 0;
        for (int i = 0; i < orientations.length(); i++) {
            String name = orientations.getString(i);
            int bit;
            switch (name) {
                case "DeviceOrientation.portraitUp": bit = 1; break;
                case "DeviceOrientation.landscapeLeft": bit = 2; break;
                case "DeviceOrientation.portraitDown": bit = 4; break;
                case "DeviceOrientation.landscapeRight": bit = 8; break;
                default: throw new NoSuchFieldException("No such DeviceOrientation: " + name);
            }
            allowed |= bit;
            if (first == 0) {
                first = bit;
            }
        }
        switch (allowed) {
            case 0: return ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            case 5: return ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT;
            case 10: return ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE;
            case 15: return ActivityInfo.SCREEN_ORIENTATION_FULL_USER;
            default:
                // One orientation, or a mix that no screen orientation covers: the first one listed.
                switch (first) {
                    case 1: return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                    case 2: return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                    case 4: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                    default: return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                }
        }
    }

    // The overlays to show: 1 the top (status) bar, 2 the bottom (navigation) bar.
    public static List<Integer> v(yv1 channel, JSONArray overlays) throws JSONException, NoSuchFieldException {
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < overlays.length(); i++) {
            String name = overlays.getString(i);
            if ("SystemUiOverlay.top".equals(name)) {
                shown.add(1);
            } else if ("SystemUiOverlay.bottom".equals(name)) {
                shown.add(2);
            } else {
                throw new NoSuchFieldException("No such SystemUiOverlay: " + name);
            }
        }
        return shown;
    }

    // The system-UI visibility flags of the named mode.
    public static int w(yv1 channel, String mode) throws JSONException, NoSuchFieldException {
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        int hidden = layout | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
        if ("SystemUiMode.leanBack".equals(mode)) {
            return hidden;
        } else if ("SystemUiMode.immersive".equals(mode)) {
            return hidden | View.SYSTEM_UI_FLAG_IMMERSIVE;
        } else if ("SystemUiMode.immersiveSticky".equals(mode)) {
            return hidden | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else if ("SystemUiMode.edgeToEdge".equals(mode)) {
            return layout;
        }
        throw new NoSuchFieldException("No such SystemUiMode: " + mode);
    }

    // Colours and icon brightness that the style names; a key left out stays null.
    public static li0 x(yv1 channel, JSONObject style) throws JSONException, NoSuchFieldException {
        // Only the two bar colours and icon brightnesses are read here, unlike Flutter's decoder,
        // which also reads keys such as systemNavigationBarDividerColor.
        return new li0(
                style.isNull("statusBarColor") ? null : style.getInt("statusBarColor"),
                dark(style, "statusBarIconBrightness"),
                style.isNull("systemNavigationBarColor") ? null : style.getInt("systemNavigationBarColor"),
                dark(style, "systemNavigationBarIconBrightness"));
    }

    private static Boolean dark(JSONObject style, String key) throws JSONException, NoSuchFieldException {
        if (style.isNull(key)) {
            return null;
        }
        String brightness = style.getString(key);
        if ("Brightness.dark".equals(brightness)) {
            return true;
        } else if ("Brightness.light".equals(brightness)) {
            return false;
        }
        throw new NoSuchFieldException("No such Brightness: " + brightness);
    }
}
