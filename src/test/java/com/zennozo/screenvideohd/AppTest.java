/*
 * Robolectric tests that drive whole screens through their controls: the password gate, the
 * recording flow, the recordings list, the update and rate dialogs, the policy page and the level
 * screen. Static helpers start an activity and settle its main looper, name the fragment in
 * R.id.container, open a ManageActivity section by its KEY_DATA number, and answer the latest
 * MaterialDialog. Robolectric resets app state between tests, so each test sets up the preferences
 * it relies on.
 */
package com.zennozo.screenvideohd;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.media.projection.MediaProjectionManager;
import android.os.*;
import android.preference.*;
import android.view.View;
import android.webkit.WebView;
import android.widget.*;
import com.afollestad.materialdialogs.*;
import com.zennozo.screenvideohd.activity.*;
import com.zennozo.screenvideohd.recorder.RecorderService;
import java.io.File;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * setup runs create through resume; the idle then runs posted work such as fragment commits.
     */
    static <T extends Activity> T start(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Throws NullPointerException when the container is empty.
     */
    static String shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.container).getClass().getSimpleName();
    }

    /**
     * The unchecked cast lets callers assign the result to whatever fragment type the section
     * holds; key 3 gives null.
     */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F section(int key) {
        return (F) start(ManageActivity.class, new Intent().putExtra("KEY_DATA", key))
                .getFragmentManager().findFragmentById(R.id.container);
    }

    /**
     * Removes and returns the oldest unread started intent, or null if there is none.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * With default settings, back shows the rate dialog, as rateDialogOnBackAndItsSwitch relies
     * on.
     */
    static MainActivity back() {
        var activity = start(MainActivity.class, null);
        activity.onBackPressed();
        return activity;
    }

    /**
     * The checkbox is set first so it is already in place when the button handler runs.
     */
    static void answer(boolean tick, DialogAction button) {
        var dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((CheckBox) dialog.getCustomView().findViewById(R.id.checkbox)).setChecked(tick);
        dialog.getActionButton(button).performClick();
    }

    /**
     * Sets 1234 through the settings listener, then tries empty, wrong and right input; clearing
     * the password lets MainActivity go straight to the recorder.
     */
    @Test
    public void startGuardedByPasswordSetInSettings() {
        Preference password = ((PreferenceFragment) section(0)).findPreference("password");
        password.getOnPreferenceChangeListener().onPreferenceChange(password, "1234");
        var activity = start(MainActivity.class, null);
        EditText field = activity.findViewById(R.id.edEnterPass);
        View login = activity.findViewById(R.id.btnLogin);
        login.performClick();
        assertEquals("Please enter Password", field.getError().toString());
        field.setText("9999");
        login.performClick();
        assertEquals("Password is invalid", field.getError().toString());
        field.setText("1234");
        login.performClick();
        // Idles so the fragment replace from the login click is applied.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("RecorderFragment", shown(activity));
        password.getOnPreferenceChangeListener().onPreferenceChange(password, "");
        assertEquals("RecorderFragment", shown(start(MainActivity.class, null)));
    }

    /**
     * Follows a cancelled consent and then a granted one into RecorderService, stops the service
     * through its own notification, then checks the section buttons and QuickRecordActivity.
     */
    @Test
    public void recorderScreenRecordsAndOpensSections() {
        var activity = start(MainActivity.class, null);
        activity.findViewById(R.id.btnRecord).performClick();
        var request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(activity).getNextStartedService());
        var grant = new Bundle();
        // RecorderService only checks that the grant intent is non-null and hands it to
        // getMediaProjection.
        grant.putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, new Binder());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().putExtras(grant));
        var controller = Robolectric.buildService(RecorderService.class, shadowOf(activity).getNextStartedService());
        var service = controller.create().startCommand(0, 1).get();
        var tap = shadowOf(service).getLastForegroundNotification().contentIntent;
        // The notification's saved intent has no KEY_DATA, so this second start takes the stop
        // path.
        controller.withIntent(shadowOf(tap).getSavedIntent()).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // destroy runs onDestroy, which stops the recorder and releases the recorder, display and
        // projection.
        controller.destroy();
        int[] buttons = {R.id.btnOther, R.id.btnRecordings, R.id.btnSettings};
        String[] screens = {"OtherSettingFragment", "ManageFragment", "GeneralSettingFragment"};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], shown(start(ManageActivity.class, next(activity))));
        }
        assertNull(section(3));
        var quick = start(QuickRecordActivity.class, null);
        assertTrue(quick.isFinishing());
        // QuickRecordActivity finishes at once and opens a MainActivity that requests capture
        // consent again, with the same component as the first request.
        assertEquals(request.getComponent(), shadowOf(start(MainActivity.class, next(quick))).getNextStartedActivityForResult().intent.getComponent());
    }

    /**
     * The files are created before the section opens, because ManageFragment reads the folder only
     * once.
     */
    @Test
    public void recordingsListNewestFirstAndOpen() throws Exception {
        var folder = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        for (String name : new String[] {"2025.mp4", "2026.mp4", "notes.txt"}) {
            new File(folder, name).createNewFile();
        }
        ListFragment recordings = section(1);
        var list = recordings.getListView();
        assertEquals(2, list.getCount());
        assertEquals("2026.mp4", list.getItemAtPosition(0));
        // After the reverse sort, position 1 is 2025.mp4.
        shadowOf(list).performItemClick(1);
        var view = next(recordings.getActivity());
        assertEquals("video/mp4", view.getType());
        assertEquals(new File(folder, "2025.mp4").getPath(), view.getData().getPath());
    }

    /**
     * Serves a version over fixed local port 18377. Served 1 shows no dialog and served 2 does;
     * after the ticked positive answer a further start shows none, so two dialogs in all.
     */
    @Test
    public void updateDialogOnlyForNewerServedVersion() throws Exception {
        // Runs AsyncTask work on the calling thread so the version check finishes inside start.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        start(MainActivity.class, null);
        String[] served = {"1"};
        var server = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress(18377), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(served[0].getBytes());
            exchange.close();
        });
        server.start();
        start(MainActivity.class, null);
        served[0] = "2";
        var activity = start(MainActivity.class, null);
        // An unticked negative answer opens nothing.
        answer(false, DialogAction.NEGATIVE);
        assertNull(next(activity));
        activity = start(MainActivity.class, null);
        answer(true, DialogAction.POSITIVE);
        assertEquals("market://details?id=com.zennozo.screenvideohd", next(activity).getDataString());
        start(MainActivity.class, null);
        server.stop(0);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Either answer to the rate dialog finishes the activity, and positive also opens a VIEW
     * intent; after the ticked answer, back finishes without a dialog.
     */
    @Test
    public void rateDialogOnBackAndItsSwitch() {
        var activity = back();
        answer(false, DialogAction.NEGATIVE);
        assertTrue(activity.isFinishing());
        activity = back();
        answer(true, DialogAction.POSITIVE);
        assertEquals(Intent.ACTION_VIEW, next(activity).getAction());
        assertTrue(activity.isFinishing() && back().isFinishing());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        PreferenceFragment general = section(2);
        var rate = (SwitchPreference) general.findPreference("PREF_SHOW_DIALOG_RATE_APP_ENABLE");
        // The ticked answer turned this switch off in the preferences that the settings screen
        // reads.
        assertFalse(rate.isChecked());
        assertTrue(((SwitchPreference) general.findPreference("PREF_IS_CHECK_NEW_VERSION")).isChecked());
        rate.performClick(general.getPreferenceScreen());
        // Turning the switch on again makes back show the dialog instead of finishing.
        assertFalse(back().isFinishing());
    }

    /**
     * Opens PolicyActivity from the second item in the other settings, checks the title and the
     * loaded page, hides the loading view once the page finishes, and closes from the toolbar's
     * second child.
     */
    @Test
    public void policyOpensFromSettingsShowsPageAndCloses() {
        PreferenceFragment other = section(0);
        var activity = start(PolicyActivity.class, other.getPreferenceScreen().getPreference(1).getIntent());
        android.support.v7.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertEquals(activity.getString(R.string.policy), toolbar.getTitle());
        WebView web = activity.findViewById(R.id.webView);
        assertNotNull(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).getWebViewClient().onPageFinished(web, null);
        assertEquals(View.GONE, activity.findViewById(R.id.loading).getVisibility());
        toolbar.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * InterstitialAdActivity shows Level 1 with its next button disabled, toasts a message
     * starting with Test ads, and handles its settings menu item.
     */
    @Test
    public void levelScreen() {
        var activity = start(InterstitialAdActivity.class, null);
        assertEquals("Level 1", ((TextView) activity.findViewById(R.id.level)).getText());
        assertFalse(activity.findViewById(R.id.next_level_button).isEnabled());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Test ads"));
        var menu = new org.robolectric.fakes.RoboMenu(activity);
        assertTrue(activity.onCreateOptionsMenu(menu) && activity.onOptionsItemSelected(menu.findItem(R.id.action_settings)));
    }
}
