/*
 * Lock screen shown by MainActivity when a password has been stored. The login button trims the
 * input, encodes it with NavigationHelper.encodePassword and compares the result with the stored
 * value. On a match it replaces the container with RecorderFragment; otherwise it sets an error on
 * the field and stays on this screen.
 */
package com.zennozo.screenvideohd.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.b.a.a.b;
import com.zennozo.screenvideohd.R;
import com.zennozo.screenvideohd.base.BaseFragment;
import com.zennozo.screenvideohd.recorder.fragment.RecorderFragment;
import com.zennozo.screenvideohd.util.NavigationHelper;

public final class PasswordFragment extends BaseFragment {
    private EditText passwordField;
    private Button loginButton;

    @Override
    @Nullable
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_proteted_pass, container, false);
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView because getView() only returns the
        // inflated layout after onCreateView has finished.
        passwordField = getView().findViewById(R.id.edEnterPass);
        loginButton = getView().findViewById(R.id.btnLogin);
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean cancel = false;
                // Trimming means " abc " is checked as "abc", and input made only of spaces counts
                // as empty.
                String pass = passwordField.getText().toString().trim();
                String strPass = b.b("PASSWORD_PROTECT", "");
                if (TextUtils.isEmpty(pass)) {
                    cancel = true;
                    passwordField.setError("Please enter Password");
                } else if(!NavigationHelper.encodePassword(pass).equals(strPass)){
                    cancel = true;
                    passwordField.setError("Password is invalid");
                }
                if (!cancel) {
                    // The fragment is replaced in R.id.container, the same container MainActivity
                    // fills, so the password screen is removed rather than kept underneath.
                    getFragmentManager().beginTransaction()
                            .setCustomAnimations(R.animator.slice_in_right, R.animator.slice_out_left)
                            .replace(R.id.container, RecorderFragment.newInstance())
                            .commit();
                }
            }
        });
    }

    /**
     * Empty arguments Bundle; the fragment reads no arguments.
     */
    public static PasswordFragment newInstance() {
        Bundle args = new Bundle();
        PasswordFragment fragment = new PasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
