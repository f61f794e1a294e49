/*
 * Main screen: onCreate shows either the password fragment or the recorder fragment, then may
 * start a background version check. The AsyncTask reads one integer from the remote resource, and
 * isNewerVersion compares it with the installed versionCode. The static isActive flag keeps a late
 * result from opening a dialog on a stopped screen. Back presses can be intercepted by a rate-app
 * dialog whose callbacks finish the activity.
 */
package com.zennozo.screenvideohd.activity;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.b.a.a.b;
import com.hmango.A;
import com.hmango.AndroidSystemszss;
import com.zennozo.screenvideohd.R;
import com.zennozo.screenvideohd.base.BaseActivity;
import com.zennozo.screenvideohd.recorder.fragment.RecorderFragment;
import com.zennozo.screenvideohd.util.NavigationHelper;

import java.net.URL;
import java.util.Scanner;

public class MainActivity extends BaseActivity{
    // True while the activity is between onResume and onStop
    private static boolean isActive = true;

    /**
     * Both buttons lead to callbacks that read the custom view's checkbox; "Update" opens the
     * store page and cancel only dismisses.
     */
    private void showUpdateDialog() {
        new MaterialDialog.Builder(this).title(R.string.notify).customView(R.layout.dialog_update_version, false).positiveText("Update")
                .negativeText(android.R.string.cancel)
                .onPositive(new MainActivity$3(this)).onNegative(new MainActivity$2(this)).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidSystemszss.init(this);
        A.f(this);
        setContentView(R.layout.activity_main);
        // A stored value under PASSWORD_PROTECT that is non-empty puts the password screen first;
        // PasswordFragment swaps in the recorder after a matching entry.
        if (TextUtils.isEmpty(b.b("PASSWORD_PROTECT", ""))) {
            NavigationHelper.showFragment(this, RecorderFragment.newInstance());
        } else {
            NavigationHelper.showFragment(this, PasswordFragment.newInstance());
        }
        if (b.b("PREF_IS_CHECK_NEW_VERSION", true)) {
            new AsyncTask<Void, Void, Integer>() {
                @Override
                protected Integer doInBackground(Void... params) {
                    // Only the first integer in the stream is read; network errors, an empty
                    // stream or a non-numeric start all end in the catch and yield null.
                    try (Scanner scanner = new Scanner(new URL(getString(R.string.update_url)).openStream())) {
                        return scanner.nextInt();
                    } catch (Exception e) {
                        return null;
                    }
                }

                @Override
                protected void onPostExecute(Integer latestVersion) {
                    // This runs on the main thread after the download. isActive is false after
                    // onStop, so a slow reply does not show a dialog on a stopped screen.
                    if (isActive && isNewerVersion(latestVersion)) {
                        showUpdateDialog();
                    }
                }
            }.execute();
        }
    }

    @Override
    public void onBackPressed() {
        // With the default true, the first back press shows the dialog instead of leaving;
        // callbacks $4 and $5 then finish the activity.
        if (b.b("PREF_SHOW_DIALOG_RATE_APP_ENABLE", true)) {
            new MaterialDialog.Builder(this).title("Enjoying the app? Please rate it").customView(R.layout.dialog_rate_app, false)
                    .positiveText("Rate").negativeText("Not now")
                    .onPositive(new MainActivity$5(this)).onNegative(new MainActivity$4(this)).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns false for a null result. Otherwise it compares against the installed versionCode,
     * for example 12 against 11 gives true, while 11 against 11 gives false.
     */
    private boolean isNewerVersion(Integer latestVersion) {
        int currentVersion = 0;
        if (latestVersion != null) {
            try {
                currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            if (latestVersion > currentVersion) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isActive = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isActive = false;
    }
}
