/*
 * Base class for the Robolectric tests. Before each test it makes the app folder, and its static
 * helpers do the rest: build an activity with an optional intent extra, drain the main looper,
 * wait out background threads, press dialog buttons, tap list rows and find the fragment a
 * ViewPager currently shows. Helpers that change the UI call idle() before returning, so work the
 * app posted has run before the next assertion.
 */
package com.apps.zayn.hafalquran;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.concurrent.TimeUnit;

/** Shared steps of the app's tests: the host's app folder, starting screens, dialogs and lists. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * The package's data directory path; tests place and look for downloaded folders under it.
     */
    static final File APP_DIR = new File("/data/data/com.apps.zayn.hafalquran");

    @Before
    public void makeAppFolder() {
        // JUnit runs this before any subclass @Before, so a subclass may clear the folder and make
        // it again.
        APP_DIR.mkdirs();
    }

    static void idle() {
        // Runs every message already due on the main looper without moving its clock, so delayed
        // posts stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the AsyncTasks' threads finish, then runs what they posted to the main thread. */
    static void settle() throws InterruptedException {
        // 20 rounds of 50 ms give background threads about one second; work still running after
        // that is missed.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle();
        }
    }

    /**
     * setup() takes the activity through create, start and resume. A null extraOne leaves key "1"
     * out of the intent.
     */
    static <T extends Activity> ActivityController<T> open(Class<T> type, String extraOne) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (extraOne != null) {
            intent.putExtra("1", extraOne);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /**
     * Removes the intent it returns from the shadow's record, so a second call gives the next one
     * or null.
     */
    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The latest dialog, the platform's or the support library's AlertDialog. */
    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String message() {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void press(int button) {
        dialog().findViewById(button).performClick();
        idle();
    }

    /** Draws the screen frame by frame while the clock moves on, so a pager's smooth scroll ends. */
    static void frames(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        // Drawing the decor view calls computeScroll on each view, which advances a pager's
        // scroller; the bitmap only gives the drawing a target.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // 40 frames of 16 ms move the clock about 640 ms.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            screen.draw(canvas);
        }
    }

    /** The page a pager shows: FragmentListPagerAdapter hands out the fragments it holds. */
    static Fragment currentFragment(Activity activity, int pagerId) {
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    static View currentPage(Activity activity, int pagerId) {
        return currentFragment(activity, pagerId).getView();
    }

    static void tapRow(ListView list, int position) {
        // The child index is the adapter position minus the first visible position. A row scrolled
        // off screen has no child, so the adapter builds an unattached view for the click instead.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        if (row == null) {
            row = list.getAdapter().getView(position, null, list);
        }
        list.performItemClick(row, position, position);
        idle();
    }

    /** The list the shown QuranFragment2 page holds, the first child of its all_fragment layout. */
    static ListView pageList(Activity activity) {
        return (ListView) ((ViewGroup) currentPage(activity, R.id.viewpager).findViewById(R.id.all_fragment)).getChildAt(0);
    }

    /**
     * button1 is an AlertDialog's positive button and button2 its negative one.
     */
    static final int YES = android.R.id.button1;
    static final int NO = android.R.id.button2;
}
