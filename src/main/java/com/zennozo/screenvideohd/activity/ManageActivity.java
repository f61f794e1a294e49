/*
 * Host activity whose intent extra picks one of three fragments to show inside activity_manage.
 */
package com.zennozo.screenvideohd.activity;

import android.os.Bundle;

import com.zennozo.screenvideohd.R;
import com.zennozo.screenvideohd.base.BaseActivity;
import com.zennozo.screenvideohd.manage.fragment.ManageFragment;
import com.zennozo.screenvideohd.setting.general.fragment.GeneralSettingFragment;
import com.zennozo.screenvideohd.setting.other.fragment.OtherSettingFragment;
import com.zennozo.screenvideohd.util.NavigationHelper;

public class ManageActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage);
        // The intent extra selects which screen to show
        switch (getIntent().getIntExtra("KEY_DATA", -1)) {
            case 0:
                NavigationHelper.showFragment(this, OtherSettingFragment.newInstance());
                return;
            case 1:
                NavigationHelper.showFragment(this, ManageFragment.newInstance());
                return;
            case 2:
                NavigationHelper.showFragment(this, GeneralSettingFragment.newInstance());
                return;
            default:
                return;
        }
    }
}
