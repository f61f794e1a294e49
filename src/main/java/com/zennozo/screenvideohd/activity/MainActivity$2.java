/*
 * Negative-button callback for MainActivity's update dialog; when the dialog's checkbox is ticked
 * it passes false to b.a under the key that onCreate checks before starting the version check.
 */
package com.zennozo.screenvideohd.activity;

import android.support.annotation.NonNull;
import android.widget.CheckBox;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.b.a.a.b;
import com.zennozo.screenvideohd.R;

final class MainActivity$2 implements MaterialDialog.SingleButtonCallback {
    final MainActivity activity;

    MainActivity$2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction which) {
        // The cast assumes the dialog's custom view contains a CheckBox with id checkbox; without
        // it this line throws.
        if (((CheckBox) materialDialog.getCustomView().findViewById(R.id.checkbox)).isChecked()) {
            b.a("PREF_IS_CHECK_NEW_VERSION", false);
        }
        materialDialog.dismiss();
    }
}
