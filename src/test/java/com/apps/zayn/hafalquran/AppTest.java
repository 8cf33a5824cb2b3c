package com.apps.zayn.hafalquran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** Shared steps of the app's tests: the host's app folder, starting screens, dialogs and lists. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final File APP_DIR = new File("/data/data/com.apps.zayn.hafalquran");

    @Before
    public void makeAppFolder() {
        APP_DIR.mkdirs();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the AsyncTasks' threads finish, then runs what they posted to the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    static <T extends Activity> ActivityController<T> open(Class<T> type, String extraOne) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extraOne != null) {
            intent.putExtra("1", extraOne);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        idle();
    }

    static void tapRow(ListView list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            row = list.getAdapter().getView(position, null, list);
        }
        list.performItemClick(row, position, position);
        idle();
    }

    /** The list a QuranFragment2 page shows, the first child of its all_fragment layout. */
    static ListView pageList(Activity activity) {
        return (ListView) ((ViewGroup) activity.findViewById(R.id.all_fragment)).getChildAt(0);
    }

    static final int YES = DialogInterface.BUTTON_POSITIVE;
    static final int NO = DialogInterface.BUTTON_NEGATIVE;
}
