/*
 * Settings screen for the general preferences; the test finds the rate-dialog and new-version
 * switches here, saved in default SharedPreferences.
 */
package com.zennozo.screenvideohd.setting.general.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.zennozo.screenvideohd.R;

public class GeneralSettingFragment extends PreferenceFragment {
    public static GeneralSettingFragment newInstance() {
        return new GeneralSettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_general);
    }
}
