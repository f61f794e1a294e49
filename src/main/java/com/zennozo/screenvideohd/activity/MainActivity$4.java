/*
 * Negative-button callback for the rate-app dialog shown on back press; since that dialog replaced
 * the normal back handling, this callback closes the activity itself.
 */
package com.zennozo.screenvideohd.activity;

import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.b.a.a.b;
import com.zennozo.screenvideohd.R;

final class MainActivity$4 implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    MainActivity$4(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
        if (((CheckBox) materialDialog.getCustomView().findViewById(R.id.checkbox)).isChecked()) {
            // The same key gates the dialog in MainActivity.onBackPressed.
            b.a("PREF_SHOW_DIALOG_RATE_APP_ENABLE", false);
        }
        materialDialog.dismiss();
        // Finishing here completes the back navigation that onBackPressed intercepted.
        this.activity.finish();
    }
}
