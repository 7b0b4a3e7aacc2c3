// Stand-in for the UI engine's platform-channel enums: a system sound or haptic feedback type by its name.
package com.google.android.gms.internal.firebase_auth_api;

import android.view.HapticFeedbackConstants;

import apps.AppLookup;

import com.google.firebase.auth.FirebaseAuth;

public class hf {
    // The sound type named: 1 a click, 2 an alert.
    public static int c(String name) throws NoSuchFieldException {
        if ("SystemSoundType.click".equals(name)) {
            return 1;
        }
        if ("SystemSoundType.alert".equals(name)) {
            return 2;
        }
        throw new NoSuchFieldException("No such SoundType: " + name);
    }

    // The haptic feedback constant that the named type plays; no name is the standard one.
    public static int b(String name) throws NoSuchFieldException {
        if (name == null) {
            return HapticFeedbackConstants.LONG_PRESS;
        }
        switch (name) {
            case "HapticFeedbackType.lightImpact":
                return HapticFeedbackConstants.VIRTUAL_KEY;
            case "HapticFeedbackType.mediumImpact":
                return HapticFeedbackConstants.KEYBOARD_TAP;
            case "HapticFeedbackType.heavyImpact":
                return HapticFeedbackConstants.CONTEXT_CLICK;
            case "HapticFeedbackType.selectionClick":
                return HapticFeedbackConstants.CLOCK_TICK;
            default:
                throw new NoSuchFieldException("No such HapticFeedbackType: " + name);
        }
    }

    // The auth instance of the app with this name.
    public static FirebaseAuth k(String appName) {
        return FirebaseAuth.getInstance(AppLookup.forName(appName));
    }
}
