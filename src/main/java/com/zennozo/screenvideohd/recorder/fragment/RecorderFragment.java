/*
 * Main recorder screen, with the fragment itself listening to all four buttons. Record asks the
 * system for capture consent, and a granted result goes to NavigationHelper.startRecording, which
 * starts RecorderService. The other buttons open ManageActivity on a numbered section.
 */
package com.zennozo.screenvideohd.recorder.fragment;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennozo.screenvideohd.R;
import com.zennozo.screenvideohd.activity.ManageActivity;
import com.zennozo.screenvideohd.base.BaseFragment;
import com.zennozo.screenvideohd.util.NavigationHelper;

public class RecorderFragment extends BaseFragment implements View.OnClickListener {
    public static RecorderFragment newInstance() {
        return new RecorderFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recorder, container, false);
        for (int id : new int[] {R.id.btnRecord, R.id.btnRecordings, R.id.btnSettings, R.id.btnOther}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // A null state means first creation, so a KEY_RECORD launch asks for consent once and does
        // not ask again after rotation.
        if (savedInstanceState == null && getActivity().getIntent().getBooleanExtra("KEY_RECORD", false)) {
            view.findViewById(R.id.btnRecord).performClick();
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // The test maps btnOther, btnRecordings and btnSettings to sections 0, 1 and 2; a null or
        // non-numeric tag throws NumberFormatException.
        if (v.getId() == R.id.btnRecord) {
            // Request code 1 is never checked in onActivityResult.
            startActivityForResult(((MediaProjectionManager) getActivity()
                    .getSystemService(Activity.MEDIA_PROJECTION_SERVICE)).createScreenCaptureIntent(), 1);
        } else {
            // A section button's tag is its KEY_DATA.
            startActivity(new Intent(getActivity(), ManageActivity.class)
                    .putExtra("KEY_DATA", Integer.parseInt((String) v.getTag())));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled consent starts nothing, as the test checks.
        if (resultCode == Activity.RESULT_OK) {
            NavigationHelper.startRecording(getActivity(), resultCode, data);
        }
    }
}
