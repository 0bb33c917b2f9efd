// Stand-in for the Crashlytics crash-reporting service (not served here, and not rebuilt): it
// writes what the app reports to the device log instead of sending it anywhere.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static void logException(Throwable throwable) {
        Log.e(TAG, "Non-fatal", throwable);
    }

    public static void setInt(String key, int value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void setString(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }

    public static void setUserIdentifier(String id) {
        setString("user id", id);
    }

    public static void setUserEmail(String email) {
        setString("user e-mail", email);
    }
}
