/*
 * Positive-button callback for the update dialog: it records the checkbox choice, opens the store
 * page, then dismisses the dialog.
 */
package com.zennozo.screenvideohd.activity;

import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.b.a.a.b;
import com.zennozo.screenvideohd.R;
import com.zennozo.screenvideohd.util.NavigationHelper;

final class MainActivity$3 implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    MainActivity$3(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
        if (((CheckBox) materialDialog.getCustomView().findViewById(R.id.checkbox)).isChecked()) {
            // Uses the same key that MainActivity.onCreate passes to b.b to decide whether to run
            // the version check.
            b.a("PREF_IS_CHECK_NEW_VERSION", false);
        }
        // The store page is opened whether or not the checkbox is ticked.
        NavigationHelper.openStorePage(this.activity);
        materialDialog.dismiss();
    }
}
