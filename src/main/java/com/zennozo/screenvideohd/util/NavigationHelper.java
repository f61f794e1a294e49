/*
 * Static helpers shared by the screens: fragment swapping in R.id.container, password encoding,
 * the store page, and turning a capture grant into a running RecorderService.
 */
package com.zennozo.screenvideohd.util;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.zennozo.screenvideohd.R;
import com.zennozo.screenvideohd.activity.MainActivity;
import com.zennozo.screenvideohd.recorder.RecorderService;

public final class NavigationHelper {
    public static void showFragment(Activity activity, Fragment fragment) {
        // commit is asynchronous, so the fragment appears only after the main looper runs; this is
        // why the tests idle it.
        activity.getFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public static String encodePassword(String password) {
        // NO_WRAP keeps the output on one line: 1234 gives MTIzNA==, and an empty string stays
        // empty.
        return Base64.encodeToString(password.getBytes(), Base64.NO_WRAP);
    }

    public static void openStorePage(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void startRecording(Context context, int resultCode, Intent data) {
        // Without a grant, MainActivity is opened with KEY_RECORD so that RecorderFragment asks
        // for consent itself.
        if (data == null) {
            context.startActivity(new Intent(context, MainActivity.class).putExtra("KEY_RECORD", true));
        } else {
            context.startService(new Intent(context, RecorderService.class)
                    .putExtra("KEY_RESULT_CODE", resultCode).putExtra("KEY_DATA", data));
        }
    }
}
