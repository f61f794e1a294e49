/*
 * Positive-button callback for the rate-app dialog: it records the checkbox choice, opens the
 * store page, dismisses the dialog and finishes the activity.
 */
package com.zennozo.screenvideohd.activity;

import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.b.a.a.b;
import com.zennozo.screenvideohd.R;
import com.zennozo.screenvideohd.util.NavigationHelper;

final class MainActivity$5 implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    MainActivity$5(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
        if (((CheckBox) materialDialog.getCustomView().findViewById(R.id.checkbox)).isChecked()) {
            b.a("PREF_SHOW_DIALOG_RATE_APP_ENABLE", false);
        }
        NavigationHelper.openStorePage(this.activity);
        materialDialog.dismiss();
        // The activity finishes after the store page is opened, so returning to the app does not
        // land back on this screen.
        this.activity.finish();
    }
}
