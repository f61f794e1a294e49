/*
 * Inflates the other settings and takes over saving the password: a new value is trimmed,
 * Base64-encoded and passed to b.a under PASSWORD_PROTECT.
 */
package com.zennozo.screenvideohd.setting.other.fragment;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.b.a.a.b;
import com.zennozo.screenvideohd.R;
import com.zennozo.screenvideohd.util.NavigationHelper;

public class OtherSettingFragment extends PreferenceFragment {
    public static OtherSettingFragment newInstance() {
        return new OtherSettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_other);
        // An empty password encodes as empty, which ends the protection.
        findPreference("password").setOnPreferenceChangeListener((preference, value) -> {
            // For example, " 1234 " is trimmed to 1234 and becomes MTIzNA==.
            b.a("PASSWORD_PROTECT", NavigationHelper.encodePassword(value.toString().trim()));
            // Returning false rejects the change, so the raw text is never saved under the
            // preference's own key.
            return false;
        });
    }
}
