/*
 * Hands the app's default SharedPreferences to b.prefs once at process start, before any activity,
 * service or fragment runs.
 */
package com.zennozo.screenvideohd;

import android.app.Application;
import android.preference.PreferenceManager;

import com.b.a.a.b;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        b.prefs = PreferenceManager.getDefaultSharedPreferences(this);
    }
}
