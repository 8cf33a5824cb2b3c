/*
 * Tests the verse-detail screen Pop and the Tajwid activity. Pop opens from a SURAT_AYAT extra
 * shaped surah:verse:bookmark, with 0 as the last part when no name is set. Before each test a
 * tafsir zip is written into MurottalTest's served folder and a StaticFileServer is started on it;
 * the server is stopped afterwards. Helpers find the TabHost, read back the HTML last loaded into
 * the current page's WebView, and switch tabs, drawing frames so the pager catches up.
 */
package com.apps.zayn.hafalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.StaticFileServer;

/** Pop's four verse-detail pages and bookmark, and the Tajwid guide. */
public class DetailAndTajwidTest extends AppTest {
    static final File TAFSIR_DIR = new File(APP_DIR, "assets_ibnu_katsir");
    private StaticFileServer server;

    @Before
    public void serveTafsirZip() throws Exception {
        // Clears any earlier unpack and earlier served files, so each test starts with the tafsir
        // not downloaded.
        MurottalTest.clear(TAFSIR_DIR);
        MurottalTest.clear(MurottalTest.SERVED);
        MurottalTest.SERVED.mkdirs();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(MurottalTest.SERVED, "assets_ibnu_katsir.zip")))) {
            // Folder entries end in "/". The ../escape.html entry names a path above the unpack
            // folder, and the download test checks that nothing is written there.
            for (String entry : new String[] {"assets_ibnu_katsir/", "assets_ibnu_katsir/part112/", "assets_ibnu_katsir/part114/",
                    "assets_ibnu_katsir/part112/chapter001.html", "assets_ibnu_katsir/part114/chapter001.html", "../escape.html"}) {
                zip.putNextEntry(new ZipEntry(entry));
                if (!entry.endsWith("/")) {
                    // Each file's body names its own entry, so the page shown tells which chapter
                    // file was loaded.
                    zip.write(("<html><body><h1>Tafsir " + entry + "</h1><p>Isi</p></body></html>").getBytes());
                }
                zip.closeEntry();
            }
        }
        server = StaticFileServer.start(MurottalTest.SERVED);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static ActivityController<Pop> pop(String verse) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Pop.class).putExtra("SURAT_AYAT", verse);
        ActivityController<Pop> controller = Robolectric.buildActivity(Pop.class, intent).setup();
        idle();
        return controller;
    }

    static TabHost tabs(Activity activity, int id) {
        return (TabHost) activity.findViewById(id);
    }

    static String pageHtml(Activity activity, int pager) {
        WebView web = (WebView) ((ViewGroup) currentPage(activity, pager).findViewById(R.id.all_fragment)).getChildAt(0);
        org.robolectric.shadows.ShadowWebView.LoadData data = shadowOf(web).getLastLoadData();
        // loadData with base64 encoding keeps the encoded text, so it is decoded back here; any
        // other encoding holds the HTML as given.
        return "base64".equals(data.encoding) ? new String(Base64.decode(data.data, Base64.DEFAULT)) : data.data;
    }

    static void showTab(Activity activity, int tab) {
        tabs(activity, R.id.tabpop).setCurrentTab(tab);
        // The frames let the pager's smooth scroll finish, so the current page matches the tab.
        frames(activity);
    }

    @Test
    public void titleTabsAndTheRangedAsbabunNuzulOpenFirst() {
        // Verse 112:2 falls in an asbabun nuzul entry for verses 1-4, so the screen opens on tab 1
        // instead of 0. The selected tab's background is sepia.
        Pop activity = pop("112:2:0").get();
        assertEquals("Al-Ikhlas ayat 2", ((TextView) activity.findViewById(R.id.tv_surat_ayat)).getText().toString());
        assertEquals(1, tabs(activity, R.id.tabpop).getCurrentTab());
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpagerpop)).getCurrentItem());
        assertTrue(pageHtml(activity, R.id.viewpagerpop).contains("<b>Asbabun Nuzul Ayat 1-4</b><br>Orang-orang musyrik"));

        showTab(activity, 2);
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpagerpop)).getCurrentItem());
        assertTrue(pageHtml(activity, R.id.viewpagerpop).contains("Allah adalah tempat bergantung <font color=blue>(seluruh makhluk dalam memenuhi kebutuhannya)</font>."));
        assertEquals(activity.getResources().getColor(R.color.sepia),
                ((android.graphics.drawable.ColorDrawable) tabs(activity, R.id.tabpop).getTabWidget().getChildAt(2).getBackground()).getColor());
    }

    @Test
    public void withoutAsbabunNuzulTheWordByWordPageOpens() {
        // 1:7 has no asbabun nuzul, so the screen opens on tab 0, the word-by-word page.
        Pop activity = pop("1:7:0").get();
        assertEquals(0, tabs(activity, R.id.tabpop).getCurrentTab());
        LinearLayout lines = (LinearLayout) currentPage(activity, R.id.viewpagerpop).findViewById(R.id.fragment_perkata);
        List<String> words = new ArrayList<>();
        for (int i = 0; i < lines.getChildCount(); i++) {
            GridLayout line = (GridLayout) lines.getChildAt(i);
            for (int j = 0; j < line.getChildCount(); j++) {
                words.add(((TextView) line.getChildAt(j)).getText().toString());
            }
        }
        // Each child of fragment_perkata is a GridLayout with one TextView per word, ten in all.
        // The first and ninth texts are checked by how they start and by the part after a newline.
        assertEquals(10, words.size());
        assertTrue(words.get(0).startsWith("\u0635") && words.get(0).endsWith("\njalan"));
        assertTrue(words.get(8).endsWith("\u0646\u064e\n(jalan) yang \nsesat"));

        showTab(activity, 1);
        assertTrue(pageHtml(activity, R.id.viewpagerpop).contains("Tidak ada asbabun nuzul untuk ayat ini"));
    }

    @Test
    public void asbabunNuzulTextIsCleanedAndMatchedExactly() {
        QuranRepository db = new QuranRepository();
        db.openDatabase(RuntimeEnvironment.getApplication());
        // Puts curly quotes and the -singlequote- marker into 113:2 and empties extra, to see how
        // getAsbabunNuzul rewrites them.
        db.database.execSQL("UPDATE quran SET asbab=?, extra='' WHERE no_surat=113 AND no_ayat=2",
                new Object[] {"Kisah \u2018a\u2019 -singlequote-b\u201cc\u201d tentang sihir"});
        // Empty for 113:3 shows the new entry covers verse 2 only. Empty for 112:5 shows the 1-4
        // range stops at 4, while 112:4 still falls in it.
        assertEquals("", db.getAsbabunNuzul("113", "3"));
        assertEquals("", db.getAsbabunNuzul("112", "5"));
        assertTrue(db.getAsbabunNuzul("112", "4").startsWith("<b>Asbabun Nuzul Ayat 1-4</b><br>Orang-orang"));
        // The tafsir path is relative to the unpack folder and is empty outside the range.
        assertEquals("part112/chapter001.html", db.getTafsirIndexPath("112", "4"));
        assertEquals("", db.getTafsirIndexPath("112", "5"));

        Pop activity = pop("113:2:0").get();
        assertEquals(1, tabs(activity, R.id.tabpop).getCurrentTab());
        // Curly single and double quotes come back as ' and ", -singlequote- as ', and four <br>
        // follow the text.
        assertTrue(pageHtml(activity, R.id.viewpagerpop).contains("Kisah 'a' 'b\"c\" tentang sihir<br><br><br><br>"));
    }

    @Test
    public void ibnuKatsirDownloadsOnceAndThenShowsTheChapter() throws Exception {
        Pop activity = pop("112:3:0").get();
        showTab(activity, 3);
        ViewGroup prompt = (ViewGroup) currentPage(activity, R.id.viewpagerpop).findViewById(R.id.all_fragment);
        // Until the zip is unpacked, tab 3 shows a prompt layout, with the download button two
        // levels down inside its first child.
        Button download = (Button) ((ViewGroup) ((ViewGroup) prompt.getChildAt(0)).getChildAt(1)).getChildAt(0);
        assertEquals("Download sekarang", download.getText().toString());
        download.performClick();
        // Polls for up to 10 s, idling every 5 ms, until the page swaps its prompt for a WebView.
        long end = System.currentTimeMillis() + 10000;
        while (!(((ViewGroup) currentPage(activity, R.id.viewpagerpop).findViewById(R.id.all_fragment)).getChildAt(0) instanceof WebView)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(5);
            idle();
        }
        // Both chapter folders are unpacked, not only the one shown. ../escape.html would resolve
        // to APP_DIR/escape.html, and it must not exist.
        assertTrue(new File(TAFSIR_DIR, "part114/chapter001.html").isFile());
        assertFalse(new File(APP_DIR, "escape.html").exists());
        String html = pageHtml(activity, R.id.viewpagerpop);
        // The shown page is rewritten: h1 becomes h2, the paragraph is justified, and a padded
        // body and trailing breaks are added.
        assertTrue(html.contains("<body style=\"PADDING: 0px; MARGIN: 0px; \"><h2>Tafsir assets_ibnu_katsir/part112/chapter001.html</h2><p align='justify'>Isi</p><br><br>"));

        // A new screen for 112:1 shows the chapter at once, with no prompt, because the unpacked
        // folder is still there.
        Pop again = pop("112:1:0").get();
        showTab(again, 3);
        assertTrue(pageHtml(again, R.id.viewpagerpop).contains("<h2>Tafsir assets_ibnu_katsir/part112/chapter001.html</h2>"));
    }

    static void tapBookmarkIcon(Pop activity) {
        TextView icon = (TextView) activity.findViewById(R.id.tv_surat_ayat);
        long now = SystemClock.uptimeMillis();
        // An ACTION_UP 2 px inside the right edge lands on the right-hand compound drawable, the
        // bookmark icon.
        icon.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, icon.getRight() - 2, 5, 0));
        idle();
    }

    static int icon(Pop activity) {
        // Index 2 of getCompoundDrawables is the right drawable; the shadow reports which resource
        // made it.
        return shadowOf(((TextView) activity.findViewById(R.id.tv_surat_ayat)).getCompoundDrawables()[2]).getCreatedFromResId();
    }

    @Test
    public void bookmarkIconAsksForANameClearsAndReturnsIt() {
        Pop activity = pop("114:2:0").get();
        assertEquals(R.drawable.ic_bookmark, icon(activity));
        tapBookmarkIcon(activity);
        press(YES);
        assertEquals(R.drawable.ic_bookmark, icon(activity));
        tapBookmarkIcon(activity);
        ((EditText) dialog().findViewById(R.id.et_nama_bookmark)).setText("Raja");
        press(YES);
        assertEquals(R.drawable.ic_bookmark_aktif, icon(activity));
        // The first YES, with the name left empty, changed nothing. With a name, the bookmark is
        // stored for 114:2, and back returns that name in the result extra "bookmark".
        assertEquals("Raja", activity.bookmarkDb.getBookmark("114", "2"));
        activity.onBackPressed();
        assertEquals("Raja", shadowOf(activity).getResultIntent().getStringExtra("bookmark"));

        // With the name as the last part the icon opens active, and one tap clears it with no
        // dialog, storing "0".
        Pop marked = pop("114:2:Raja").get();
        assertEquals(R.drawable.ic_bookmark_aktif, icon(marked));
        tapBookmarkIcon(marked);
        assertEquals(R.drawable.ic_bookmark, icon(marked));
        assertEquals("0", marked.bookmarkDb.getBookmark("114", "2"));
        marked.onBackPressed();
        assertEquals("0", shadowOf(marked).getResultIntent().getStringExtra("bookmark"));
    }

    @Test
    public void tajwidGuideShowsEachRuleInItsTab() {
        Tajwid activity = Robolectric.buildActivity(Tajwid.class).setup().get();
        idle();
        TabHost tabs = tabs(activity, R.id.tabtajwid);
        assertEquals(8, tabs.getTabWidget().getTabCount());
        String[] expected = {"nun mati", "Qolqolah adalah", "Ghunnah atau", "Idgham Bi Ghunnah", "Idgham Bi La Ghunnah", "dibaca samar-samar", "Mad Thabi", "Waqaf Lazim"};
        for (int tab = 0; tab < 8; tab++) {
            tabs.setCurrentTab(tab);
            frames(activity);
            assertEquals(tab, ((ViewPager) activity.findViewById(R.id.viewpagertajwid)).getCurrentItem());
            // all_fragment holds a scrolling container whose first child is the rule's TextView.
            ViewGroup scroll = (ViewGroup) ((ViewGroup) currentPage(activity, R.id.viewpagertajwid).findViewById(R.id.all_fragment)).getChildAt(0);
            String text = ((TextView) scroll.getChildAt(0)).getText().toString();
            assertTrue(expected[tab] + " in tab " + tab, text.contains(expected[tab]));
            assertEquals(activity.getResources().getColor(R.color.sepia),
                    ((android.graphics.drawable.ColorDrawable) tabs.getTabWidget().getChildAt(tab).getBackground()).getColor());
        }
        // After the last tab is selected, the horizontal scroll_view has moved right from 0.
        assertTrue(activity.findViewById(R.id.scroll_view).getScrollX() > 0);
    }
}
