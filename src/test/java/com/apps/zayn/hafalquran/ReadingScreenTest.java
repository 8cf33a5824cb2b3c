/*
 * Drives QuranActivity through Robolectric with surah extras such as "112" or "78:4:list" and
 * checks the verse list, the reversed tab strip, the juz title, the verse option menu, bookmarks,
 * sharing and juz boundaries. The static helpers open and settle the screen, find the list on the
 * pager's current page, read row backgrounds as ColorDrawable colours and send a bare touch.
 * SettingsAndOtherScreensTest reuses read, verses, touch and color, so changing them affects both
 * tests. Bookmark tests read back through a separate QuranRepository opened on the activity, so
 * they see what the screen wrote to its database.
 */
package com.apps.zayn.hafalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

public class ReadingScreenTest extends AppTest {

    /**
     * Opens the activity with the extra given as its surah argument and settles before returning,
     * so the list, tabs and title are filled when callers assert.
     */
    static QuranActivity read(String extra) throws InterruptedException {
        QuranActivity activity = open(QuranActivity.class, extra).get();
        settle();
        return activity;
    }

    /**
     * Looks up lv_quran inside whichever page the viewpager shows now, so after a page change it
     * returns the new surah's list rather than the first one.
     */
    static ListView verses(Activity activity) {
        return (ListView) currentPage(activity, R.id.viewpager).findViewById(R.id.lv_quran);
    }

    static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_judul)).getText().toString();
    }

    /**
     * Casts the background to ColorDrawable, so a row with any other drawable makes this throw
     * ClassCastException instead of failing an assertion.
     */
    static int background(View row) {
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    static void touch(View view) {
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP at (0,0) is dispatched, with no ACTION_DOWN before it, and the looper
        // is idled afterwards so that whatever the control's handler posts has run before the
        // caller asserts.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    /**
     * Taps a verse row to open the option dialog, then taps a row of its lv_option list; the tests
     * use menu row 0 for the last-read mark, 1 for a bookmark, 3 for the detail page, 4 to share
     * text and 5 to share an image.
     */
    static void chooseInVerseMenu(Activity activity, int verseRow, int menuRow) {
        tapRow(verses(activity), verseRow);
        tapRow((ListView) dialog().findViewById(R.id.lv_option), menuRow);
    }

    static int color(int id) {
        // Resolves colour resources from the application, so expected backgrounds follow the app's
        // colour values rather than fixed numbers.
        return org.robolectric.RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    @Test
    public void opensTheSurahWithItsVersesRowsAndTitle() throws Exception {
        // The tab strip runs in reverse, with index equal to 114 minus the surah number: surah 112
        // gives 114 - 112 = 2 for both the tab and the pager page, and surah 1 gives 113 in the
        // tab strip test.
        QuranActivity activity = read("112");
        TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
        assertEquals(2, tabs.getCurrentTab());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("JUZ 30", title(activity));

        ListView list = verses(activity);
        // Al-Ikhlas has four verses, so the adapter has four rows, and row 0 also shows the
        // bismillah header.
        assertEquals(4, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_bismi).getVisibility());
        TextView arabic = (TextView) first.findViewById(R.id.textViewName);
        // At least one coloured span on the default settings shows that tajwid colouring is on
        // unless it is switched off.
        assertTrue(((Spanned) arabic.getText()).getSpans(0, arabic.length(), ForegroundColorSpan.class).length > 0);
        // The expected sizes imply the screen adds 10 to the stored Arabic size: the default of 24
        // gives 34 sp here, and 30 set in the settings test gives 40 sp.
        assertEquals(34f * activity.getResources().getDisplayMetrics().scaledDensity, arabic.getTextSize(), 0.01);
        String translation = ((TextView) first.findViewById(R.id.textViewDesc)).getText().toString();
        assertTrue(translation.startsWith("1. Katakanlah (Muhammad)"));
        assertTrue(translation.contains("(Lihat Asbabun Nuzul)"));
        // With no mark set, row 0 gets sepia2 and row 1 gets sepia.
        assertEquals(color(R.color.sepia2), background(first));
        assertEquals(color(R.color.sepia), background(list.getAdapter().getView(1, null, list)));

        Spanned third = (Spanned) ((TextView) list.getAdapter().getView(2, null, list).findViewById(R.id.textViewName)).getText();
        ForegroundColorSpan[] qalqalah = third.getSpans(0, third.length(), ForegroundColorSpan.class);
        // Verse 3 must get exactly two coloured spans; the first must cover just the two expected
        // characters and use 0xFF187D1E, the same green that colorTajwid writes as #187d1e.
        assertEquals(2, qalqalah.length);
        assertEquals("\u062f\u0652", third.subSequence(third.getSpanStart(qalqalah[0]), third.getSpanEnd(qalqalah[0])).toString());
        assertEquals(0xFF187D1E, qalqalah[0].getForegroundColor());
    }

    @Test
    public void openingAtAVerseScrollsToItAndMarksJuzStarts() throws Exception {
        // The third part of the extra is a verse number, so verse 4 is scrolled to the top and the
        // zero-based first visible row is 3.
        QuranActivity activity = read("78:4:list");
        ListView list = verses(activity);
        assertEquals(3, list.getFirstVisiblePosition());
        // Verse 1 of surah 78 starts juz 30, so its row shows the tv_juz label.
        View juzStart = list.getAdapter().getView(0, null, list);
        assertEquals("JUZ 30", ((TextView) juzStart.findViewById(R.id.tv_juz)).getText().toString());
        assertEquals(View.VISIBLE, juzStart.findViewById(R.id.tv_juz).getVisibility());

        // Unlike surah 112, Al-Fatihah's first row hides the separate bismillah header.
        QuranActivity fatihah = read("1");
        assertEquals(View.GONE, verses(fatihah).getAdapter().getView(0, null, verses(fatihah)).findViewById(R.id.tv_bismi).getVisibility());
    }

    @Test
    public void tabStripNamesEverySurahAndFollowsThePage() throws Exception {
        QuranActivity activity = read("114");
        TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
        // The strip must hold every tab; index 113 is surah 1, which fits the reversed order.
        assertEquals(115, tabs.getTabWidget().getTabCount());
        assertEquals("1. Al-Fatihah", ((TextView) tabs.getTabWidget().getChildAt(113).findViewById(android.R.id.title)).getText().toString());
        // The tab click, then the animation frames and settling, must move the pager to page 113,
        // reload the title for juz 1 and show Al-Fatihah's seven verses.
        tabs.getTabWidget().getChildAt(113).performClick();
        frames(activity);
        settle();
        assertEquals(113, ((ViewPager) activity.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals("JUZ 1", title(activity));
        assertEquals(7, verses(activity).getAdapter().getCount());
        // The selected tab's background becomes sepia.
        assertEquals(activity.getResources().getColor(R.color.sepia),
                background(tabs.getTabWidget().getChildAt(113)));
    }

    @Test
    public void aFrameOnAPassedPageLeavesTheTappedTab() throws Exception {
        QuranActivity activity = read("114");
        TabHost tabs = (TabHost) activity.findViewById(android.R.id.tabhost);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        tabs.getTabWidget().getChildAt(113).performClick();
        // A scroll callback for page 106, like those sent while the pager passes other pages, must
        // not pull the pager or the tab back from 113; the check is repeated after frames because
        // later callbacks could still move it.
        activity.onPageScrolled(106, 0f, 0);
        assertEquals(113, pager.getCurrentItem());
        assertEquals(113, tabs.getCurrentTab());
        frames(activity);
        assertEquals(113, pager.getCurrentItem());
    }

    @Test
    public void jumpScrollsToTheVerseAndIgnoresText() throws Exception {
        QuranActivity activity = read("1");
        // The jump dialog's hint gives the valid verse range 1-7 for Al-Fatihah; non-numeric input
        // leaves the list at row 0 instead of throwing.
        touch(activity.findViewById(R.id.tv_jump));
        EditText input = (EditText) dialog().findViewById(R.id.et_ayat_loncat);
        assertEquals("1-7", input.getHint().toString());
        input.setText("abc");
        press(YES);
        assertEquals(0, verses(activity).getFirstVisiblePosition());
        touch(activity.findViewById(R.id.tv_jump));
        ((EditText) dialog().findViewById(R.id.et_ayat_loncat)).setText("5");
        // Entering 5 scrolls to zero-based row 4, and the title stays JUZ 1.
        press(YES);
        assertEquals(4, verses(activity).getFirstVisiblePosition());
        assertEquals("JUZ 1", title(activity));
    }

    @Test
    public void lastReadMarkIsHeldByOneVerse() throws Exception {
        QuranActivity activity = read("1");
        // Marking verse 1 and then verse 3 as last read moves the mark: verse 1 falls back to "0",
        // the value stored when a verse has no bookmark, and verse 3 holds the padded TERAKHIR
        // BACA label and the markxx background.
        chooseInVerseMenu(activity, 0, 0);
        chooseInVerseMenu(activity, 2, 0);
        QuranRepository db = new QuranRepository();
        db.openDatabase(activity);
        assertEquals("0", db.getBookmark("1", "1"));
        assertEquals("     TERAKHIR BACA     ", db.getBookmark("1", "3"));
        assertEquals(color(R.color.markxx), background(verses(activity).getChildAt(2)));
    }

    @Test
    public void bookmarkToggleNeedsANameAndRemovesAgain() throws Exception {
        QuranActivity activity = read("1");
        QuranRepository db = new QuranRepository();
        db.openDatabase(activity);

        chooseInVerseMenu(activity, 1, 1);
        // Confirming with an empty name stores nothing, so the verse still reads "0".
        press(YES);
        assertEquals("0", db.getBookmark("1", "2"));

        chooseInVerseMenu(activity, 1, 1);
        ((EditText) dialog().findViewById(R.id.et_nama_bookmark)).setText("Pagi");
        // With a name, the name is stored and the row gets the mark background.
        press(YES);
        assertEquals("Pagi", db.getBookmark("1", "2"));
        assertEquals(color(R.color.mark), background(verses(activity).getChildAt(1)));

        // Choosing the bookmark item on a named verse removes the bookmark without any
        // confirmation press and restores sepia.
        chooseInVerseMenu(activity, 1, 1);
        assertEquals("0", db.getBookmark("1", "2"));
        assertEquals(color(R.color.sepia), background(verses(activity).getChildAt(1)));
    }

    @Test
    public void detailPageOpensAndItsBookmarkComesBack() throws Exception {
        QuranActivity activity = read("114");
        // Menu row 3 starts Pop with SURAT_AYAT in the form surah:verse:bookmark, where the
        // bookmark part is "0" while none is set.
        chooseInVerseMenu(activity, 0, 3);
        Intent pop = nextStarted(activity);
        assertEquals(Pop.class.getName(), pop.getComponent().getClassName());
        assertEquals("114:1:0", pop.getStringExtra("SURAT_AYAT"));

        // The returned bookmark name is stored for the verse; the main looper is run for 200 ms so
        // that posted work finishes before the menu is used again.
        shadowOf(activity).receiveResult(pop, Activity.RESULT_OK, new Intent().putExtra("bookmark", "Malam"));
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        chooseInVerseMenu(activity, 0, 3);
        assertEquals("114:1:Malam", nextStarted(activity).getStringExtra("SURAT_AYAT"));
        assertEquals(color(R.color.mark), background(verses(activity).getChildAt(0)));
    }

    @Test
    public void sharesTheVerseAsTextAndAsImage() throws Exception {
        QuranActivity activity = read("112");
        chooseInVerseMenu(activity, 1, 4);
        Intent text = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the surah name with the verse number, the Arabic and the translation,
        // separated by blank lines, inside the chooser's wrapped intent.
        assertEquals("Al-Ikhlas ayat 2\n\n\u0671\u0644\u0644\u0651\u064e\u0647\u064f \u0671\u0644\u0635\u0651\u064e\u0645\u064e\u062f\u064f\n\nAllah tempat meminta segala sesuatu",
                text.getStringExtra(Intent.EXTRA_TEXT));

        chooseInVerseMenu(activity, 1, 5);
        // The image share writes QuranQuote.png and sends its Uri as image/png.
        Intent image = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", image.getType());
        File file = new File(((Uri) image.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals("QuranQuote.png", file.getName());
        assertTrue(file.length() > 0);

        // A directory with the file's name makes the next write fail, which must show the toast
        // and start nothing; the directory is deleted at the end.
        file.delete();
        file.mkdirs();
        chooseInVerseMenu(activity, 1, 5);
        assertEquals("Gambar tidak dapat disimpan", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, nextStarted(activity));
        file.delete();
    }

    @Test
    public void tajwidControlOpensTheGuideAndBackCloses() throws Exception {
        QuranActivity activity = read("1");
        // The touch reaches the tajwid control's handler, which starts Tajwid; back then finishes
        // the reading screen.
        touch(activity.findViewById(R.id.tv_tajwid));
        assertEquals(Tajwid.class.getName(), nextStarted(activity).getComponent().getClassName());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    static QuranFragment shownSurah(Activity activity) {
        // Takes the fragment of the pager's current page and casts it to QuranFragment.
        return (QuranFragment) currentFragment(activity, R.id.viewpager);
    }

    @Test
    public void colorTajwidColoursEachRule() {
        // colorTajwid returns the text with font tags around each rule match, and a match can span
        // the space between two words; the second argument is "1" in every case, and text with no
        // match comes back unchanged.
        QuranRepository rules = new QuranRepository();
        assertEquals("\u0623\u064e<font color='#187d1e'>\u0628\u0652</font>\u0635\u064e\u0631\u064e",
                rules.colorTajwid("\u0623\u064e\u0628\u0652\u0635\u064e\u0631\u064e", "1"));
        assertEquals("\u0625\u0650<font color='#E1870A'>\u0646\u0651\u064e</font>",
                rules.colorTajwid("\u0625\u0650\u0646\u0651\u064e", "1"));
        assertEquals("\u0633\u064e\u0645\u0650\u064a<font color='#0000FF'>\u0639\u064c \u0628\u064e</font>\u0635\u0650\u064a\u0631\u064c",
                rules.colorTajwid("\u0633\u064e\u0645\u0650\u064a\u0639\u064c \u0628\u064e\u0635\u0650\u064a\u0631\u064c", "1"));
        assertEquals("\u0644\u064e\u0647\u064f", rules.colorTajwid("\u0644\u064e\u0647\u064f", "1"));
        assertEquals("\u0631\u064e\u062d\u0650\u064a<font color='#ec03e4'>\u0645\u064c \u0648\u064e</font>\u0644\u064e",
                rules.colorTajwid("\u0631\u064e\u062d\u0650\u064a\u0645\u064c \u0648\u064e\u0644\u064e", "1"));
        assertEquals("\u0644\u064e\u0647\u064f<font color='#ec03e4'>\u0645\u0652 \u0645\u064e\u0651</font>\u0627",
                rules.colorTajwid("\u0644\u064e\u0647\u064f\u0645\u0652 \u0645\u064e\u0651\u0627", "1"));
        assertEquals("\u062d\u064e<font color='#ec03e4'>\u0642\u0651\u064d \u0648\u064e</font>",
                rules.colorTajwid("\u062d\u064e\u0642\u0651\u064d \u0648\u064e", "1"));
        assertEquals("\u0633\u064e\u0631\u0651\u064c \u062d\u064e", rules.colorTajwid("\u0633\u064e\u0631\u0651\u064c \u062d\u064e", "1"));
    }

    @Test
    public void juzRulesAtTheirEdges() throws Exception {
        QuranActivity activity = read("1");
        // getJuz(surah, verse) is checked on both sides of each boundary: in surah 2, verse 141 is
        // juz 1 and verse 142 is juz 2, and in surah 36 the juz changes from 22 to 23 between
        // verses 27 and 28.
        assertEquals(1, activity.getJuz(2, 141));
        assertEquals(2, activity.getJuz(2, 142));
        assertEquals(3, activity.getJuz(2, 253));
        assertEquals(5, activity.getJuz(4, 24));
        assertEquals(6, activity.getJuz(4, 148));
        assertEquals(26, activity.getJuz(51, 30));
        assertEquals(27, activity.getJuz(51, 31));
        assertEquals(30, activity.getJuz(78, 1));
        assertEquals(11, activity.getJuz(10, 5));
        assertEquals(23, activity.getJuz(37, 1));
        assertEquals(22, activity.getJuz(36, 27));
        assertEquals(23, activity.getJuz(36, 28));

        // A freshly opened surah reports the juz of its first verse, for example 29 for surah 77
        // and 30 for surah 78.
        assertEquals(1, shownSurah(activity).getJuzNumber());
        assertEquals(29, shownSurah(read("77")).getJuzNumber());
        assertEquals(30, shownSurah(read("78")).getJuzNumber());
        assertEquals(11, shownSurah(read("10")).getJuzNumber());
        QuranActivity saffat = read("37");
        assertEquals("JUZ 23", title(saffat));
        assertEquals(23, shownSurah(saffat).getJuzNumber());
        QuranFragment yasin = shownSurah(read("36"));
        // Scrolling within surah 36 from verse 27 to verse 28 changes the reported juz from 22 to
        // 23, so getJuzNumber follows the verse scrolled to.
        yasin.scrollToVerse(27);
        idle();
        assertEquals(22, yasin.getJuzNumber());
        yasin.scrollToVerse(28);
        idle();
        assertEquals(23, yasin.getJuzNumber());
    }
}
