/*
 * Main screen with four pages, Surah, Juz, Cari (search) and Bookmark, shown by a ViewPager under
 * a TabHost whose tabs act only as headers. onCreate opens QuranRepository, loads the surah list,
 * builds the tabs and then the fragments in the same order, and links the two widgets. Changing a
 * tab moves the pager, and scrolling the pager selects and highlights the tab. The bookmark page
 * is rebuilt from the database when it is scrolled to, when the activity resumes on it, and after
 * a bookmark is deleted. The back key asks before finishing, the floating button opens
 * PengaturanActivity, and onDestroy closes the database.
 */
package com.apps.zayn.hafalquran;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class ItemListActivity extends FragmentActivity implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {
    FragmentListPagerAdapter pagerAdapter;
    private String[] surahs;
    private String[] bookmarkLabels;
    /**
     * Bookmark names already used while building the current labels; each getBookmarkLabels call
     * clears and refills it.
     */
    private List<String> bookmarkIds = new ArrayList<String>();
    private String[] surahTitles;
    private ViewPager viewPager;
    private TabHost tabHost;
    private FloatingActionButton fab;
    private QuranRepository quranData;
    private QuranFragment2 surahTab, juzTab, searchTab, bookmarkTab;
    private AdView adView;
    /**
     * Counts only the first onResume, so onResume can tell the call that follows onCreate from
     * later returns to this screen.
     */
    private int resumeCount = 0;

    /**
     * Each tab gets its content from a TabContentFactory; the visible pages come from the
     * ViewPager.
     */
    private static void addTab(ItemListActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
        tabSpec.setContent(new TabContentFactory(activity));
        tabHost.addTab(tabSpec);
    }

    /**
     * The list order, Surah, Juz, Cari, Bookmark, must match the tab order in setupTabs, because
     * onTabChanged and onPageScrolled treat tab index and pager index as the same number.
     */
    private List<Fragment> buildTabs() {
        List<Fragment> tabs = new ArrayList<Fragment>();
        surahTab = QuranFragment2.newInstance("Surah", surahTitles);
        juzTab = QuranFragment2.newInstance("Juz", getJuzNames());
        bookmarkTab = QuranFragment2.newInstance("Bookmark", getBookmarkLabels());
        // The search page starts with no items.
        searchTab = QuranFragment2.newInstance("Cari", null);
        tabs.add(surahTab);
        tabs.add(juzTab);
        tabs.add(searchTab);
        tabs.add(bookmarkTab);
        return tabs;
    }

    private void setupTabs() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        addTab(this, tabHost, tabHost.newTabSpec("Surah").setIndicator("Surah"));
        addTab(this, tabHost, tabHost.newTabSpec("Juz").setIndicator("Juz"));
        addTab(this, tabHost, tabHost.newTabSpec("Cari").setIndicator("Cari"));
        addTab(this, tabHost, tabHost.newTabSpec("Bookmark").setIndicator("Bookmark"));
        // getChildAt(0) to getChildAt(3) rely on exactly the four tabs added just above.
        tabHost.getTabWidget().getChildAt(0).setFocusableInTouchMode(true);
        tabHost.getTabWidget().getChildAt(1).setFocusableInTouchMode(true);
        tabHost.getTabWidget().getChildAt(2).setFocusableInTouchMode(true);
        tabHost.getTabWidget().getChildAt(3).setFocusableInTouchMode(true);
        TextView tv1 = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        TextView tv2 = (TextView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        TextView tv3 = (TextView) tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
        TextView tv4 = (TextView) tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.title);
        tv1.setTextColor(Color.WHITE);
        tv2.setTextColor(Color.WHITE);
        tv3.setTextColor(Color.WHITE);
        tv4.setTextColor(Color.WHITE);
        tabHost.setOnTabChangedListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Reads the pager's current item rather than the position argument, then resets all four
        // tab backgrounds before highlighting the current one, so only one tab stays highlighted.
        int pos = viewPager.getCurrentItem();
        tabHost.setCurrentTab(pos);
        TabWidget widget = tabHost.getTabWidget();
        widget.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        widget.getChildAt(1).setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        widget.getChildAt(2).setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        widget.getChildAt(3).setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        widget.getChildAt(pos).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // Index 3 is the bookmark page; its list is reloaded from the database on each scroll
        // callback while that page is current, so bookmarks changed elsewhere appear.
        if (pos == 3) {
            bookmarkTab.setItems(getBookmarkLabels());
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    /**
     * Each entry from getBookmarkedAyat is "surah:ayat:name". For example, "2:255:Hafalan" at
     * index 0 becomes "Hafalan=====1. " plus the name of surah 2 plus " Ayat 255". A later
     * "3:7:Hafalan" becomes "<nothing>=====2. ... Ayat 7", so a bookmark name is placed in front
     * of only its first verse. Entries with fewer than three parts are skipped and leave their
     * slot unfilled, and the result is also kept in bookmarkLabels.
     */
    public String[] getBookmarkLabels() {
        String[] ayat = quranData.getBookmarkedAyat();
        bookmarkLabels = new String[ayat.length];
        bookmarkIds.clear();
        for (int i = 0; i < ayat.length; i++) {
            String[] parts = ayat[i].split("\\:");
            if (parts.length < 3) {
                continue;
            }
            bookmarkLabels[i] = "=====" + (i+1) + ". " + quranData.getSurahName(Integer.valueOf(parts[0])) + " Ayat "+parts[1];
            if (bookmarkIds.contains(parts[2])) {
                bookmarkLabels[i] = "<nothing>" + bookmarkLabels[i];
            } else {
                bookmarkIds.add(parts[2]);
                bookmarkLabels[i] = parts[2] + bookmarkLabels[i];
            }
        }
        return bookmarkLabels;
    }

    /**
     * Rebuilds the surah and verse from the label text, so it relies on the "N. name Ayat verse"
     * shape made by getBookmarkLabels.
     */
    public void showDeleteBookmarkDialog(final String label) {
        final QuranRepository repository = quranData;
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        AlertDialog alertDialog;
        alertDialogBuilder
                .setMessage("Apakah anda ingin menghapus bookmark ini?")
                .setPositiveButton("Ya",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        String str = label;
                        // Example: "Hafalan=====1. Al-Fatihah Ayat 5" gives "Al-Fatihah Ayat 5",
                        // which is then split into the name and "5". getSurahNumber maps the name
                        // back to a surah number.
                        str = str.split("\\. ")[1];
                        String[] splits = str.split("\\ Ayat ");
                        String surat = quranData.getSurahNumber(splits[0]);
                        String ayat = splits[1];
                        // Setting the flag to "0" clears the bookmark, and the tab is then rebuilt
                        // so the removed verse disappears.
                        repository.updateBookmark(surat, ayat, "0");
                        bookmarkTab.setItems(getBookmarkLabels());
                    }
                })
                .setNegativeButton("Tidak",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

        alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    /**
     * Fixed labels for the Juz tab, numbered 01 to 30, followed by a last entry " . ".
     */
    public String[] getJuzNames() {
        return new String[] {"01. Al-Fatihah 1", "02. Al-Baqarah 142", "03. Al-Baqarah 253", "04. Ali Imran 93", "05. An-Nisa 24", "06. An-Nisa 148", "07. Al-Maidah 82", "08. Al-An'am Ayat 111", "09. Al-A'raf Ayat 88", "10. Al-Anfal Ayat 41", "11. At-Taubah Ayat 93", "12. Hud 6", "13. Yusuf Ayat 53", "14. Al-Hijr Ayat 1", "15. Al-Isra Ayat 1", "16. Al-Kahfi 75", "17. Al-Anbiya Ayat 1", "18. Al-Mu'minun Ayat 1", "19. Al-Furqan Ayat 21", "20. An-Naml Ayat 56", "21. Al-Ankabut Ayat 46", "22. Al-Ahzab Ayat 31", "23. Yasin Ayat 28", "24. Az-Zumar Ayat 32", "25. Fussilat Ayat 47", "26. Al-Ahqaf Ayat 1", "27. Az-Zariat Ayat 31", "28. Al-Mujadilah Ayat 1", "29. Al-Mulk Ayat 1", "30. An-Naba Ayat 1", " . "};
    }

    @Override
    public void onBackPressed() {
        // Asks for confirmation, and only "Ya" finishes the activity.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        AlertDialog alertDialog;
        alertDialogBuilder
                .setMessage("Apakah anda ingin keluar?")
                .setPositiveButton("Ya",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        ItemListActivity.this.finish();
                    }
                })
                .setNegativeButton("Tidak",new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,int id) {
                        dialog.cancel();
                    }
                });

        alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_list);
        adView = (AdView) findViewById(R.id.adView_list);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Get Surah titles
        quranData = new QuranRepository();
        quranData.openDatabase(getApplicationContext());

        surahs = quranData.getSurahList();
        surahTitles = new String[surahs.length];
        // surahTitles is a separate array holding the same strings as surahs; it is what the Surah
        // page receives.
        for (int i = 0; i < surahs.length; i++) {
            surahTitles[i] = surahs[i];
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The tabs are set up before buildTabs and before the pager listener is attached, because
        // onPageScrolled uses both tabHost and bookmarkTab.
        setupTabs();
        List<Fragment> fragments = buildTabs();
        pagerAdapter  = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // fab
        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ItemListActivity.this, PengaturanActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Any exception from the superclass or from closing the database is caught and ignored.
        try {
            super.onDestroy();
            quranData.closeDatabase();
        } catch(Exception ex) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume comes right after onCreate has already built the bookmark list, so
        // nothing is reloaded then.
        if (resumeCount == 0) {
            resumeCount++;
            return; // ignore the first run
        }
        // On later resumes, for example after bookmarks were changed in the verse screen, only a
        // visible bookmark tab is refreshed here; otherwise it is refreshed when scrolled to.
        if (tabHost.getCurrentTab() == 3) {
            bookmarkTab.setItems(getBookmarkLabels());
        }
    }


    @Override
    public void onTabChanged(String tabId) {
        // The tab index is used directly as the pager index.
        int pos = this.tabHost.getCurrentTab();
        this.viewPager.setCurrentItem(pos);
    }
}
