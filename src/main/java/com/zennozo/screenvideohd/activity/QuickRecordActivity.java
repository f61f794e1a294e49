/*
 * Starts recording with arguments 0 and null, then finishes at once without showing a layout.
 */
package com.zennozo.screenvideohd.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zennozo.screenvideohd.util.NavigationHelper;

public class QuickRecordActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        NavigationHelper.startRecording(this, 0, null);
        finish();
    }
}
