/*
 * Tests the main screen, ItemListActivity, whose TabHost and ViewPager hold the surah, juz, search
 * and bookmark pages. Each test opens the activity with no extra and switches tabs, drawing frames
 * so the pager follows. It then taps rows, buttons or dialog buttons and checks the extra "1" sent
 * to the next screen, the adapter's items, or the background colors of tabs and rows.
 */
package com.apps.zayn.hafalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;

public class MainScreenTest extends AppTest {

    private ItemListActivity start() {
        return open(ItemListActivity.class, null).get();
    }

    private static void showTab(ItemListActivity activity, int tab) {
        ((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(tab);
        frames(activity);
    }

    @Test
    public void surahRowOpensThatSurah() throws Exception {
        ItemListActivity activity = start();
        // Row 1 is the second surah, so the extra is just "2". The reading screen opened with it
        // is then checked through ReadingScreenTest's helpers.
        tapRow(pageList(activity), 1);
        String extra = nextStarted(activity).getStringExtra("1");
        assertEquals("2", extra);
        ListView verses = ReadingScreenTest.verses(ReadingScreenTest.read(extra));
        assertEquals(286, verses.getAdapter().getCount());
        // Index 254 is verse 255; the row is built unattached because it is far off screen.
        View row = verses.getAdapter().getView(254, null, verses);
        assertTrue(((TextView) row.findViewById(R.id.textViewDesc)).getText().toString().startsWith("255. Allah, tidak ada tuhan selain Dia."));
    }

    @Test
    public void juzTabListsThirtyJuzAndOpensTheirFirstVerse() {
        ItemListActivity activity = start();
        showTab(activity, 1);
        ListView list = pageList(activity);
        // Row 29 is juz 30, running from An-Naba 1 to An Nas 6; tapping it sends 78:1 with list as
        // the last part.
        View last = list.getAdapter().getView(29, null, list);
        assertEquals("Juz 30", ((TextView) last.findViewById(R.id.surat)).getText().toString());
        assertEquals("An-Naba 1 - An Nas 6", ((TextView) last.findViewById(R.id.surat_detail)).getText().toString());
        tapRow(list, 29);
        assertEquals("78:1:list", nextStarted(activity).getStringExtra("1"));
    }

    private static TableLayout searchForm(ItemListActivity activity) {
        // all_fragment holds a TableLayout whose rows and columns are addressed by index: the
        // in-order checkbox, the input and button, the count text and the result list.
        return (TableLayout) ((ViewGroup) currentPage(activity, R.id.viewpager).findViewById(R.id.all_fragment)).getChildAt(0);
    }

    private static View cell(TableLayout form, int row, int column) {
        return ((TableRow) form.getChildAt(row)).getChildAt(column);
    }

    @Test
    public void searchFindsWordsOrThePhraseAndOpensAMatch() {
        ItemListActivity activity = start();
        showTab(activity, 2);
        TableLayout form = searchForm(activity);
        CheckBox inOrder = (CheckBox) cell(form, 0, 0);
        EditText input = (EditText) cell(form, 1, 0);
        Button search = (Button) cell(form, 1, 1);
        TextView count = (TextView) cell(form, 3, 0);
        ListView results = (ListView) cell(form, 4, 0);

        input.setText("musa");
        search.performClick();
        // A search with over 100 matches reports only that it passed 100.
        assertEquals("Lebih dari 100 hasil ditemukan", count.getText().toString());

        input.setText("setan bersembunyi");
        search.performClick();
        // Searched in any order, both words match one verse. Ticking the checkbox reruns the
        // search at once as an exact phrase, which finds none.
        assertEquals("1 hasil ditemukan", count.getText().toString());

        inOrder.setChecked(true);
        assertEquals("Tidak ada data ditemukan", count.getText().toString());

        input.setText("berlindung kepada Tuhan");
        // Enter searches like the button. Result 3, counted from 0, begins with Al-Falaq : 1, and
        // row 4 opens 114:1 with cari as the last part.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("5 hasil ditemukan", count.getText().toString());
        assertTrue(results.getAdapter().getItem(3).toString().startsWith("Al-Falaq : 1"));
        tapRow(results, 4);
        assertEquals("114:1:cari", nextStarted(activity).getStringExtra("1"));

        // Any other key clears the count and removes the adapter, and a two-letter query shows no
        // count at all.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
        assertEquals("", count.getText().toString());
        assertNull(results.getAdapter());

        input.setText("ak");
        search.performClick();
        assertEquals("", count.getText().toString());
        assertNull(results.getAdapter());
    }

    @Test
    public void bookmarkTabGroupsByNameAndDeletesOnYes() {
        ItemListActivity activity = start();
        QuranRepository db = new QuranRepository();
        db.openDatabase(activity);
        // Bookmarks are written through a second QuranRepository before the bookmark tab is shown,
        // so the tab must read them when it appears.
        db.updateBookmark("1", "7", "Hafalan");
        db.updateBookmark("112", "1", "Hafalan");
        db.updateBookmark("114", "2", "     TERAKHIR BACA     ");
        showTab(activity, 3);

        ListView list = pageList(activity);
        assertEquals(3, list.getAdapter().getCount());
        // Each item is the group name, five = signs, then a running number and the verse. The
        // padded TERAKHIR BACA group comes first, and a name that repeats the one above is shown
        // as <nothing>.
        assertEquals("     TERAKHIR BACA     =====1. An-Nas Ayat 2", list.getAdapter().getItem(0));
        assertEquals("Hafalan=====2. Al-Fatihah Ayat 7", list.getAdapter().getItem(1));
        assertEquals("<nothing>=====3. Al-Ikhlas Ayat 1", list.getAdapter().getItem(2));
        View repeated = list.getAdapter().getView(2, null, list);
        // A row repeating the group above hides its row_judul header, and the TERAKHIR BACA header
        // uses markxx.
        assertEquals(View.GONE, repeated.findViewById(R.id.row_judul).getVisibility());
        View lastRead = list.getAdapter().getView(0, null, list);
        assertEquals(activity.getResources().getColor(R.color.markxx),
                ((ColorDrawable) lastRead.findViewById(R.id.row_judul).getBackground()).getColor());

        tapRow(list, 2);
        assertEquals("112:1:list", nextStarted(activity).getStringExtra("1"));

        // Visible child 1 is the Al-Fatihah row, and its delete button asks first. After YES the
        // bookmark reads "0" and the list is rebuilt, so Al-Ikhlas becomes number 2 and shows its
        // group name.
        list.getChildAt(1).findViewById(R.id.hapus).performClick();
        assertEquals("Apakah anda ingin menghapus bookmark ini?", message());
        press(YES);
        assertEquals("0", db.getBookmark("1", "7"));
        assertEquals("Hafalan=====2. Al-Ikhlas Ayat 1", pageList(activity).getAdapter().getItem(1));
    }

    @Test
    public void bookmarkListIsReadAgainWhenTheScreenComesBack() {
        org.robolectric.android.controller.ActivityController<ItemListActivity> controller = open(ItemListActivity.class, null);
        showTab(controller.get(), 3);
        assertEquals(0, pageList(controller.get()).getAdapter().getCount());
        // The bookmark written while paused shows after resume without a tab switch, so the list
        // is read again on resume.
        controller.pause();
        QuranRepository db = new QuranRepository();
        db.openDatabase(controller.get());
        db.updateBookmark("113", "3", "Malam");
        controller.resume();
        assertEquals("Malam=====1. Al-Falaq Ayat 3", pageList(controller.get()).getAdapter().getItem(0));
    }

    @Test
    public void tabsAndPagesStayInStep() {
        ItemListActivity activity = start();
        TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
        showTab(activity, 2);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) activity.findViewById(R.id.viewpager);
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager to page 1 moves the tab too; tab 1 takes colorPrimary and tab 2 loses
        // it.
        pager.setCurrentItem(1);
        frames(activity);
        assertEquals(1, tabs.getCurrentTab());
        int primary = activity.getResources().getColor(R.color.colorPrimary);
        assertEquals(primary, ((ColorDrawable) tabs.getTabWidget().getChildAt(1).getBackground()).getColor());
        assertFalse(primary == ((ColorDrawable) tabs.getTabWidget().getChildAt(2).getBackground()).getColor());
    }

    @Test
    public void settingsButtonAndExitQuestion() {
        ItemListActivity activity = start();
        activity.findViewById(R.id.fab).performClick();
        assertEquals(PengaturanActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        activity.onBackPressed();
        // Back asks before leaving: NO keeps the activity and YES finishes it.
        assertEquals("Apakah anda ingin keluar?", message());
        press(NO);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        press(YES);
        assertTrue(activity.isFinishing());
    }
}
