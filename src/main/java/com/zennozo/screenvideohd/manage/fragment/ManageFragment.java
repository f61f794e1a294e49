/*
 * Lists the .mp4 files in the app's external Movies folder, the folder RecorderService writes to,
 * and opens a tapped file in any app that views video/mp4. The folder is read only once, when the
 * activity is created, so files added later appear only after the fragment is recreated.
 */
package com.zennozo.screenvideohd.manage.fragment;

import android.app.ListFragment;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

// Names are start times, so reverse order is newest first.
public class ManageFragment extends ListFragment {
    private File folder;
    /**
     * Kept in the same order as the adapter rows, so names[position] is the tapped file.
     */
    private String[] names;

    public static ManageFragment newInstance() {
        return new ManageFragment();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        folder = getActivity().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // Only the suffix is checked, so with 2025.mp4, 2026.mp4 and notes.txt the list shows
        // 2026.mp4 then 2025.mp4.
        names = folder.list((dir, name) -> name.endsWith(".mp4"));
        Arrays.sort(names, Collections.reverseOrder());
        setListAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, names));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(new File(folder, names[position])), "video/mp4"));
    }
}
