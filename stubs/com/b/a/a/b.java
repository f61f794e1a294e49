// Stand-in for an outside preferences helper that no registry serves: it stores and reads the
// app's default SharedPreferences, which the app's Application hands it at start.
package com.b.a.a;

import android.content.SharedPreferences;

public class b {
    public static SharedPreferences prefs;

    public static void a(String key, Object value) {
        if (value instanceof Boolean) {
            prefs.edit().putBoolean(key, (Boolean) value).apply();
        } else {
            prefs.edit().putString(key, String.valueOf(value)).apply();
        }
    }

    public static String b(String key, String def) {
        return prefs.getString(key, def);
    }

    public static boolean b(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }
}
