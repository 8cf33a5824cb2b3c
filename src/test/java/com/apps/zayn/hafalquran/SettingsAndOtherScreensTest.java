/*
 * Covers the screens other than the reading page: PengaturanActivity, whose controls write
 * straight to the database that the reading screen reads; the preference-based SettingsActivity
 * with its three headers and fragments; SettingActivity; and FullscreenActivity with its jump
 * dialog and its Pop round trip. It uses the AppTest helpers and borrows read, verses, touch and
 * color from ReadingScreenTest, which ties the two tests to the same helper behaviour.
 */
package com.apps.zayn.hafalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

public class SettingsAndOtherScreensTest extends AppTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void pengaturanSavesEachChangeAndTheReadingScreenFollows() throws Exception {
        PengaturanActivity activity = open(PengaturanActivity.class, null).get();
        // Defaults are reciter Mishary, 16 px for the translation and 24 px for the Arabic, which
        // the sliders show as progress 20 and 100.
        assertEquals("Mishary Rashid Alafasy", text(activity, R.id.tv_qori_aktif));
        assertEquals("16 px", text(activity, R.id.tv_huruf_terjemahan));
        assertEquals("24 px", text(activity, R.id.tv_huruf_arab));
        SeekBar translationSize = (SeekBar) activity.findViewById(R.id.seek_huruf_terjemahan);
        SeekBar arabicSize = (SeekBar) activity.findViewById(R.id.seek_huruf_arab);
        assertEquals(20, translationSize.getProgress());
        assertEquals(100, arabicSize.getProgress());
        assertTrue(((Switch) activity.findViewById(R.id.sw_tampilkan_terjemahan)).isChecked());

        // row_qori2 opens a dialog with five reciters; tapping index 4 makes As-Sudais active and
        // stores 4.
        activity.findViewById(R.id.row_qori2).performClick();
        ListView reciters = (ListView) dialog().findViewById(R.id.lv_qori);
        assertEquals(5, reciters.getAdapter().getCount());
        tapRow(reciters, 4);
        assertEquals("Abdurrahman As-Sudais", text(activity, R.id.tv_qori_aktif));

        ((Switch) activity.findViewById(R.id.sw_tampilkan_terjemahan)).setChecked(false);
        ((Switch) activity.findViewById(R.id.sw_tampilkan_tajwid)).setChecked(false);
        translationSize.setProgress(65);
        arabicSize.setProgress(160);
        // The expected labels fit 14 plus progress divided by 10 with integer division: 65 / 10 =
        // 6 and 6 + 14 = 20, and 160 / 10 = 16 and 16 + 14 = 30.
        assertEquals("20 px", text(activity, R.id.tv_huruf_terjemahan));
        assertEquals("30 px", text(activity, R.id.tv_huruf_arab));

        // A separate repository reads every change back with no save step, so each control writes
        // as soon as it changes.
        QuranRepository db = new QuranRepository();
        db.openDatabase(activity);
        assertEquals(4, db.getQoriActive());
        assertEquals(20, db.getTranslationFontSize());
        assertEquals(30, db.getQuranFontSize());
        assertFalse(db.isShowTranslation());
        assertFalse(db.isShowTajwid());

        // The reading screen now shows only the verse number in the translation view, plain Arabic
        // without spans at 40 sp, matching the 30 px setting.
        QuranActivity reading = ReadingScreenTest.read("112");
        ListView verses = ReadingScreenTest.verses(reading);
        View row = verses.getAdapter().getView(0, null, verses);
        TextView arabic = (TextView) row.findViewById(R.id.textViewName);
        assertEquals("1. ", ((TextView) row.findViewById(R.id.textViewDesc)).getText().toString());
        assertEquals(40f * reading.getResources().getDisplayMetrics().scaledDensity, arabic.getTextSize(), 0.01);
        assertEquals("\u0642\u064f\u0644\u0652 \u0647\u064f\u0648\u064e \u0671\u0644\u0644\u0651\u064e\u0647\u064f \u0623\u064e\u062d\u064e\u062f\u064c", arabic.getText().toString());
    }

    static PreferenceFragment shown(Activity activity) {
        // Takes the first fragment of the platform FragmentManager, so this relies on the shown
        // fragment being first in that list.
        return (PreferenceFragment) activity.getFragmentManager().getFragments().get(0);
    }

    static Preference showFragment(Class<? extends PreferenceFragment> type, String key) {
        // EXTRA_SHOW_FRAGMENT makes PreferenceActivity open the named fragment directly; every
        // call builds a new activity and returns one preference found by its key.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, type.getName());
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        idle();
        return shown(activity).findPreference(key);
    }

    @Test
    public void settingsHeadersOpenFragmentsWhoseSummariesFollowTheValues() {
        SettingsActivity headers = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        assertTrue((headers.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        ListView list = headers.getListView();
        // The header list has three entries, and tapping the third shows SyncPreferenceFragment.
        assertEquals(3, list.getAdapter().getCount());
        tapRow(list, 2);
        assertTrue(shown(headers) instanceof SettingsActivity.SyncPreferenceFragment);

        Preference size = showFragment(SettingsActivity.TampilanPreferenceFragment.class, "example_list");
        assertEquals("Sedang", size.getSummary().toString());
        // Calling the change listener directly must update the summary: list value "3" shows
        // Besar, and the text preference shows the typed value.
        size.getOnPreferenceChangeListener().onPreferenceChange(size, "3");
        assertEquals("Besar", size.getSummary().toString());
        Preference name = size.getPreferenceManager().findPreference("example_text");
        name.getOnPreferenceChangeListener().onPreferenceChange(name, "Zayn");
        assertEquals("Zayn", name.getSummary().toString());

        Preference ringtone = showFragment(SettingsActivity.SuaraPreferenceFragment.class, "notifications_new_message_ringtone");
        // The ringtone summary starts as Senyap.
        assertEquals("Senyap", ringtone.getSummary().toString());

        Preference sync = showFragment(SettingsActivity.SyncPreferenceFragment.class, "sync_frequency");
        // The value "-1" maps to Tidak pernah.
        sync.getOnPreferenceChangeListener().onPreferenceChange(sync, "-1");
        assertEquals("Tidak pernah", sync.getSummary().toString());
        PreferenceFragment fragment = shown((Activity) sync.getContext());
        // Home is consumed by the fragment and starts SettingsActivity without
        // EXTRA_SHOW_FRAGMENT, which leads back to the header list.
        assertTrue(fragment.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        Intent up = nextStarted(fragment.getActivity());
        assertEquals(SettingsActivity.class.getName(), up.getComponent().getClassName());
        assertFalse(up.hasExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT));
    }

    @Test
    public void settingActivityShowsTheUpButton() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        TextView content = (TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Pengaturan", content.getText().toString());
        // The home item is handled, and the parent intent points to ItemListActivity.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(ItemListActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void fullscreenListsTheSurahJumpsAndFollowsPop() {
        // "114:3" opens An-Nas at verse 3, so zero-based row 2 is first visible; the translation
        // uses the default 16 sp.
        FullscreenActivity activity = open(FullscreenActivity.class, "114:3").get();
        assertEquals("SURAH AN-NAS", text(activity, R.id.tv_judul));
        ListView verses = (ListView) activity.findViewById(R.id.lv_ayat);
        assertEquals(6, verses.getAdapter().getCount());
        assertEquals(2, verses.getFirstVisiblePosition());
        TextView translation = (TextView) verses.getAdapter().getView(0, null, verses).findViewById(R.id.textViewDesc);
        assertEquals(16f * activity.getResources().getDisplayMetrics().scaledDensity, translation.getTextSize(), 0.01);

        ReadingScreenTest.touch(activity.findViewById(R.id.tv_jump));
        ((EditText) dialog().findViewById(R.id.et_ayat_loncat)).setText("1");
        press(YES);
        assertEquals(0, verses.getFirstVisiblePosition());

        // A row tap opens Pop directly, without a menu, and passes bookmark "0"; after a named
        // result, the next Pop passes "1" rather than the name, and a "0" result restores sepia2.
        tapRow(verses, 0);
        Intent pop = nextStarted(activity);
        assertEquals("114:1:0", pop.getStringExtra("SURAT_AYAT"));
        shadowOf(activity).receiveResult(pop, Activity.RESULT_OK, new Intent().putExtra("bookmark", "Raja"));
        assertEquals(ReadingScreenTest.color(R.color.mark), ((ColorDrawable) verses.getChildAt(0).getBackground()).getColor());
        tapRow(verses, 0);
        Intent again = nextStarted(activity);
        assertEquals("114:1:1", again.getStringExtra("SURAT_AYAT"));
        shadowOf(activity).receiveResult(again, Activity.RESULT_OK, new Intent().putExtra("bookmark", "0"));
        assertEquals(ReadingScreenTest.color(R.color.sepia2), ((ColorDrawable) verses.getChildAt(0).getBackground()).getColor());

        android.view.Menu menu = new org.robolectric.fakes.RoboMenu(activity);
        // The options menu is built on a RoboMenu, and its tajwid item starts Tajwid.
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_tajwid));
        assertEquals(Tajwid.class.getName(), nextStarted(activity).getComponent().getClassName());
    }
}
