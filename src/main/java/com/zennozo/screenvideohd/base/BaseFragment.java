/*
 * Empty abstract subclass of the platform Fragment; RecorderFragment extends it.
 */
package com.zennozo.screenvideohd.base;

import android.app.Fragment;

public abstract class BaseFragment extends Fragment {
}
