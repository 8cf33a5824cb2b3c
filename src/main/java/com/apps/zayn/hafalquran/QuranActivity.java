/*
 * Shows the 114 surahs as a strip of tabs linked to a view pager, and plays recitation audio one
 * ayah file at a time, downloading a surah's zipped audio when it is missing. Tabs, pages and
 * fragments run in reverse order: index i holds surah 114 - i, and index 114 is a blank tab with
 * no page. A play request goes through playFrom and isSurahDownloaded, then either starts a
 * PlaybackTask or asks and calls startDownload, whose DownloadTask starts a PlaybackTask after it
 * extracts the files. PlaybackTask loops on a background thread over currentAyah. For each ayah it
 * builds the file path with isAudioReady and starts a fresh MediaPlayer through startPlayer, while
 * UI handlers change the shared flags stopped, paused, transitioning and skipping. stopPlayback
 * cancels both tasks and releases the wake lock, and initialize must have run from onResume before
 * any tab, page or playback method is used.
 */
package com.apps.zayn.hafalquran;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class QuranActivity extends ActionBarActivity implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

    /**
     * Adapter over the fragments list, created in initialize; the pager shows its pages in the
     * same reversed order as the tabs.
     */
    FragmentListPagerAdapter pagerAdapter;
    /**
     * Page list where index i is the page for surah 114 - i; playFrom and showJumpDialog pick a
     * page by the current tab index, so this order must match the order addSurahTab is called in.
     */
    private List<Fragment> fragments;
    /**
     * Opened in initialize; supplies surah names, ayah counts and the active reciter index that
     * the playback code reads.
     */
    QuranRepository quranData;

    /**
     * Holds one player for one ayah; startPlayer releases the old one before it creates the next.
     * stopPlayback releases and nulls it only when it is playing, so a paused player stays here.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Latest playback task. startPlayer checks this field's cancelled flag, so starting a new task
     * here also decides which loop may start audio.
     */
    private PlaybackTask playbackTask;
    private DownloadTask downloadTask;
    /**
     * Screen-dim wake lock made in onCreate; playFrom acquires it and stopPlayback releases it, so
     * the two calls must stay paired.
     */
    protected PowerManager.WakeLock wakeLock;

    //layout widgets
    private LinearLayout controlLayout;
    /**
     * Tapping it starts playback with playFrom(0) when nothing is playing and stops it otherwise;
     * its icon shows which of the two a tap will do.
     */
    private TextView speakerView;
    /**
     * Opens the Tajwid screen when tapped.
     */
    private TextView tajwidView;
    /**
     * Title area that shows the juz of the surah or ayah in view, set through setTitleText.
     */
    private TextView titleView;
    /**
     * Cycles playMode through its three values, and its icon shows the current one.
     */
    private ImageButton repeatButton;
    private ImageButton previousButton;
    private ImageButton nextButton;
    private ImageButton playPauseButton;
    /**
     * Created lazily by the first DownloadTask and reused by every later one, so a queued
     * opening-verse download and surah download share it.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept so that a new play-mode message cancels the one still on screen.
     */
    private Toast toast;

    /**
     * Root folder for all audio, set in onCreate; each reciter and surah folder sits directly
     * under it.
     */
    private String appDir = "";
    /**
     * Path built by the last isAudioReady call that missed its cache; startPlayer plays exactly
     * this path, so isAudioReady must run for the wanted ayah first.
     */
    private String audioPath;
    /**
     * Last ayah file isSurahDownloaded looked at; it is overwritten on every pass of that method's
     * loop.
     */
    private File audioFile;
    /**
     * File for the pair lastSurah and lastAyah; isAudioReady checks it again on a cache hit.
     */
    private File currentAudioFile;
    private File tempFile = null;
    private String lastMessage = "";
    /**
     * Reciter index read from quranData in playFrom; 0 to 4 select a folder prefix, and any other
     * value leaves the prefix empty.
     */
    private int reciter;
    /**
     * Makes onResume call initialize once per activity instance, so tabs and pages are not added
     * again when the user returns.
     */
    private boolean initialized = false;
    /**
     * Set by the playback thread while the opening verse of a surah sounds; next and previous do
     * nothing while it is true, since currentAyah then holds the surah's first ayah rather than
     * the sounding one.
     */
    private volatile boolean transitioning = false;
    private boolean completed = false;
    /**
     * Surah to open, taken from the intent extra "1"; initialize splits a value such as "2:255"
     * into this and startAyah.
     */
    private String startSurah;
    /**
     * Ayah to show first in the opening surah's page; "0" when the extra has no ayah part.
     */
    private String startAyah;
    /**
     * Set by stopPlayback and cleared by playFrom; it ends the playback loop and keeps continue
     * mode from moving on to the next tab.
     */
    private volatile boolean stopped = false;
    /**
     * Numeric form of startSurah, used once to choose the first tab.
     */
    private int startSurahNumber = 0;
    /**
     * -1 until initialize picks the first tab; the playback task later stores the tab it finished
     * on here.
     */
    private int currentTab = -1;
    private int firstAyah = 1;
    private ViewPager viewPager;
    /**
     * Surah being played or shown, always 114 minus the tab index; written on the UI thread and
     * read by the playback thread.
     */
    public int currentSurah;
    /**
     * Next ayah to start, not the one sounding: the loop adds one right after starting each ayah.
     * Starting at ayah 5, it becomes 6 once ayah 5 sounds, which is why next plays currentAyah and
     * previous subtracts 2.
     */
    public int currentAyah;
    /**
     * Ayah count of currentSurah from quranData; the playback loop ends once currentAyah passes
     * it.
     */
    public int ayahCount;
    /**
     * Last fragment built by createFragments, kept only as a loop variable there.
     */
    private QuranFragment fragment;
    /**
     * Page of the tab playFrom started on; the playback task scrolls this page as ayahs advance.
     */
    private QuranFragment selectedFragment;
    /**
     * True from playFrom until stopPlayback; the speaker button reads it to decide between
     * starting and stopping.
     */
    public boolean playing = false;
    /**
     * Set by next and previous around their stop and restart, so stopPlayback keeps the control
     * bar on screen during the jump.
     */
    public boolean skipping = false;
    /**
     * While set, the playback loop starts no new ayah; stopPlayback sets it, playFrom clears it,
     * and the pause button toggles it.
     */
    private volatile boolean paused = false;
    /**
     * The three saved values record the position at the moment a download starts.
     */
    private int savedSurah;
    private int savedAyah;
    private int savedAyahCount;
    /**
     * One of "continue", "repeat" or "stop_surah"; the repeat button cycles it and the playback
     * task reads it when a surah ends.
     */
    private String playMode = "continue";
    /**
     * When true, playFrom asks before downloading a missing surah; next and previous clear it so a
     * jump downloads at once, and stopping from the speaker button sets it again.
     */
    private boolean promptDownload = true;
    /**
     * Cache key for isAudioReady, together with lastSurah; both start at -1 so no real ayah
     * matches before the first call.
     */
    int lastAyah = -1;
    int lastSurah = -1;
    private TabHost tabHost;

    /**
     * TabHost rejects a tab spec that has no content, so every tab gets content from a
     * TabContentFactory; the visible page itself comes from the view pager.
     */
    private static void addTab(QuranActivity activity, TabHost tabHost, TabHost.TabSpec tabSpec) {
        tabSpec.setContent(new TabContentFactory(activity));
        tabHost.addTab(tabSpec);
    }

    /**
     * Adds the tab at the given index with a label such as "2. " plus the surah name; surah 0
     * gives the blank last tab, whose label is a single space.
     */
    private void addSurahTab(int index, int surah) {
        addTab(this, tabHost, tabHost.newTabSpec("" + surah).setIndicator("" + surah));
        // Lets the tab take focus on touch, so tapping it selects it.
        tabHost.getTabWidget().getChildAt(index).setFocusableInTouchMode(true);
        TextView tv = (TextView) tabHost.getTabWidget().getChildAt(index).findViewById(android.R.id.title);
        tv.setTextColor(Color.WHITE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Bounds each tab to between a third and a half of the screen width, so two or three tabs
        // fit across; on a 1080 pixel wide screen that is 360 to 540 pixels.
        tv.setMinWidth(displayMetrics.widthPixels / 3);
        tv.setMaxWidth(displayMetrics.widthPixels / 2);
        // The surah == 0 test keeps the blank tab from asking quranData for a name that does not
        // exist.
        tv.setText(surah == 0 ? " " : surah + ". " + quranData.getSurahName(surah));
        tv.setGravity(Gravity.CENTER);
    }

    /**
     * Builds one page per surah from 114 down to 1, so list index i holds surah 114 - i, the same
     * order addSurahTab uses for the tabs.
     */
    private List<Fragment> createFragments() {
        String firstVerse;
        List<Fragment> fragmentList = new ArrayList<>();
        for (int surah = 114; surah >= 1; surah--) {
            // Only the opening surah's page gets startAyah; every other page gets "0". With
            // startSurah "2" and startAyah "255", the page for surah 2 gets "255" and all the
            // others get "0". startSurah must be numeric or Integer.valueOf throws.
            firstVerse = surah != Integer.valueOf(startSurah) ? "0" : startAyah;
            fragment = QuranFragment.newInstance("" + (surah), firstVerse);
            fragmentList.add(fragment);
        }
        return fragmentList;
    }

    /**
     * setup() must run before tabs are added to a TabHost found with findViewById. The listener is
     * set here, before initialize adds the tabs, so adding the first tab already calls
     * onTabChanged.
     */
    private void setupTabHost() {
        tabHost = (TabHost) findViewById(android.R.id.tabhost);
        tabHost.setup();
        tabHost.setOnTabChangedListener(this);
    }

    // Juz number that contains the given surah and ayah
    public int getJuz(int surah, int ayah) {
        // Conditions are tested from top to bottom, so each band only sees surahs below the bound
        // tested before it. A verse's juz is the last juz whose start (VerseListAdapter's thirty
        // starts) it has reached: an ayah bound holds for the surah where that juz starts, and any
        // later surah reaching the band has passed it. Examples: getJuz(2, 141) is 1, getJuz(2,
        // 142) is 2, getJuz(2, 253) is 3, getJuz(10, 5) is 11, getJuz(51, 30) is 26 and getJuz(51,
        // 31) is 27.
        return surah >= 78 ? 30
               : surah >= 67 ? 29
               : surah >= 58 ? 28
               : (surah > 51 || surah == 51 && ayah >= 31) ? 27
               : ((surah >= 51 && ayah < 31) || surah >= 46) ? 26
               : (surah > 41 || surah == 41 && ayah >= 47) ? 25
               : ((surah >= 41 && ayah < 47) || (surah > 39 || surah == 39 && ayah >= 32)) ? 24
               : ((surah >= 39 && ayah < 32) || (surah > 36 || surah == 36 && ayah >= 28)) ? 23
               : ((surah >= 36 && ayah < 28) || (surah > 33 || surah == 33 && ayah >= 31)) ? 22
               : ((surah >= 33 && ayah < 31) || (surah > 29 || surah == 29 && ayah >= 46)) ? 21
               : ((surah >= 29 && ayah < 46) || (surah > 27 || surah == 27 && ayah >= 56)) ? 20
               : ((surah >= 27 && ayah < 56) || (surah > 25 || surah == 25 && ayah >= 21)) ? 19
               : ((surah >= 25 && ayah < 21) || surah >= 23) ? 18
               : surah >= 21 ? 17
               : (surah > 18 || surah == 18 && ayah >= 75) ? 16
               : ((surah >= 18 && ayah < 75) || surah >= 17) ? 15
               : surah >= 15 ? 14
               : (surah > 12 || surah == 12 && ayah >= 53) ? 13
               : ((surah >= 12 && ayah < 53) || (surah >= 11 && ayah >= 6)) ? 12
               : ((surah >= 11 && ayah < 6) || (surah > 9 || surah == 9 && ayah >= 93)) ? 11
               : ((surah >= 9 && ayah < 93) || (surah >= 8 && ayah >= 41)) ? 10
               : ((surah >= 8 && ayah < 41) || (surah >= 7 && ayah >= 88)) ? 9
               : ((surah >= 7 && ayah < 88) || (surah >= 6 && ayah >= 111)) ? 8
               : ((surah >= 6 && ayah < 111) || (surah >= 5 && ayah >= 82)) ? 7
               : ((surah >= 5 && ayah < 82) || (surah >= 4 && ayah >= 148)) ? 6
               : (surah >= 4 && ayah >= 24) ? 5
               : ((surah >= 4 && ayah < 24) || (surah >= 3 && ayah >= 93)) ? 4
               : ((surah >= 3 && ayah < 93) || (surah >= 2 && ayah >= 253)) ? 3
               : (surah >= 2 && ayah >= 142) ? 2
               : 1;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Acts only when the pager stands exactly on the page it is at or going to, with an offset
        // of 0; a smooth scroll passes other pages at offset 0 too. Position 114 would be the blank tab.
        if (positionOffset == 0 && position < 114 && position == viewPager.getCurrentItem()) {
            // When the settled page differs from the current tab, this tab change runs
            // onTabChanged, which resets the ayah to 1 and stops any playback; setting the same
            // tab again does nothing.
            tabHost.setCurrentTab(position);
            // Recolours the tab and scrolls the tab strip so the tab stays centred while the user
            // swipes pages.
            highlightTab(position);
        }
    }

    /**
     * No work on state changes; tabs are synced from onPageScrolled once the scroll settles.
     */
    @Override
    public void onPageScrollStateChanged(int value) {
    }

    /**
     * Selection is also handled in onPageScrolled, which waits until the offset reaches 0.
     */
    @Override
    public void onPageSelected(int value) {
    }

    /**
     * Sets the title text; callers pass strings such as "JUZ 3" built from getJuz.
     */
    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /**
     * Returns true only when every ayah file from currentAyah to the end of the surah exists, so
     * only the part still to be played has to be on disk. It first makes sure the app folder
     * exists and fails with a toast if something other than a folder sits at that path.
     */
    public boolean isSurahDownloaded(int surah) {
        String qori = "";
        if (reciter == 0) {
            qori = "alafasy_";
        } else if (reciter == 1) {
            qori = "ghamadi_";
        } else if (reciter == 2) {
            qori = "ali_jaber_";
        } else if (reciter == 3) {
            qori = "abu_bakr_";
        } else if (reciter == 4) {
            qori = "sudais_";
        }
        // The folder name is the reciter prefix followed by a three-digit surah number, for
        // example the prefix plus "002" for surah 2.
        String surahNo = qori;
        // Pads to three digits: 7 gives "007", 45 gives "045" and 114 gives "114"; numbers of 1000
        // or more would add no digits at all.
        if (surah < 10)
            surahNo += "00" + surah;
        else if (surah < 100)
            surahNo += "0" + surah;
        else if (surah < 1000)
            surahNo += "" + surah;
        // This local count shadows the field of the same name and is taken from quranData for the
        // surah being checked.
        final int ayahCount = quranData.getAyatCount("" + surah);
        String dir = appDir + "/" + surahNo;
        File myDir = new File(appDir);
        String path = "";
        // A missing folder is created. A file with that name, which is not a folder, ends the
        // check with false.
        if (!myDir.isDirectory()) {
            if (myDir.exists()) {
                Toast toastMsg = Toast.makeText(getApplicationContext(), "Error saat membuat directory Aplikasi", Toast.LENGTH_LONG);
                toastMsg.show();
                return false;
            } else {
                myDir.mkdirs();
            }
        }
        // Checks from currentAyah, not from 1. For surah 2 with currentAyah 250 and 286 ayahs, it
        // checks files 250 to 286 and stops at the first missing one; when currentAyah is past the
        // count the loop does not run and the result is true.
        for (int i = currentAyah; i <= ayahCount; i++) {
            String strAyah = "";
            if (i < 10)
                strAyah += "00" + i;
            else if (i < 100)
                strAyah += "0" + i;
            else if (i < 1000)
                strAyah += "" + i;
            String strSurah = "";
            if (surah < 10)
                strSurah += "00" + surah;
            else if (surah < 100)
                strSurah += "0" + surah;
            else if (surah < 1000)
                strSurah += "" + surah;
            // Path format is appDir/folder/SSSAAA.mp3, so surah 2 ayah 5 becomes the surah-2
            // folder plus "002005.mp3", the same name isAudioReady builds.
            path = dir + "/" + strSurah + strAyah + ".mp3";
            audioFile = new File(path);
            if (!audioFile.isFile()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares canonical paths, which resolve ".." parts and symbolic links. The separator suffix
     * keeps a sibling such as base "/a/b" and target "/a/bc" from counting as inside; equality
     * allows the base folder itself. Extraction skips every entry for which this is false.
     */
    private static boolean isInsideDir(File baseDir, File target) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.equals(basePath) || targetPath.startsWith(basePath + File.separator);
    }

    /**
     * Restores the normal colours of the tabs on either side, marks the given tab with the
     * highlight colours, and scrolls the tab strip so that tab sits in the middle of the screen.
     */
    public void highlightTab(int index) {

        final TabWidget tw = tabHost.getTabWidget();
        final int width = getWindowManager().getDefaultDisplay().getWidth();

        // getChildAt returns null for a child that does not exist yet, as when onTabChanged fires
        // while initialize has added only some tabs; the caught NullPointerException then skips
        // the neighbour reset.
        try {

            if (index > 0) {
                tw.getChildAt(index-1).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                TextView tvPrev =  (TextView) tw.getChildAt(index-1).findViewById(android.R.id.title);
                tvPrev.setTextColor(Color.WHITE);
            }
            // Index 113 is surah 1, whose right-hand neighbour is the blank tab 114; that tab is
            // never recoloured.
            if (index < 113) {
                tw.getChildAt(index+1).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                TextView tvNxt =  (TextView) tw.getChildAt(index+1).findViewById(android.R.id.title);
                tvNxt.setTextColor(Color.WHITE);
            }

        } catch (NullPointerException e) {

        }

        // The selected tab gets the sepia background and a dark title, set after the neighbours so
        // it keeps the highlight.
        tw.getChildAt(index).setBackgroundColor(getResources().getColor(R.color.sepia));
        TextView tv = (TextView) tw.getChildAt(index).findViewById(android.R.id.title);
        tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
        int tLeft = tw.getChildAt(index).getLeft();
        int tWidth = tw.getChildAt(index).getWidth();
        // Centres the tab: with its left edge at 2000, width 400 and a screen 1080 wide, 2000 +
        // 200 - 540 gives a scroll of 1660.
        int scrollPos = tLeft + tWidth/2 - width/2;
        // Tabs near the start of the strip would give a negative value, which is clamped to 0.
        if (scrollPos < 0) scrollPos = 0;
        HorizontalScrollView scrollWidget = (HorizontalScrollView) findViewById(R.id.scroll_widget);
        scrollWidget.scrollTo(scrollPos,0);
    }

    public boolean isAudioReady() {
        // A repeat call for the same (surah, ayah) pair keeps audioPath and checks the same file
        // again. lastSurah and lastAyah start at -1, so the first call always builds the path.
        if (lastAyah == currentAyah && lastSurah == currentSurah) {
            return currentAudioFile.exists();
        }
        lastSurah = currentSurah;
        lastAyah = currentAyah;
        String qori = "";
        if (reciter == 0) {
            qori = "alafasy_";
        } else if (reciter == 1) {
            qori = "ghamadi_";
        } else if (reciter == 2) {
            qori = "ali_jaber_";
        } else if (reciter == 3) {
            qori = "abu_bakr_";
        } else if (reciter == 4) {
            qori = "sudais_";
        }
        String surahNo = "";
        if (currentSurah < 10)
            surahNo = "00" + currentSurah;
        else if (currentSurah < 100)
            surahNo = "0" + currentSurah;
        else if (currentSurah < 1000)
            surahNo = "" + currentSurah;
        // Folder is the reciter prefix plus the padded surah, and the file name repeats the surah
        // digits before the ayah digits; surah 36 ayah 12 gives the surah-36 folder and
        // "036012.mp3".
        String dir = qori + surahNo;
        String strSurah = surahNo;
        String strAyah = "";
        if (currentAyah < 10)
            strAyah = "00" + currentAyah;
        else if (currentAyah < 100)
            strAyah = "0" + currentAyah;
        else if (currentAyah < 1000)
            strAyah = "" + currentAyah;
        // Besides the true or false result, this sets audioPath, which startPlayer plays; this
        // side effect is why callers run isAudioReady before starting a player.
        audioPath = appDir + "/" + dir + "/" + strSurah + strAyah + ".mp3";
        currentAudioFile = new File(audioPath);
        if (!currentAudioFile.exists()) {
            Log.d("NOT READY---------", audioPath + "");
            return false;
        } else {
            Log.d("READY---------", audioPath + "");
            return true;
        }
    }

    // Downloads the zipped audio of one surah and extracts it into the app directory
    class DownloadTask extends AsyncTask<String, Integer, String> {

        /**
         * Runs on the UI thread when execute() is called. The dialog cannot be cancelled, so the
         * user cannot dismiss it while the download runs.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            System.out.println("Starting download");

            if (progressDialog == null) {
                progressDialog = new ProgressDialog(QuranActivity.this);
            }
            progressDialog.setMessage("Prepare downloading file....");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        /**
         * results[0] is the folder name, the reciter prefix plus the padded surah number.
         * results[1] is "DONT-PLAY" for the opening-verse download, which only stores files, or ""
         * for a surah, which starts playback afterwards.
         */
        @Override
        protected String doInBackground(String... results) {
            boolean failed = false;

            try {

                // Both queued tasks run onPreExecute as soon as execute() is called, and the first
                // dismisses the dialog when it ends, so each task shows it again as its background
                // work begins.
                QuranActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        progressDialog.show();
                    }
                });

                String dirName = results[0];
                // Drops the last four characters, an underscore and three digits, leaving only the
                // reciter part of the folder name; that part decides how archive entries are laid
                // out below.
                String [] folder_main = {dirName.substring(0, dirName.length()-4)};

                // Looks up the archive address by folder name; a name with no match gives an
                // address that new URL rejects, which the outer catch turns into a failed
                // download.
                String url = findDownloadUrl(dirName);

                final URL u = new URL(url);

                Log.d("----U------",url);

                URLConnection conexion = u.openConnection();
                conexion.connect();
                // Size in thousands of bytes, by integer division. An unknown length of -1 becomes
                // 0, and the float division in the loop then gives infinity instead of throwing.
                final long lenghtOfFile = conexion.getContentLength() / 1000;
                // The connection above is used only for the length; the data is read from a second
                // stream opened on the same address.
                InputStream input = new BufferedInputStream(u.openStream(), 8192);
                // Every download writes the archive to the same temp.zip, overwriting the previous
                // one; extraction and later downloads rely on that one fixed path.
                OutputStream output = new FileOutputStream("/data/data/com.apps.zayn.hafalquran/temp.zip");
                byte data[] = new byte[1024];
                long total = 0;
                int count;
                // Copies in 1024-byte chunks and posts a progress message to the UI thread after
                // each read.
                while ((count = input.read(data)) != -1) {
                    total = total + count;
                    // The division is done on longs before the value becomes a float: 2,500,000
                    // bytes read gives 2500, and with a length of 10,000 the percentage line gives
                    // floor(2500 * 100 / 10000) = 25.
                    final float perc = total / 1000;
                    final double proc = Math.floor(perc * 100 / lenghtOfFile);
                    // The opening-verse download shows a fixed message instead of byte counts.
                    if (results[1].equals("DONT-PLAY")) {
                        QuranActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.setMessage("Download Bismillah........");
                            }
                        });
                    } else {
                        QuranActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                progressDialog.setMessage("Download " + perc + " kb" +
                                        " dari " + lenghtOfFile + " kb" + " (" + proc + "%)");
                            }
                        });
                    }
                    output.write(data, 0, count);
                }
                output.flush();
                output.close();
                input.close();

                // Creates the surah folder under the fixed data path before extraction, whichever
                // layout the archive uses.
                File extractDir = new File("/data/data/com.apps.zayn.hafalquran/"+dirName);
                if(!extractDir.isDirectory()){
                    extractDir.mkdirs();
                }

                try {
                    FileInputStream fin = new FileInputStream("/data/data/com.apps.zayn.hafalquran/temp.zip");
                    ZipInputStream zin = new ZipInputStream(fin);
                    File baseDir;
                    // Archives of one reciter already hold their own folder, so they are extracted
                    // at the app root; the others are extracted into the dirName folder. The
                    // double slash in the path is collapsed by getCanonicalPath, so isInsideDir
                    // still compares matching paths.
                    if (folder_main[0].equals("alafasy")) {
                        baseDir = new File("/data/data/com.apps.zayn.hafalquran/");
                    } else {
                        baseDir = new File("/data/data/com.apps.zayn.hafalquran//"+dirName);
                    }
                    ZipEntry ze = null;
                    int numEntries = 0;
                    // Processes entries one by one, numbering them for the progress message; the
                    // count is copied into a final local so the posted runnable can read it.
                    while((ze = zin.getNextEntry())!= null){
                        numEntries++;
                        final int entryNumber = numEntries;
                        QuranActivity.this.runOnUiThread(new Runnable() {
                            public void run() {
                                if (results[1].equals("DONT-PLAY")) {
                                    progressDialog.setMessage("Extrak Bismillah...  ");
                                } else {
                                    progressDialog.setMessage("Extrak ayat ke "+entryNumber+"  ");
                                }
                            }
                        });
                        // A folder entry only creates folders, and only when they resolve inside
                        // baseDir; then it moves on to the next entry.
                        if(ze.isDirectory()){
                            File file = null;
                            if (folder_main[0].equals("alafasy")) {
                                file = new File("/data/data/com.apps.zayn.hafalquran//"+ ze.getName());
                            } else {
                                file = new File("/data/data/com.apps.zayn.hafalquran//"+dirName +"/"+ ze.getName());
                            }
                            if (!isInsideDir(baseDir, file)) {
                                continue;
                            }
                            if(!file.isDirectory()){
                                file.mkdirs();
                            }
                            continue;
                        }

                        File outFile;
                        if (folder_main[0].equals("alafasy")) {
                            outFile = new File("/data/data/com.apps.zayn.hafalquran/"+ ze.getName());
                        } else {
                            outFile = new File("/data/data/com.apps.zayn.hafalquran//"+dirName +"/"+ ze.getName());
                        }
                        // A file entry that would resolve outside baseDir is skipped: closeEntry
                        // steps over its data, and the loop reads the next entry.
                        if (!isInsideDir(baseDir, outFile)) {
                            zin.closeEntry();
                            continue;
                        }
                        // The wrapper reads from the zip stream, which returns -1 at the end of
                        // the current entry, so the copy below stops at the entry boundary.
                        BufferedInputStream zipbuf = new BufferedInputStream(zin);
                        FileOutputStream fout = new FileOutputStream(outFile);
                        BufferedOutputStream fbuf = new BufferedOutputStream(fout);
                        byte[] buffer = new byte[1024];
                        int read = 0;
                        while ((read = zipbuf.read(buffer, 0, buffer.length )) >=0){
                            fbuf.write(buffer, 0, read);
                        }
                        // Closes only the file streams. The buffered wrapper around zin is left
                        // open, since closing it would close zin and end the loop over entries.
                        fbuf.close();
                        zin.closeEntry();
                        fout.close();
                    }
                    // temp.zip is deleted only after every entry has been read; if extraction
                    // throws, the archive stays and the next download overwrites it.
                    zin.close();
                    File temp = new File("/data/data/com.apps.zayn.hafalquran/temp.zip");
                    temp.delete();

                } catch (Exception e) {
                    // An extraction error marks the task as failed, so no playback starts and, for
                    // a surah, a message is returned.
                    System.out.println(e);
                    failed = true;
                }



            } catch (Exception e) {
                // Network and write errors end up here and also mark the task as failed.
                Log.e("Error: ", e.getMessage());
                failed = true;
            }

            // Playback starts only after a download that succeeded and was not cancelled. The
            // playback task then rechecks each file itself.
            if (!results[1].equals("DONT-PLAY") && !failed && !isCancelled()) {
                // Playback starts from the background thread that downloaded the files, with a new
                // task stored in the shared field so startPlayer checks its flag.
                playbackTask = new PlaybackTask();
                // The thread pool lets playback run beside any download still queued on the
                // default serial executor instead of waiting behind it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    playbackTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                } else {
                    playbackTask.execute();
                }
            }

            // Dismissed here as well as in onDownloadFinished, so the dialog closes even when the
            // task was cancelled and no post-execute step runs.
            QuranActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    progressDialog.dismiss();
                }
            });

            // The opening verse's download fails quietly, since playback skips a missing opening
            // verse.
            if (failed && !results[1].equals("DONT-PLAY")) {
                // The message depends on a lookup done here on the background thread: a working
                // lookup means the download itself failed, otherwise the device is treated as
                // offline.
                return isOnline() ? "Gagal mendownload file audio, silakan coba lagi"
                        : "Tidak dapat mendownload file audio karena saat ini anda tidak terhubung dengan internet";
            }
            // null tells onDownloadFinished there is nothing to show.
            return null;
        }

        /**
         * message is null after a download that succeeded. Otherwise playback is stopped and the
         * message is shown.
         */
        protected void onDownloadFinished(String message) {
            System.out.println("Downloaded");
            progressDialog.dismiss();
            if (message != null) {
                // stopPlayback cancels the tasks, releases the wake lock and hides the control bar
                // before the error dialog appears.
                stopPlayback();
                new AlertDialog.Builder(QuranActivity.this).setMessage(message)
                        .setNegativeButton("OK", null).create().show();
            }
        }

        /**
         * Runs on the UI thread only for tasks that were not cancelled, so a download stopped
         * through stopPlayback shows no dialog.
         */
        @Override
        protected void onPostExecute(String result) {
            onDownloadFinished(result);
        }

        /**
         * Scans the table for entries whose text contains dirName. Since every folder name is a
         * reciter prefix plus three digits, a name picks out its own archive, and the order of
         * entries does not matter.
         */
        public String findDownloadUrl (String dirName) {
            String [] dl = {"https://www.dropbox.com/s/a2mr5dgpmkvkju3/alafasy_001.zip?dl=1",
                    "https://www.dropbox.com/s/f60wxgna0w5mpy1/alafasy_002.zip?dl=1",
                    "https://www.dropbox.com/s/neike81xd3do2ts/alafasy_003.zip?dl=1",
                    "https://www.dropbox.com/s/ktxl3kaicpw0i3k/alafasy_004.zip?dl=1",
                    "https://www.dropbox.com/s/7vk3bwgotjz65pt/alafasy_005.zip?dl=1",
                    "https://www.dropbox.com/s/7ajpzrq1tv4wz0b/alafasy_006.zip?dl=1",
                    "https://www.dropbox.com/s/m22ku33o8rx04zq/alafasy_007.zip?dl=1",
                    "https://www.dropbox.com/s/u4wlicvsmp3gqi1/alafasy_008.zip?dl=1",
                    "https://www.dropbox.com/s/uh94uz1cgffgcnb/alafasy_009.zip?dl=1",
                    "https://www.dropbox.com/s/3clusff44ztgzyn/alafasy_010.zip?dl=1",
                    "https://www.dropbox.com/s/fbvt2yar64w5iz0/alafasy_011.zip?dl=1",
                    "https://www.dropbox.com/s/r7vyi90jcsnnu3e/alafasy_012.zip?dl=1",
                    "https://www.dropbox.com/s/3z3edr5d1qe3n4u/alafasy_013.zip?dl=1",
                    "https://www.dropbox.com/s/1fgzrbqbh7df9q0/alafasy_014.zip?dl=1",
                    "https://www.dropbox.com/s/zzhzj9l70gggy1y/alafasy_015.zip?dl=1",
                    "https://www.dropbox.com/s/ltvon3a5cylso1b/alafasy_016.zip?dl=1",
                    "https://www.dropbox.com/s/mvapsw0rvejla8w/alafasy_017.zip?dl=1",
                    "https://www.dropbox.com/s/kebbs0ssmsx6apj/alafasy_018.zip?dl=1",
                    "https://www.dropbox.com/s/1biap9n7q4ejn02/alafasy_019.zip?dl=1",
                    "https://www.dropbox.com/s/vl3paq1ca902cwm/alafasy_020.zip?dl=1",
                    "https://www.dropbox.com/s/d216yyrb8dmwmaq/alafasy_021.zip?dl=1",
                    "https://www.dropbox.com/s/2ksvcchjf7e0bzx/alafasy_022.zip?dl=1",
                    "https://www.dropbox.com/s/11xn44t7uzx925f/alafasy_023.zip?dl=1",
                    "https://www.dropbox.com/s/7cnw52d4ykvrao6/alafasy_024.zip?dl=1",
                    "https://www.dropbox.com/s/ovygg7p7g0g84kf/alafasy_025.zip?dl=1",
                    "https://www.dropbox.com/s/64g0cphv4wycs76/alafasy_026.zip?dl=1",
                    "https://www.dropbox.com/s/8uj7hx9rjxut44l/alafasy_027.zip?dl=1",
                    "https://www.dropbox.com/s/nb0vxc632rr96c2/alafasy_028.zip?dl=1",
                    "https://www.dropbox.com/s/ysfn0spc83h5l2b/alafasy_029.zip?dl=1",
                    "https://www.dropbox.com/s/j2ejqh8k4expv82/alafasy_030.zip?dl=1",
                    "https://www.dropbox.com/s/d9hebizqu6i5qih/alafasy_031.zip?dl=1",
                    "https://www.dropbox.com/s/ad5lv6pupc6uabp/alafasy_032.zip?dl=1",
                    "https://www.dropbox.com/s/spdxuopk0qum115/alafasy_033.zip?dl=1",
                    "https://www.dropbox.com/s/udejaempvi4ke4u/alafasy_034.zip?dl=1",
                    "https://www.dropbox.com/s/k0ogszc25e8dkf9/alafasy_035.zip?dl=1",
                    "https://www.dropbox.com/s/ir7e8e43w8itmca/alafasy_036.zip?dl=1",
                    "https://www.dropbox.com/s/ip03jquyjbbe6zb/alafasy_037.zip?dl=1",
                    "https://www.dropbox.com/s/enozim0aqw1as4a/alafasy_038.zip?dl=1",
                    "https://www.dropbox.com/s/e2vmvjx7c9wjbqa/alafasy_039.zip?dl=1",
                    "https://www.dropbox.com/s/6uh1s1olbjlyh53/alafasy_040.zip?dl=1",
                    "https://www.dropbox.com/s/mz7dmcd7n1y32jz/alafasy_041.zip?dl=1",
                    "https://www.dropbox.com/s/praxwoclp0cmpze/alafasy_042.zip?dl=1",
                    "https://www.dropbox.com/s/6vrz08aegjurwev/alafasy_043.zip?dl=1",
                    "https://www.dropbox.com/s/83p67w9j97c8mmy/alafasy_044.zip?dl=1",
                    "https://www.dropbox.com/s/kdb7rxey2q05tpf/alafasy_045.zip?dl=1",
                    "https://www.dropbox.com/s/eebe44ck51kj0jw/alafasy_046.zip?dl=1",
                    "https://www.dropbox.com/s/w3gvqj3yoa0uu76/alafasy_047.zip?dl=1",
                    "https://www.dropbox.com/s/sr0fkt0mfe5scon/alafasy_048.zip?dl=1",
                    "https://www.dropbox.com/s/zlwjmsip1bh2102/alafasy_049.zip?dl=1",
                    "https://www.dropbox.com/s/at4rcd7pzo0ssta/alafasy_050.zip?dl=1",
                    "https://www.dropbox.com/s/z2wsmb03ks15iry/alafasy_051.zip?dl=1",
                    "https://www.dropbox.com/s/b77uyo85hbeu7a5/alafasy_052.zip?dl=1",
                    "https://www.dropbox.com/s/pskybo524n12w50/alafasy_053.zip?dl=1",
                    "https://www.dropbox.com/s/qt6ftamn48gibvb/alafasy_054.zip?dl=1",
                    "https://www.dropbox.com/s/jzxurk3j6gezfeg/alafasy_055.zip?dl=1",
                    "https://www.dropbox.com/s/15p4xlul9ovyooc/alafasy_056.zip?dl=1",
                    "https://www.dropbox.com/s/ufq24lm21y6cv2a/alafasy_057.zip?dl=1",
                    "https://www.dropbox.com/s/ixig0pc25nsh46k/alafasy_058.zip?dl=1",
                    "https://www.dropbox.com/s/rok0b3ae00v71fu/alafasy_059.zip?dl=1",
                    "https://www.dropbox.com/s/377jjmyf9o9fcea/alafasy_060.zip?dl=1",
                    "https://www.dropbox.com/s/lvjm1lrjcfj6vqy/alafasy_061.zip?dl=1",
                    "https://www.dropbox.com/s/gpmphcj5v64g9r1/alafasy_062.zip?dl=1",
                    "https://www.dropbox.com/s/4a8cbulng97h0a7/alafasy_063.zip?dl=1",
                    "https://www.dropbox.com/s/a6zn7ou8pgyzzna/alafasy_064.zip?dl=1",
                    "https://www.dropbox.com/s/zxpex9zm2b8s5gg/alafasy_065.zip?dl=1",
                    "https://www.dropbox.com/s/0vgb37n7yyz74ah/alafasy_066.zip?dl=1",
                    "https://www.dropbox.com/s/i71wrs5nj30h0yk/alafasy_067.zip?dl=1",
                    "https://www.dropbox.com/s/qu3apjejbeqqgnx/alafasy_068.zip?dl=1",
                    "https://www.dropbox.com/s/u95owvwkhoomfq2/alafasy_069.zip?dl=1",
                    "https://www.dropbox.com/s/lev9hyi8ovhdjhq/alafasy_070.zip?dl=1",
                    "https://www.dropbox.com/s/fcyaqga1pox3uil/alafasy_071.zip?dl=1",
                    "https://www.dropbox.com/s/rbxtswb7sq178tr/alafasy_072.zip?dl=1",
                    "https://www.dropbox.com/s/czq3ox7tvlqdnxv/alafasy_073.zip?dl=1",
                    "https://www.dropbox.com/s/39i8ljobi7rc8ks/alafasy_074.zip?dl=1",
                    "https://www.dropbox.com/s/3xxti71ql7fote1/alafasy_075.zip?dl=1",
                    "https://www.dropbox.com/s/66fuaycyx2fnoq3/alafasy_076.zip?dl=1",
                    "https://www.dropbox.com/s/r91dwywzje5oxha/alafasy_077.zip?dl=1",
                    "https://www.dropbox.com/s/w51c1w28i5b6t2s/alafasy_078.zip?dl=1",
                    "https://www.dropbox.com/s/sov6rhixqwphyxz/alafasy_079.zip?dl=1",
                    "https://www.dropbox.com/s/k6l5gyz5ld7g7jy/alafasy_080.zip?dl=1",
                    "https://www.dropbox.com/s/ogm88itvv7y4l3u/alafasy_081.zip?dl=1",
                    "https://www.dropbox.com/s/upjouuyps5hvf1t/alafasy_082.zip?dl=1",
                    "https://www.dropbox.com/s/v20hh1kpwumr5b4/alafasy_083.zip?dl=1",
                    "https://www.dropbox.com/s/sgwc4vywv2a1hk5/alafasy_084.zip?dl=1",
                    "https://www.dropbox.com/s/38aw68atc91meal/alafasy_085.zip?dl=1",
                    "https://www.dropbox.com/s/3oef73sp9rmowog/alafasy_086.zip?dl=1",
                    "https://www.dropbox.com/s/e6m75gi5zsmzt95/alafasy_087.zip?dl=1",
                    "https://www.dropbox.com/s/u6br7j2qw06oorq/alafasy_088.zip?dl=1",
                    "https://www.dropbox.com/s/xu9013kdziohusu/alafasy_089.zip?dl=1",
                    "https://www.dropbox.com/s/42s0ywojmk45kf3/alafasy_090.zip?dl=1",
                    "https://www.dropbox.com/s/khjjqt13iwzmui5/alafasy_091.zip?dl=1",
                    "https://www.dropbox.com/s/sxhxe3tonaxkqzf/alafasy_092.zip?dl=1",
                    "https://www.dropbox.com/s/c3rsz8bk2f6m3cx/alafasy_093.zip?dl=1",
                    "https://www.dropbox.com/s/r0l5i5nmgizf7er/alafasy_094.zip?dl=1",
                    "https://www.dropbox.com/s/oxpai5tk8smfuaf/alafasy_095.zip?dl=1",
                    "https://www.dropbox.com/s/97gemr0nk25ucvb/alafasy_096.zip?dl=1",
                    "https://www.dropbox.com/s/3dmyfbj1fxh2zp1/alafasy_097.zip?dl=1",
                    "https://www.dropbox.com/s/03zlbnp42hjrrf0/alafasy_098.zip?dl=1",
                    "https://www.dropbox.com/s/cucayixdumd03uy/alafasy_099.zip?dl=1",
                    "https://www.dropbox.com/s/yf1g4yehww7j55k/alafasy_100.zip?dl=1",
                    "https://www.dropbox.com/s/dq7p3zpt1bxmxui/alafasy_101.zip?dl=1",
                    "https://www.dropbox.com/s/9ddabepp0u0lu75/alafasy_102.zip?dl=1",
                    "https://www.dropbox.com/s/01zf35o5ygavnbh/alafasy_103.zip?dl=1",
                    "https://www.dropbox.com/s/2rusxwx6l9085uk/alafasy_104.zip?dl=1",
                    "https://www.dropbox.com/s/whmehgj8w41zb05/alafasy_105.zip?dl=1",
                    "https://www.dropbox.com/s/hzu98jeyuu79pu6/alafasy_106.zip?dl=1",
                    "https://www.dropbox.com/s/62p8y01u0uij2fj/alafasy_107.zip?dl=1",
                    "https://www.dropbox.com/s/dtnlh29in124c9v/alafasy_108.zip?dl=1",
                    "https://www.dropbox.com/s/krb31n26eflh6n2/alafasy_109.zip?dl=1",
                    "https://www.dropbox.com/s/nx1bhmcixr4ggwg/alafasy_110.zip?dl=1",
                    "https://www.dropbox.com/s/vpihm0l26kxlrvm/alafasy_111.zip?dl=1",
                    "https://www.dropbox.com/s/kld2bojlev8lby0/alafasy_112.zip?dl=1",
                    "https://www.dropbox.com/s/p7l8yf94v4ehaej/alafasy_113.zip?dl=1",
                    "https://www.dropbox.com/s/chje0i2l14ug73e/alafasy_114.zip?dl=1",
                    "https://www.dropbox.com/s/01fczpcmf5an4zg/ghamadi_001.zip?dl=1",
                    "https://www.dropbox.com/s/b108707lfw4ocoq/ghamadi_002.zip?dl=1",
                    "https://www.dropbox.com/s/xc5tzy9o3afmg29/ghamadi_003.zip?dl=1",
                    "https://www.dropbox.com/s/e3gfp72xgm4scqu/ghamadi_004.zip?dl=1",
                    "https://www.dropbox.com/s/86mzqv63csps169/ghamadi_005.zip?dl=1",
                    "https://www.dropbox.com/s/liq3kaaen6za1ss/ghamadi_006.zip?dl=1",
                    "https://www.dropbox.com/s/hrgyzmg4mtrrljl/ghamadi_007.zip?dl=1",
                    "https://www.dropbox.com/s/fk6i3181o7t6qqf/ghamadi_008.zip?dl=1",
                    "https://www.dropbox.com/s/dw9tjnmnhow22fw/ghamadi_009.zip?dl=1",
                    "https://www.dropbox.com/s/38z94nt5uwadfuh/ghamadi_010.zip?dl=1",
                    "https://www.dropbox.com/s/eccin8goisuvkt2/ghamadi_011.zip?dl=1",
                    "https://www.dropbox.com/s/j92apz6c99zhyr5/ghamadi_012.zip?dl=1",
                    "https://www.dropbox.com/s/7nu3hzxhpiifjq0/ghamadi_013.zip?dl=1",
                    "https://www.dropbox.com/s/vaxkb5t47jbk3mo/ghamadi_014.zip?dl=1",
                    "https://www.dropbox.com/s/bcj7mizqbjgv6hh/ghamadi_015.zip?dl=1",
                    "https://www.dropbox.com/s/binu05atstd1mx4/ghamadi_016.zip?dl=1",
                    "https://www.dropbox.com/s/y3hla04kz543uii/ghamadi_017.zip?dl=1",
                    "https://www.dropbox.com/s/kv5aifsiu18gk3x/ghamadi_018.zip?dl=1",
                    "https://www.dropbox.com/s/elxvb5b4k2kujg0/ghamadi_019.zip?dl=1",
                    "https://www.dropbox.com/s/8rl6rmeuc2476io/ghamadi_020.zip?dl=1",
                    "https://www.dropbox.com/s/zvnclnsdzazy3y5/ghamadi_021.zip?dl=1",
                    "https://www.dropbox.com/s/4ou77880fnnnwzx/ghamadi_022.zip?dl=1",
                    "https://www.dropbox.com/s/q92nw7peh8dq0s7/ghamadi_023.zip?dl=1",
                    "https://www.dropbox.com/s/m8msj00dfrycd9r/ghamadi_024.zip?dl=1",
                    "https://www.dropbox.com/s/1f8frq98k1c5zzl/ghamadi_025.zip?dl=1",
                    "https://www.dropbox.com/s/5aiv9k6v418gz92/ghamadi_026.zip?dl=1",
                    "https://www.dropbox.com/s/dgq88kubrkor8i0/ghamadi_027.zip?dl=1",
                    "https://www.dropbox.com/s/sfzobonmk6amr8b/ghamadi_028.zip?dl=1",
                    "https://www.dropbox.com/s/spz09ln15x4xwwv/ghamadi_029.zip?dl=1",
                    "https://www.dropbox.com/s/s26mv69daskhta3/ghamadi_030.zip?dl=1",
                    "https://www.dropbox.com/s/7gewlkb4xm0ucc3/ghamadi_031.zip?dl=1",
                    "https://www.dropbox.com/s/zkxqam5efxihurt/ghamadi_032.zip?dl=1",
                    "https://www.dropbox.com/s/rx9eux5n00rmhfx/ghamadi_033.zip?dl=1",
                    "https://www.dropbox.com/s/22y9xhbukj0bcsk/ghamadi_034.zip?dl=1",
                    "https://www.dropbox.com/s/a503nenxd7gpqdm/ghamadi_035.zip?dl=1",
                    "https://www.dropbox.com/s/z3f2vmoe7znhujq/ghamadi_036.zip?dl=1",
                    "https://www.dropbox.com/s/nnjpvwwa5lkr639/ghamadi_037.zip?dl=1",
                    "https://www.dropbox.com/s/yg9q880x9v61ptw/ghamadi_038.zip?dl=1",
                    "https://www.dropbox.com/s/piskjdhdjxouczr/ghamadi_039.zip?dl=1",
                    "https://www.dropbox.com/s/dkfwx1sr484g0as/ghamadi_040.zip?dl=1",
                    "https://www.dropbox.com/s/w0r1crd9nxe4o2i/ghamadi_041.zip?dl=1",
                    "https://www.dropbox.com/s/kzen504nw6luubu/ghamadi_042.zip?dl=1",
                    "https://www.dropbox.com/s/sp67g2z5dr7big1/ghamadi_043.zip?dl=1",
                    "https://www.dropbox.com/s/g61j6w0itkzni9s/ghamadi_044.zip?dl=1",
                    "https://www.dropbox.com/s/3rnegphtyej67eo/ghamadi_045.zip?dl=1",
                    "https://www.dropbox.com/s/7enojz2ywbzn7io/ghamadi_046.zip?dl=1",
                    "https://www.dropbox.com/s/06icrb7wua6l9ul/ghamadi_047.zip?dl=1",
                    "https://www.dropbox.com/s/cy9n90ihs88pg2f/ghamadi_048.zip?dl=1",
                    "https://www.dropbox.com/s/vzxa4cd1gq4vhur/ghamadi_049.zip?dl=1",
                    "https://www.dropbox.com/s/6mnx06zpuomww86/ghamadi_050.zip?dl=1",
                    "https://www.dropbox.com/s/5sizxgqgk6l0ipm/ghamadi_051.zip?dl=1",
                    "https://www.dropbox.com/s/830091eiyvbvcz9/ghamadi_052.zip?dl=1",
                    "https://www.dropbox.com/s/qeqhfuuh0zfw6ps/ghamadi_053.zip?dl=1",
                    "https://www.dropbox.com/s/tmvyy6ng92suksu/ghamadi_054.zip?dl=1",
                    "https://www.dropbox.com/s/85l93ifwgu5cin3/ghamadi_055.zip?dl=1",
                    "https://www.dropbox.com/s/fg0ylrqpm6p1czp/ghamadi_056.zip?dl=1",
                    "https://www.dropbox.com/s/yvcfpnk2ubvw05w/ghamadi_057.zip?dl=1",
                    "https://www.dropbox.com/s/afeeexgl1s79y2i/ghamadi_058.zip?dl=1",
                    "https://www.dropbox.com/s/mayxjz0cygr69li/ghamadi_059.zip?dl=1",
                    "https://www.dropbox.com/s/42itt2g5y97259p/ghamadi_060.zip?dl=1",
                    "https://www.dropbox.com/s/c5qtlrpinondetr/ghamadi_061.zip?dl=1",
                    "https://www.dropbox.com/s/t5v3cb8vow3xanh/ghamadi_062.zip?dl=1",
                    "https://www.dropbox.com/s/f9aljn5zrr106h4/ghamadi_063.zip?dl=1",
                    "https://www.dropbox.com/s/xsofljd5utdsyq6/ghamadi_064.zip?dl=1",
                    "https://www.dropbox.com/s/laufwyp7i04ny6o/ghamadi_065.zip?dl=1",
                    "https://www.dropbox.com/s/6js8zwliaoueqtr/ghamadi_066.zip?dl=1",
                    "https://www.dropbox.com/s/6rggg91fe3kfwfc/ghamadi_067.zip?dl=1",
                    "https://www.dropbox.com/s/6mjtqxpmudp41my/ghamadi_068.zip?dl=1",
                    "https://www.dropbox.com/s/svg16m8vobzt69o/ghamadi_069.zip?dl=1",
                    "https://www.dropbox.com/s/v0tkq5nl85qgzwq/ghamadi_070.zip?dl=1",
                    "https://www.dropbox.com/s/zq48lg3awaqrneo/ghamadi_071.zip?dl=1",
                    "https://www.dropbox.com/s/w76ks1ch6j5oyqh/ghamadi_072.zip?dl=1",
                    "https://www.dropbox.com/s/oegu9aien3k3cts/ghamadi_073.zip?dl=1",
                    "https://www.dropbox.com/s/9f0hytchxrie7c4/ghamadi_074.zip?dl=1",
                    "https://www.dropbox.com/s/57mavzg7o7faz7i/ghamadi_075.zip?dl=1",
                    "https://www.dropbox.com/s/jgktib5dypslr5a/ghamadi_076.zip?dl=1",
                    "https://www.dropbox.com/s/5bvrwd9ff9hsbgn/ghamadi_077.zip?dl=1",
                    "https://www.dropbox.com/s/o8sdo2e2122gh7q/ghamadi_078.zip?dl=1",
                    "https://www.dropbox.com/s/2k05tvusyszjrrd/ghamadi_079.zip?dl=1",
                    "https://www.dropbox.com/s/7dqytir9lkxmz7j/ghamadi_080.zip?dl=1",
                    "https://www.dropbox.com/s/t76m5nz6djz0mue/ghamadi_081.zip?dl=1",
                    "https://www.dropbox.com/s/2h8cqadau99ijgd/ghamadi_082.zip?dl=1",
                    "https://www.dropbox.com/s/36ykcuwx491zas1/ghamadi_083.zip?dl=1",
                    "https://www.dropbox.com/s/kpf6lr7zrnv8rve/ghamadi_084.zip?dl=1",
                    "https://www.dropbox.com/s/235u84rek6avdp4/ghamadi_085.zip?dl=1",
                    "https://www.dropbox.com/s/0qjgboqgs0pvsy7/ghamadi_086.zip?dl=1",
                    "https://www.dropbox.com/s/0695znubnlx21fs/ghamadi_087.zip?dl=1",
                    "https://www.dropbox.com/s/jhtavscx28v87h7/ghamadi_088.zip?dl=1",
                    "https://www.dropbox.com/s/dhknf29p7l8vk65/ghamadi_089.zip?dl=1",
                    "https://www.dropbox.com/s/rd6hxpl61l9fwlt/ghamadi_090.zip?dl=1",
                    "https://www.dropbox.com/s/ac9bh5v6h403l7b/ghamadi_091.zip?dl=1",
                    "https://www.dropbox.com/s/s2quyx4yetl0vdw/ghamadi_092.zip?dl=1",
                    "https://www.dropbox.com/s/uaun2yme18xkoek/ghamadi_093.zip?dl=1",
                    "https://www.dropbox.com/s/wz1pqs3gkitvgcp/ghamadi_094.zip?dl=1",
                    "https://www.dropbox.com/s/sebkapp7o62fe3c/ghamadi_095.zip?dl=1",
                    "https://www.dropbox.com/s/wdvplkm1trv7iib/ghamadi_096.zip?dl=1",
                    "https://www.dropbox.com/s/ewam84xi0tebwrv/ghamadi_097.zip?dl=1",
                    "https://www.dropbox.com/s/u94c44dfco2qzjn/ghamadi_098.zip?dl=1",
                    "https://www.dropbox.com/s/q30vhdd5yxtcl5h/ghamadi_099.zip?dl=1",
                    "https://www.dropbox.com/s/xaj6msyuheuma22/ghamadi_100.zip?dl=1",
                    "https://www.dropbox.com/s/e4nm6ac7rgfga64/ghamadi_101.zip?dl=1",
                    "https://www.dropbox.com/s/0ob0x62vmoufnlh/ghamadi_102.zip?dl=1",
                    "https://www.dropbox.com/s/yuryqygnn1raix4/ghamadi_103.zip?dl=1",
                    "https://www.dropbox.com/s/lqu95jnojioo8se/ghamadi_104.zip?dl=1",
                    "https://www.dropbox.com/s/kdjn3srofrtpogj/ghamadi_105.zip?dl=1",
                    "https://www.dropbox.com/s/gq5ni1be0hp9g1t/ghamadi_106.zip?dl=1",
                    "https://www.dropbox.com/s/z88f3f89kkayklj/ghamadi_107.zip?dl=1",
                    "https://www.dropbox.com/s/ck6nqq6264in0rz/ghamadi_108.zip?dl=1",
                    "https://www.dropbox.com/s/gsrcr6yq3ugug5t/ghamadi_109.zip?dl=1",
                    "https://www.dropbox.com/s/ec8tmu4pkr5kedf/ghamadi_110.zip?dl=1",
                    "https://www.dropbox.com/s/dac4mdm71pwcntk/ghamadi_111.zip?dl=1",
                    "https://www.dropbox.com/s/ybkaiit4d6n40l6/ghamadi_112.zip?dl=1",
                    "https://www.dropbox.com/s/qmwgoh21day5hj7/ghamadi_113.zip?dl=1",
                    "https://www.dropbox.com/s/cvea8gcjdxl9unz/ghamadi_114.zip?dl=1",
                    "https://www.dropbox.com/s/cmbbvmo99bixjbx/sudais_001.zip?dl=1",
                    "https://www.dropbox.com/s/8esavajrn5g3e9x/sudais_002.zip?dl=1",
                    "https://www.dropbox.com/s/61qx83lxkna63uh/sudais_003.zip?dl=1",
                    "https://www.dropbox.com/s/et93qx4925hzvm1/sudais_004.zip?dl=1",
                    "https://www.dropbox.com/s/e6hh5qukl5w8j7t/sudais_005.zip?dl=1",
                    "https://www.dropbox.com/s/i4mzxj164890h6p/sudais_006.zip?dl=1",
                    "https://www.dropbox.com/s/wi00aw33fiumt3d/sudais_007.zip?dl=1",
                    "https://www.dropbox.com/s/58ydm8o1plqnodq/sudais_008.zip?dl=1",
                    "https://www.dropbox.com/s/xzx7neowr1vplts/sudais_009.zip?dl=1",
                    "https://www.dropbox.com/s/u5a1ytgwgdkgtov/sudais_010.zip?dl=1",
                    "https://www.dropbox.com/s/f9omn95sf62hd3u/sudais_011.zip?dl=1",
                    "https://www.dropbox.com/s/y54bm4n3v5zil5c/sudais_012.zip?dl=1",
                    "https://www.dropbox.com/s/70qhptzuah1tncn/sudais_013.zip?dl=1",
                    "https://www.dropbox.com/s/kryogsgc4wjm2py/sudais_014.zip?dl=1",
                    "https://www.dropbox.com/s/ppj7odb4hhrbr79/sudais_015.zip?dl=1",
                    "https://www.dropbox.com/s/d73vazmwe3n7g4k/sudais_016.zip?dl=1",
                    "https://www.dropbox.com/s/erh26u5na3ji1u4/sudais_017.zip?dl=1",
                    "https://www.dropbox.com/s/u4rb220uw0wufzf/sudais_018.zip?dl=1",
                    "https://www.dropbox.com/s/k5zmkz8edz76tmf/sudais_019.zip?dl=1",
                    "https://www.dropbox.com/s/3rmk9txbop443c8/sudais_020.zip?dl=1",
                    "https://www.dropbox.com/s/x4bcwfgf50q897u/sudais_021.zip?dl=1",
                    "https://www.dropbox.com/s/r9fzt1tnuxojx16/sudais_022.zip?dl=1",
                    "https://www.dropbox.com/s/fvlvicjy5blwasb/sudais_023.zip?dl=1",
                    "https://www.dropbox.com/s/eyzd4qkh9vqzt95/sudais_024.zip?dl=1",
                    "https://www.dropbox.com/s/wk9jck9m52up0fw/sudais_025.zip?dl=1",
                    "https://www.dropbox.com/s/c4fhjw6uf8hla7b/sudais_026.zip?dl=1",
                    "https://www.dropbox.com/s/dtg8q73fjewyg0p/sudais_027.zip?dl=1",
                    "https://www.dropbox.com/s/qda0lncnk5clbl7/sudais_028.zip?dl=1",
                    "https://www.dropbox.com/s/m0kznmk25jcy15r/sudais_029.zip?dl=1",
                    "https://www.dropbox.com/s/1e3p09gtb6z8pnm/sudais_030.zip?dl=1",
                    "https://www.dropbox.com/s/zbw99w1w9k9fwd9/sudais_031.zip?dl=1",
                    "https://www.dropbox.com/s/3bcmcqylcwihkue/sudais_032.zip?dl=1",
                    "https://www.dropbox.com/s/ac7rt47keyaavvk/sudais_033.zip?dl=1",
                    "https://www.dropbox.com/s/lqi6mqr2quo4sry/sudais_034.zip?dl=1",
                    "https://www.dropbox.com/s/pkk63bplslicc2i/sudais_035.zip?dl=1",
                    "https://www.dropbox.com/s/384zm90xhelatv5/sudais_036.zip?dl=1",
                    "https://www.dropbox.com/s/wncngu9k1d3xg1m/sudais_037.zip?dl=1",
                    "https://www.dropbox.com/s/m809b8bnyd3fq9i/sudais_038.zip?dl=1",
                    "https://www.dropbox.com/s/xhwuljecz5bz2b6/sudais_039.zip?dl=1",
                    "https://www.dropbox.com/s/tp5bbo9eat24e5s/sudais_040.zip?dl=1",
                    "https://www.dropbox.com/s/y3xxqchbb610379/sudais_041.zip?dl=1",
                    "https://www.dropbox.com/s/0sczl56iag4cbgg/sudais_042.zip?dl=1",
                    "https://www.dropbox.com/s/siuoqj8zi9f0ebg/sudais_043.zip?dl=1",
                    "https://www.dropbox.com/s/f950ar54fbb7ero/sudais_044.zip?dl=1",
                    "https://www.dropbox.com/s/jrf80d8nzoxhy8j/sudais_045.zip?dl=1",
                    "https://www.dropbox.com/s/srax5yrtgyz14di/sudais_046.zip?dl=1",
                    "https://www.dropbox.com/s/aln2p91n3qquln2/sudais_047.zip?dl=1",
                    "https://www.dropbox.com/s/cw7i24z5a8yi0xx/sudais_048.zip?dl=1",
                    "https://www.dropbox.com/s/xobn4nxoaksqrjb/sudais_049.zip?dl=1",
                    "https://www.dropbox.com/s/ku1eml3j1cmyq9k/sudais_050.zip?dl=1",
                    "https://www.dropbox.com/s/98oby207l4y2okl/sudais_051.zip?dl=1",
                    "https://www.dropbox.com/s/jx3fl4pxlnh7c45/sudais_052.zip?dl=1",
                    "https://www.dropbox.com/s/jda6o1ick2c6zv5/sudais_053.zip?dl=1",
                    "https://www.dropbox.com/s/97la7c5d6zl556g/sudais_054.zip?dl=1",
                    "https://www.dropbox.com/s/zwsf87thdedugp8/sudais_055.zip?dl=1",
                    "https://www.dropbox.com/s/yh6mu0w1qiy87d2/sudais_056.zip?dl=1",
                    "https://www.dropbox.com/s/k9npockntik0kze/sudais_057.zip?dl=1",
                    "https://www.dropbox.com/s/ph9bfdkbkidfrul/sudais_058.zip?dl=1",
                    "https://www.dropbox.com/s/htywoo5zo62gkig/sudais_059.zip?dl=1",
                    "https://www.dropbox.com/s/hic99i7do8yq2h9/sudais_060.zip?dl=1",
                    "https://www.dropbox.com/s/er7vkjdsg7zy00l/sudais_061.zip?dl=1",
                    "https://www.dropbox.com/s/cxwzdh08u1qzmam/sudais_062.zip?dl=1",
                    "https://www.dropbox.com/s/9dev18iwjktdmfz/sudais_063.zip?dl=1",
                    "https://www.dropbox.com/s/6ne7cxo1hsgpqa6/sudais_064.zip?dl=1",
                    "https://www.dropbox.com/s/wowjjx6git3x75k/sudais_065.zip?dl=1",
                    "https://www.dropbox.com/s/b9hw469g2efmt1n/sudais_066.zip?dl=1",
                    "https://www.dropbox.com/s/ul52emxbn9xjti1/sudais_067.zip?dl=1",
                    "https://www.dropbox.com/s/4if61yzbszf1v53/sudais_068.zip?dl=1",
                    "https://www.dropbox.com/s/259d3h2rcocov5u/sudais_069.zip?dl=1",
                    "https://www.dropbox.com/s/i87pjndijcyalu4/sudais_070.zip?dl=1",
                    "https://www.dropbox.com/s/gn39h5yebjdcxjv/sudais_071.zip?dl=1",
                    "https://www.dropbox.com/s/1agh6yssf9zp40c/sudais_072.zip?dl=1",
                    "https://www.dropbox.com/s/c5g68jsqna344bh/sudais_073.zip?dl=1",
                    "https://www.dropbox.com/s/b4j3s6kj77wclj8/sudais_074.zip?dl=1",
                    "https://www.dropbox.com/s/3efbymvu1xbmr5s/sudais_075.zip?dl=1",
                    "https://www.dropbox.com/s/73tmkq6uvt7wdmg/sudais_076.zip?dl=1",
                    "https://www.dropbox.com/s/tiiqqd6gnlxlwk1/sudais_077.zip?dl=1",
                    "https://www.dropbox.com/s/n645nl569a10phf/sudais_078.zip?dl=1",
                    "https://www.dropbox.com/s/9q1xsm03xpyn6os/sudais_079.zip?dl=1",
                    "https://www.dropbox.com/s/sl18j8icalg6jqc/sudais_080.zip?dl=1",
                    "https://www.dropbox.com/s/pf2weo7vl3djbvr/sudais_081.zip?dl=1",
                    "https://www.dropbox.com/s/h9jzufzdg1gtpu5/sudais_082.zip?dl=1",
                    "https://www.dropbox.com/s/ttt36fr2pgson9q/sudais_083.zip?dl=1",
                    "https://www.dropbox.com/s/d5wf7kfupda22y0/sudais_084.zip?dl=1",
                    "https://www.dropbox.com/s/oz6ksev0njsibfj/sudais_085.zip?dl=1",
                    "https://www.dropbox.com/s/3kmt00q7geqw0yg/sudais_086.zip?dl=1",
                    "https://www.dropbox.com/s/w2b8mbiwl8nc66x/sudais_087.zip?dl=1",
                    "https://www.dropbox.com/s/9r01jizy8fwwqp6/sudais_088.zip?dl=1",
                    "https://www.dropbox.com/s/dom03n1tc7jh8ir/sudais_089.zip?dl=1",
                    "https://www.dropbox.com/s/gw8aw1154f0r8cu/sudais_090.zip?dl=1",
                    "https://www.dropbox.com/s/70njll4whn9mimn/sudais_091.zip?dl=1",
                    "https://www.dropbox.com/s/k0vvxupev4c6aks/sudais_092.zip?dl=1",
                    "https://www.dropbox.com/s/2t23ik0s3txvp9f/sudais_093.zip?dl=1",
                    "https://www.dropbox.com/s/h4pao66w8cb70v0/sudais_094.zip?dl=1",
                    "https://www.dropbox.com/s/mhnh57njryv5l4i/sudais_095.zip?dl=1",
                    "https://www.dropbox.com/s/aptr0t02drmxrod/sudais_096.zip?dl=1",
                    "https://www.dropbox.com/s/ip5r72c5su8th5w/sudais_097.zip?dl=1",
                    "https://www.dropbox.com/s/ncj28sh99v7h01l/sudais_098.zip?dl=1",
                    "https://www.dropbox.com/s/vhzp4kr6v4d2nyh/sudais_099.zip?dl=1",
                    "https://www.dropbox.com/s/tfzaaroyckrkdr4/sudais_100.zip?dl=1",
                    "https://www.dropbox.com/s/fo5tbye7063wuse/sudais_101.zip?dl=1",
                    "https://www.dropbox.com/s/8v31x5xxhd7yunw/sudais_102.zip?dl=1",
                    "https://www.dropbox.com/s/tkwq0rn50l9kl13/sudais_103.zip?dl=1",
                    "https://www.dropbox.com/s/eumn1esmnw74gkv/sudais_104.zip?dl=1",
                    "https://www.dropbox.com/s/y3b439gu3eanmpn/sudais_105.zip?dl=1",
                    "https://www.dropbox.com/s/zru6t5vsdlkjrof/sudais_106.zip?dl=1",
                    "https://www.dropbox.com/s/a6scvbvmurvfn6f/sudais_107.zip?dl=1",
                    "https://www.dropbox.com/s/q1mnvx0918d8ouc/sudais_108.zip?dl=1",
                    "https://www.dropbox.com/s/wcxi0e1jzac0nu8/sudais_109.zip?dl=1",
                    "https://www.dropbox.com/s/6h8q247ya96x11r/sudais_110.zip?dl=1",
                    "https://www.dropbox.com/s/hqgmdqdpk6t8g5i/sudais_111.zip?dl=1",
                    "https://www.dropbox.com/s/4s57nyp7tfyu4ax/sudais_112.zip?dl=1",
                    "https://www.dropbox.com/s/7pa0w4axdjd6jk3/sudais_113.zip?dl=1",
                    "https://www.dropbox.com/s/9m5zv83keq3173h/sudais_114.zip?dl=1",
                    "https://www.dropbox.com/s/rcvpulc9fk6fkv5/abu_bakr_001.zip?dl=1",
                    "https://www.dropbox.com/s/who4epx85slxfr5/abu_bakr_002.zip?dl=1",
                    "https://www.dropbox.com/s/utobmdzyfavz9j4/abu_bakr_003.zip?dl=1",
                    "https://www.dropbox.com/s/ok61ruurqoh8hk1/abu_bakr_004.zip?dl=1",
                    "https://www.dropbox.com/s/s5486z5pis86uxc/abu_bakr_005.zip?dl=1",
                    "https://www.dropbox.com/s/4pzf0dr66r2t33t/abu_bakr_006.zip?dl=1",
                    "https://www.dropbox.com/s/xp92ee8tew4mnpv/abu_bakr_007.zip?dl=1",
                    "https://www.dropbox.com/s/7iggi4twlpbvry3/abu_bakr_008.zip?dl=1",
                    "https://www.dropbox.com/s/ii55njx75lpagtx/abu_bakr_009.zip?dl=1",
                    "https://www.dropbox.com/s/dqh7q6dw59yrvkb/abu_bakr_010.zip?dl=1",
                    "https://www.dropbox.com/s/pqqbjdui758s3jl/abu_bakr_011.zip?dl=1",
                    "https://www.dropbox.com/s/1i2ib28g6t9onx6/abu_bakr_012.zip?dl=1",
                    "https://www.dropbox.com/s/wf70vp46ttefdv2/abu_bakr_013.zip?dl=1",
                    "https://www.dropbox.com/s/9smz4v5nojpya4k/abu_bakr_014.zip?dl=1",
                    "https://www.dropbox.com/s/4sfk12zom35nhnt/abu_bakr_015.zip?dl=1",
                    "https://www.dropbox.com/s/75vquir6un8bs5l/abu_bakr_016.zip?dl=1",
                    "https://www.dropbox.com/s/weg3o02vvm94ir3/abu_bakr_017.zip?dl=1",
                    "https://www.dropbox.com/s/ie2edm6hcizly7t/abu_bakr_018.zip?dl=1",
                    "https://www.dropbox.com/s/4orpd3xosq978jc/abu_bakr_019.zip?dl=1",
                    "https://www.dropbox.com/s/lxk52r0xsbgk6j6/abu_bakr_020.zip?dl=1",
                    "https://www.dropbox.com/s/nl68pw37j5sykid/abu_bakr_021.zip?dl=1",
                    "https://www.dropbox.com/s/x1lhkulcqh2gow4/abu_bakr_022.zip?dl=1",
                    "https://www.dropbox.com/s/bem2k8t10tv5yib/abu_bakr_023.zip?dl=1",
                    "https://www.dropbox.com/s/cyes14dhhhdn3lx/abu_bakr_024.zip?dl=1",
                    "https://www.dropbox.com/s/1fopln46kl4ts7j/abu_bakr_025.zip?dl=1",
                    "https://www.dropbox.com/s/7w0cxd6q5duvcwv/abu_bakr_026.zip?dl=1",
                    "https://www.dropbox.com/s/jxnbtcihxgxprqu/abu_bakr_027.zip?dl=1",
                    "https://www.dropbox.com/s/zl803wbirmu3rb6/abu_bakr_028.zip?dl=1",
                    "https://www.dropbox.com/s/6g6snurnpl2hcv2/abu_bakr_029.zip?dl=1",
                    "https://www.dropbox.com/s/v2wt8zz3i4jbj76/abu_bakr_030.zip?dl=1",
                    "https://www.dropbox.com/s/gevrl45xmaqfbkh/abu_bakr_031.zip?dl=1",
                    "https://www.dropbox.com/s/c5o8y2a1oqpykgs/abu_bakr_032.zip?dl=1",
                    "https://www.dropbox.com/s/9l5pzcsrs3zqjxw/abu_bakr_033.zip?dl=1",
                    "https://www.dropbox.com/s/rdaomqpngmkc71m/abu_bakr_034.zip?dl=1",
                    "https://www.dropbox.com/s/ear6p0dzv3qedf8/abu_bakr_035.zip?dl=1",
                    "https://www.dropbox.com/s/55xdh9a0y4og8ts/abu_bakr_036.zip?dl=1",
                    "https://www.dropbox.com/s/crmcv44hdgle4ic/abu_bakr_037.zip?dl=1",
                    "https://www.dropbox.com/s/7jtmqyoctdg223z/abu_bakr_038.zip?dl=1",
                    "https://www.dropbox.com/s/6awlnfydmae7c36/abu_bakr_039.zip?dl=1",
                    "https://www.dropbox.com/s/fw5c0d73d5x148a/abu_bakr_040.zip?dl=1",
                    "https://www.dropbox.com/s/ndnhdzq6fwow77b/abu_bakr_041.zip?dl=1",
                    "https://www.dropbox.com/s/kmm0ettd3tepgal/abu_bakr_042.zip?dl=1",
                    "https://www.dropbox.com/s/t0jwhnt2bcphrmm/abu_bakr_043.zip?dl=1",
                    "https://www.dropbox.com/s/n9xd0ejvp8vl95w/abu_bakr_044.zip?dl=1",
                    "https://www.dropbox.com/s/6t17kr2qpzahxcc/abu_bakr_045.zip?dl=1",
                    "https://www.dropbox.com/s/lyzrstsibbibzok/abu_bakr_046.zip?dl=1",
                    "https://www.dropbox.com/s/i2zrlnl5w8iidso/abu_bakr_047.zip?dl=1",
                    "https://www.dropbox.com/s/oeeiz4jfdehr5dg/abu_bakr_048.zip?dl=1",
                    "https://www.dropbox.com/s/2n4q5u8uhwlat3n/abu_bakr_049.zip?dl=1",
                    "https://www.dropbox.com/s/70dgsawwkw79m31/abu_bakr_050.zip?dl=1",
                    "https://www.dropbox.com/s/hcg613bx3wxj1b2/abu_bakr_051.zip?dl=1",
                    "https://www.dropbox.com/s/lu5d489e1v36j3e/abu_bakr_052.zip?dl=1",
                    "https://www.dropbox.com/s/zblwznz13kd6idc/abu_bakr_053.zip?dl=1",
                    "https://www.dropbox.com/s/wyqnaarjgwlhy4o/abu_bakr_054.zip?dl=1",
                    "https://www.dropbox.com/s/qktkwfiu7y2hvvx/abu_bakr_055.zip?dl=1",
                    "https://www.dropbox.com/s/chwc9ga92a2c4kk/abu_bakr_056.zip?dl=1",
                    "https://www.dropbox.com/s/1pxo3lc48bedpc7/abu_bakr_057.zip?dl=1",
                    "https://www.dropbox.com/s/uratp0zmwks8gad/abu_bakr_058.zip?dl=1",
                    "https://www.dropbox.com/s/syqjhe1l22ycrya/abu_bakr_059.zip?dl=1",
                    "https://www.dropbox.com/s/48r21w9srygkjdt/abu_bakr_060.zip?dl=1",
                    "https://www.dropbox.com/s/fwam26y7wecumsu/abu_bakr_061.zip?dl=1",
                    "https://www.dropbox.com/s/jhhcs0ui7lbrbel/abu_bakr_062.zip?dl=1",
                    "https://www.dropbox.com/s/oqsqf062gmijk2o/abu_bakr_063.zip?dl=1",
                    "https://www.dropbox.com/s/35j73mxztlgoi0u/abu_bakr_064.zip?dl=1",
                    "https://www.dropbox.com/s/sx1i0zdg4tbsae2/abu_bakr_065.zip?dl=1",
                    "https://www.dropbox.com/s/7pb0v62qwf4km8y/abu_bakr_066.zip?dl=1",
                    "https://www.dropbox.com/s/9obhmis2btrk2nc/abu_bakr_067.zip?dl=1",
                    "https://www.dropbox.com/s/4jh8n8hyg9h7jhv/abu_bakr_068.zip?dl=1",
                    "https://www.dropbox.com/s/5xnxtrox5adubfc/abu_bakr_069.zip?dl=1",
                    "https://www.dropbox.com/s/8y1m1ncl932c288/abu_bakr_070.zip?dl=1",
                    "https://www.dropbox.com/s/iipjze32b430m1c/abu_bakr_071.zip?dl=1",
                    "https://www.dropbox.com/s/50fpyzwoacz45o0/abu_bakr_072.zip?dl=1",
                    "https://www.dropbox.com/s/lex4671rydllg2j/abu_bakr_073.zip?dl=1",
                    "https://www.dropbox.com/s/0xdhiwd8bzdq2y1/abu_bakr_074.zip?dl=1",
                    "https://www.dropbox.com/s/i1qqo6brcjy9b8m/abu_bakr_075.zip?dl=1",
                    "https://www.dropbox.com/s/ggc63yxfay6g4rz/abu_bakr_076.zip?dl=1",
                    "https://www.dropbox.com/s/gq8lm18q0opx399/abu_bakr_077.zip?dl=1",
                    "https://www.dropbox.com/s/q4zxaaknh82x7kr/abu_bakr_078.zip?dl=1",
                    "https://www.dropbox.com/s/ivzdasjhnuys2hw/abu_bakr_079.zip?dl=1",
                    "https://www.dropbox.com/s/tnkwd99eoozm7e9/abu_bakr_080.zip?dl=1",
                    "https://www.dropbox.com/s/5dkoslmdajsudx0/abu_bakr_081.zip?dl=1",
                    "https://www.dropbox.com/s/thg6zgetk1o47rs/abu_bakr_082.zip?dl=1",
                    "https://www.dropbox.com/s/n3zwro9cqna8hoc/abu_bakr_083.zip?dl=1",
                    "https://www.dropbox.com/s/x8k2x2wkozvbxbf/abu_bakr_084.zip?dl=1",
                    "https://www.dropbox.com/s/0xibzw0eb0jt7u6/abu_bakr_085.zip?dl=1",
                    "https://www.dropbox.com/s/w9p3ohitwmn6uqp/abu_bakr_086.zip?dl=1",
                    "https://www.dropbox.com/s/96mz4q7y5etkj1s/abu_bakr_087.zip?dl=1",
                    "https://www.dropbox.com/s/qkl36ow03xteoaw/abu_bakr_088.zip?dl=1",
                    "https://www.dropbox.com/s/167l4krn4vsmr2p/abu_bakr_089.zip?dl=1",
                    "https://www.dropbox.com/s/ld4wyqpy16ckqk9/abu_bakr_090.zip?dl=1",
                    "https://www.dropbox.com/s/uwzzqb50jpg3qsl/abu_bakr_091.zip?dl=1",
                    "https://www.dropbox.com/s/jdlhw14xvtmobcm/abu_bakr_092.zip?dl=1",
                    "https://www.dropbox.com/s/ljn1scjiqx80fnx/abu_bakr_093.zip?dl=1",
                    "https://www.dropbox.com/s/65lha9bqj26revh/abu_bakr_094.zip?dl=1",
                    "https://www.dropbox.com/s/kksgtjag5vt8n66/abu_bakr_095.zip?dl=1",
                    "https://www.dropbox.com/s/2xlrno7gtefz8ps/abu_bakr_096.zip?dl=1",
                    "https://www.dropbox.com/s/l27dusdgz3ivith/abu_bakr_097.zip?dl=1",
                    "https://www.dropbox.com/s/631kmztmqipjrav/abu_bakr_098.zip?dl=1",
                    "https://www.dropbox.com/s/io9ruzk6gbt2wqg/abu_bakr_099.zip?dl=1",
                    "https://www.dropbox.com/s/vi2cpc938nm6koo/abu_bakr_100.zip?dl=1",
                    "https://www.dropbox.com/s/8jjpama1tfh3myr/abu_bakr_101.zip?dl=1",
                    "https://www.dropbox.com/s/jbjsj3msy5f374c/abu_bakr_102.zip?dl=1",
                    "https://www.dropbox.com/s/09vszlt7wz5mvaf/abu_bakr_103.zip?dl=1",
                    "https://www.dropbox.com/s/6lstudnbpd263jh/abu_bakr_104.zip?dl=1",
                    "https://www.dropbox.com/s/cvmmefu3ezfixf6/abu_bakr_105.zip?dl=1",
                    "https://www.dropbox.com/s/1kpdcbqlacfgfzg/abu_bakr_106.zip?dl=1",
                    "https://www.dropbox.com/s/tq3b624wnw9rd3a/abu_bakr_107.zip?dl=1",
                    "https://www.dropbox.com/s/rlvatuzccsecdie/abu_bakr_108.zip?dl=1",
                    "https://www.dropbox.com/s/ch6hwxcz1mpuaob/abu_bakr_109.zip?dl=1",
                    "https://www.dropbox.com/s/xmith4h92wvhnhx/abu_bakr_110.zip?dl=1",
                    "https://www.dropbox.com/s/133b8uhjzvninpa/abu_bakr_111.zip?dl=1",
                    "https://www.dropbox.com/s/51qqia27e48wo4v/abu_bakr_112.zip?dl=1",
                    "https://www.dropbox.com/s/m2vi0qfty1f49es/abu_bakr_113.zip?dl=1",
                    "https://www.dropbox.com/s/6gi7lyf1b66r6tc/abu_bakr_114.zip?dl=1",
                    "https://www.dropbox.com/s/5hbdfloxfowcbqr/ali_jaber_001.zip?dl=1",
                    "https://www.dropbox.com/s/ct5rnv8036zkk18/ali_jaber_002.zip?dl=1",
                    "https://www.dropbox.com/s/sgvnbxk6gsg82tj/ali_jaber_003.zip?dl=1",
                    "https://www.dropbox.com/s/03z5dyt4iomjlbj/ali_jaber_004.zip?dl=1",
                    "https://www.dropbox.com/s/xyejsb7heor95rx/ali_jaber_005.zip?dl=1",
                    "https://www.dropbox.com/s/bagln3ozsft8au5/ali_jaber_006.zip?dl=1",
                    "https://www.dropbox.com/s/8rpfjqpsbkak5v1/ali_jaber_007.zip?dl=1",
                    "https://www.dropbox.com/s/tjghld7ln3qjqe5/ali_jaber_008.zip?dl=1",
                    "https://www.dropbox.com/s/1jh841cdx0bdfq8/ali_jaber_009.zip?dl=1",
                    "https://www.dropbox.com/s/887p7vk7hqrph9f/ali_jaber_010.zip?dl=1",
                    "https://www.dropbox.com/s/bcjcyj18s90m8xn/ali_jaber_011.zip?dl=1",
                    "https://www.dropbox.com/s/4jg0xy67mds1cu6/ali_jaber_012.zip?dl=1",
                    "https://www.dropbox.com/s/2x13hyxlobu95bt/ali_jaber_013.zip?dl=1",
                    "https://www.dropbox.com/s/ln8kkvz2noo2n4m/ali_jaber_014.zip?dl=1",
                    "https://www.dropbox.com/s/i6xrbmirp752ire/ali_jaber_015.zip?dl=1",
                    "https://www.dropbox.com/s/v6inildm3sez6ys/ali_jaber_016.zip?dl=1",
                    "https://www.dropbox.com/s/h3t5owu8jouvd1s/ali_jaber_017.zip?dl=1",
                    "https://www.dropbox.com/s/bkzofm8s1rtud0v/ali_jaber_018.zip?dl=1",
                    "https://www.dropbox.com/s/japhjv1t9axvkku/ali_jaber_019.zip?dl=1",
                    "https://www.dropbox.com/s/rb9eh92bej9zk34/ali_jaber_020.zip?dl=1",
                    "https://www.dropbox.com/s/e6u5x9l3u7ih81c/ali_jaber_021.zip?dl=1",
                    "https://www.dropbox.com/s/sfgspm75bquxz76/ali_jaber_022.zip?dl=1",
                    "https://www.dropbox.com/s/zmdrhnudnw6khgi/ali_jaber_023.zip?dl=1",
                    "https://www.dropbox.com/s/gbptks4br6hh3n1/ali_jaber_024.zip?dl=1",
                    "https://www.dropbox.com/s/5o501ja878zyr3a/ali_jaber_025.zip?dl=1",
                    "https://www.dropbox.com/s/t3ld1i56g18p7x0/ali_jaber_026.zip?dl=1",
                    "https://www.dropbox.com/s/cotrscey9e4dn2x/ali_jaber_027.zip?dl=1",
                    "https://www.dropbox.com/s/hr8m9705kr3y7c7/ali_jaber_028.zip?dl=1",
                    "https://www.dropbox.com/s/h5t7xiz1h5kf7yb/ali_jaber_029.zip?dl=1",
                    "https://www.dropbox.com/s/3oi1oyi85o6zmq8/ali_jaber_030.zip?dl=1",
                    "https://www.dropbox.com/s/yk0kucnaunqlzqe/ali_jaber_031.zip?dl=1",
                    "https://www.dropbox.com/s/f41417f0y08jdqo/ali_jaber_032.zip?dl=1",
                    "https://www.dropbox.com/s/4vfv0lszb7upwyw/ali_jaber_033.zip?dl=1",
                    "https://www.dropbox.com/s/mddmk0pw8dcpw5c/ali_jaber_034.zip?dl=1",
                    "https://www.dropbox.com/s/fkwlwon8dkaa79t/ali_jaber_035.zip?dl=1",
                    "https://www.dropbox.com/s/5thjtkn5vc7dmso/ali_jaber_036.zip?dl=1",
                    "https://www.dropbox.com/s/8f2ohifvc0rnbl4/ali_jaber_037.zip?dl=1",
                    "https://www.dropbox.com/s/dra7o5b3r9s5m8p/ali_jaber_038.zip?dl=1",
                    "https://www.dropbox.com/s/pbjny2pkssymtcr/ali_jaber_039.zip?dl=1",
                    "https://www.dropbox.com/s/sxu943s15sxvebm/ali_jaber_040.zip?dl=1",
                    "https://www.dropbox.com/s/i91c9ub9i0tmjl4/ali_jaber_041.zip?dl=1",
                    "https://www.dropbox.com/s/8emei27k85ssrjv/ali_jaber_042.zip?dl=1",
                    "https://www.dropbox.com/s/nnyvbu6i5sw8hex/ali_jaber_043.zip?dl=1",
                    "https://www.dropbox.com/s/7qpnd5am8pkaar8/ali_jaber_044.zip?dl=1",
                    "https://www.dropbox.com/s/a3ax51yxenmkziw/ali_jaber_045.zip?dl=1",
                    "https://www.dropbox.com/s/hltdlcsqia42xr2/ali_jaber_046.zip?dl=1",
                    "https://www.dropbox.com/s/49alf1475w2fmol/ali_jaber_047.zip?dl=1",
                    "https://www.dropbox.com/s/43kb131mzqf6kze/ali_jaber_048.zip?dl=1",
                    "https://www.dropbox.com/s/wk109yvqnq9ocda/ali_jaber_049.zip?dl=1",
                    "https://www.dropbox.com/s/vs9p5x7y16ltqu2/ali_jaber_050.zip?dl=1",
                    "https://www.dropbox.com/s/nryoc0vpu8kxkuz/ali_jaber_051.zip?dl=1",
                    "https://www.dropbox.com/s/ld6m25rijzvq3im/ali_jaber_052.zip?dl=1",
                    "https://www.dropbox.com/s/eff3usjz20re3p2/ali_jaber_053.zip?dl=1",
                    "https://www.dropbox.com/s/cy6efqti5j9y862/ali_jaber_054.zip?dl=1",
                    "https://www.dropbox.com/s/gqogfrj4wp2wl5m/ali_jaber_055.zip?dl=1",
                    "https://www.dropbox.com/s/6dfaq0101zsprei/ali_jaber_056.zip?dl=1",
                    "https://www.dropbox.com/s/ykgj4jxyq4facxv/ali_jaber_057.zip?dl=1",
                    "https://www.dropbox.com/s/vbxm020xkagb4uo/ali_jaber_058.zip?dl=1",
                    "https://www.dropbox.com/s/loa491i8gttf1og/ali_jaber_059.zip?dl=1",
                    "https://www.dropbox.com/s/txr4gejufyqm81j/ali_jaber_060.zip?dl=1",
                    "https://www.dropbox.com/s/qd6fkbbqo7odl8z/ali_jaber_061.zip?dl=1",
                    "https://www.dropbox.com/s/sk3krlrvvpry8zw/ali_jaber_062.zip?dl=1",
                    "https://www.dropbox.com/s/5cxdgub146iw8ls/ali_jaber_063.zip?dl=1",
                    "https://www.dropbox.com/s/94m59zpxo3mdmst/ali_jaber_064.zip?dl=1",
                    "https://www.dropbox.com/s/tm11z0ibo6cktk9/ali_jaber_065.zip?dl=1",
                    "https://www.dropbox.com/s/m93o36946bveb1d/ali_jaber_066.zip?dl=1",
                    "https://www.dropbox.com/s/8opisuyiywki7oh/ali_jaber_067.zip?dl=1",
                    "https://www.dropbox.com/s/vi0lsqmp9fq72s2/ali_jaber_068.zip?dl=1",
                    "https://www.dropbox.com/s/l30tibizjihu8t7/ali_jaber_069.zip?dl=1",
                    "https://www.dropbox.com/s/x1i9tczt78souo7/ali_jaber_070.zip?dl=1",
                    "https://www.dropbox.com/s/ic2hd6ui6drtow1/ali_jaber_071.zip?dl=1",
                    "https://www.dropbox.com/s/aniqeem97ctf8rg/ali_jaber_072.zip?dl=1",
                    "https://www.dropbox.com/s/9de23lphtvmc8eh/ali_jaber_073.zip?dl=1",
                    "https://www.dropbox.com/s/f39gpc8j6iwyucb/ali_jaber_074.zip?dl=1",
                    "https://www.dropbox.com/s/h5svzmnqjla3uw7/ali_jaber_075.zip?dl=1",
                    "https://www.dropbox.com/s/7v6ayajx7v5wd93/ali_jaber_076.zip?dl=1",
                    "https://www.dropbox.com/s/mug26v7sp5ftb4r/ali_jaber_077.zip?dl=1",
                    "https://www.dropbox.com/s/bgd13symedq0k9o/ali_jaber_078.zip?dl=1",
                    "https://www.dropbox.com/s/l4whant8sygbj9g/ali_jaber_079.zip?dl=1",
                    "https://www.dropbox.com/s/93pyc91ov797kzr/ali_jaber_080.zip?dl=1",
                    "https://www.dropbox.com/s/fa4wgd0bqss6mmb/ali_jaber_081.zip?dl=1",
                    "https://www.dropbox.com/s/bbn9ozyc1xhxncl/ali_jaber_082.zip?dl=1",
                    "https://www.dropbox.com/s/79fppn0s3hoa2vd/ali_jaber_083.zip?dl=1",
                    "https://www.dropbox.com/s/9mpwiipxuzz3x11/ali_jaber_084.zip?dl=1",
                    "https://www.dropbox.com/s/x4k1ob526hhk34l/ali_jaber_085.zip?dl=1",
                    "https://www.dropbox.com/s/c8u68zkx4n0fvk9/ali_jaber_086.zip?dl=1",
                    "https://www.dropbox.com/s/l4y2iqsoprpn53h/ali_jaber_087.zip?dl=1",
                    "https://www.dropbox.com/s/5v1dtea0262juyj/ali_jaber_088.zip?dl=1",
                    "https://www.dropbox.com/s/guea1k5z3h5mdsr/ali_jaber_089.zip?dl=1",
                    "https://www.dropbox.com/s/vaxqgipxrfd8ecq/ali_jaber_090.zip?dl=1",
                    "https://www.dropbox.com/s/cej9wex1vfgtnux/ali_jaber_091.zip?dl=1",
                    "https://www.dropbox.com/s/qn1rh02z3pi0bno/ali_jaber_092.zip?dl=1",
                    "https://www.dropbox.com/s/x4sekf3uitfikm7/ali_jaber_093.zip?dl=1",
                    "https://www.dropbox.com/s/8x0ud0fiu1m4juw/ali_jaber_094.zip?dl=1",
                    "https://www.dropbox.com/s/hnoypscyrlrnbxz/ali_jaber_095.zip?dl=1",
                    "https://www.dropbox.com/s/udjw3a7h91ut06b/ali_jaber_096.zip?dl=1",
                    "https://www.dropbox.com/s/iksqc70hw2lv18v/ali_jaber_097.zip?dl=1",
                    "https://www.dropbox.com/s/oasr3ksfo2fpjrs/ali_jaber_098.zip?dl=1",
                    "https://www.dropbox.com/s/rhjqkb21t73lx60/ali_jaber_099.zip?dl=1",
                    "https://www.dropbox.com/s/twb51zgaq1hp61p/ali_jaber_100.zip?dl=1",
                    "https://www.dropbox.com/s/ovgagn86byqmk4d/ali_jaber_101.zip?dl=1",
                    "https://www.dropbox.com/s/e3eu72s7cp1q99e/ali_jaber_102.zip?dl=1",
                    "https://www.dropbox.com/s/4lc3eavgz95cmk0/ali_jaber_103.zip?dl=1",
                    "https://www.dropbox.com/s/e9pj3m9xlzu3ejh/ali_jaber_104.zip?dl=1",
                    "https://www.dropbox.com/s/chod9mhu8rilpsz/ali_jaber_105.zip?dl=1",
                    "https://www.dropbox.com/s/n6vqib2jn6tnjfr/ali_jaber_106.zip?dl=1",
                    "https://www.dropbox.com/s/2az4xqaazeobm8r/ali_jaber_107.zip?dl=1",
                    "https://www.dropbox.com/s/rmzgysupgtqtidz/ali_jaber_108.zip?dl=1",
                    "https://www.dropbox.com/s/05gebo7e0s3r2e8/ali_jaber_109.zip?dl=1",
                    "https://www.dropbox.com/s/cp52drt66kndgfu/ali_jaber_110.zip?dl=1",
                    "https://www.dropbox.com/s/2jl2lfqpwpb75j7/ali_jaber_111.zip?dl=1",
                    "https://www.dropbox.com/s/ftqp9fswhrl3uvp/ali_jaber_112.zip?dl=1",
                    "https://www.dropbox.com/s/8efy7oox8yksz3w/ali_jaber_113.zip?dl=1",
                    "https://www.dropbox.com/s/l8t71bd3i7h2lwr/ali_jaber_114.zip?dl=1"

            };
            // Returned unchanged when no entry matches; new URL then throws for it, and the
            // download counts as failed.
            String downloadUrl = "------------------";
            // The loop has no break, so if several entries matched, the last one would win.
            for (int i = 0; i < dl.length; i++) {
                if (dl[i].indexOf(dirName) >= 0) {
                    downloadUrl = dl[i];
                }
            }
            return downloadUrl;
        }
    }

    /**
     * Plays one surah from currentAyah to its end on a background thread, then, on the UI thread,
     * moves on according to playMode.
     */
    private class PlaybackTask extends AsyncTask<String, Integer, String> {

        /**
         * Nothing is set up before the background work; all state is kept in the activity's
         * fields.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... results) {
            // Play surah 1, ayah 1 (Bismillah) first for every surah except 1 and 9
            if (currentAyah == 1 && (currentSurah != 1) && (currentSurah != 9)) {

                // Blocks next and previous until the surah's own first ayah starts and the loop
                // below clears this flag.
                transitioning = true;
                // Saves the real position and points the shared fields at surah 1 ayah 1, so
                // isAudioReady builds that file's path into audioPath.
                final int saveAyah = currentAyah;
                final int saveSurah = currentSurah;
                currentAyah = 1;
                currentSurah = 1;
                // A missing opening file is skipped, and the surah plays without it.
                if (isAudioReady()) {
                    QuranActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            selectedFragment.scrollToVerseAndShowJuz(2);
                        }
                    });

                    // Retries until a player starts or the task is cancelled. startPlayer returns
                    // false on any failure, including when the task has been cancelled.
                    while (!startPlayer() && !isCancelled()) {}
                }
                // Restores the surah and ayah while the opening verse may still be sounding; the
                // loop below waits for it, because it starts nothing while a player is playing.
                currentAyah = saveAyah;
                currentSurah = saveSurah;
            }
            // The loop runs while ayahs remain and playback is not stopped, or while a player is
            // still sounding, since && binds tighter than ||. With 7 ayahs starting at 1,
            // currentAyah reaches 8 after ayah 7 starts, and the loop ends when ayah 7 finishes.
            do {

                // Any exception, such as a player call made in the wrong state, ends only the
                // current pass; the loop then checks its condition again.
                try {
                    boolean ready = isAudioReady();
                    // The test passes when no player exists yet, or when the last player has
                    // finished and the next file is on disk. While an ayah is sounding it fails,
                    // and the loop spins until the player stops.
                    if ((ready || mediaPlayer == null || mediaPlayer.isPlaying())
                            && (mediaPlayer == null || !mediaPlayer.isPlaying())) {
                        // A new ayah starts only when its file exists and the user has not paused.
                        if (ready && !paused) {
                            if (!startPlayer()) {
                                // In a do-while, continue jumps to the loop condition, so a failed
                                // start is retried while ayahs remain and playback is not stopped.
                                continue;
                            }
                            // Moves to the next ayah right after starting the current one; the
                            // next and previous buttons depend on this.
                            currentAyah++;
                            // The surah's own ayah is sounding now, so the buttons act again.
                            transitioning = false;
                            // The runnable reads currentAyah when it runs on the UI thread, not
                            // when it is posted.
                            QuranActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    selectedFragment.scrollToVerseAndShowJuz(currentAyah);
                                }
                            });
                        } else {
                            // While a player is still sounding, stopped or paused, this pass does
                            // nothing.
                            if (mediaPlayer != null && (mediaPlayer.isPlaying() || stopped || paused)) {
                                continue;
                            }
                            QuranActivity.this.runOnUiThread(new Runnable() {
                                public void run() {
                                    // The lookup runs on the UI thread here, which the permissive
                                    // thread policy set in onCreate allows.
                                    if (!isOnline()) {
                                        // Several passes can post this runnable; the paused test
                                        // lets only the first one stop playback and show the
                                        // offline dialog.
                                        if (!paused) {
                                            paused = true;
                                            stopPlayback();
                                            AlertDialog.Builder builder = new AlertDialog.Builder(QuranActivity.this);
                                            builder.setMessage("Tidak dapat mendownload file audio karena saat ini anda tidak terhubung dengan internet")
                                                    .setNegativeButton("OK", new DialogInterface.OnClickListener() {
                                                        public void onClick(DialogInterface dialog, int id) {
                                                            dialog.cancel();
                                                        }
                                                    });
                                            android.app.AlertDialog alertDialog = builder.create();
                                            alertDialog.show();
                                        }
                                    } else {
                                        if ((mediaPlayer != null && !mediaPlayer.isPlaying()) && !stopped) {
                                            // Ends this playback when no download is pending: the
                                            // task is null, cancelled or finished. A running
                                            // download is left to start playback itself when it
                                            // ends.
                                            if (downloadTask == null || (downloadTask != null && downloadTask.isCancelled())
                                                    || downloadTask.getStatus() == AsyncTask.Status.FINISHED) {
                                                controlLayout.setVisibility(View.GONE);
                                                speakerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_volume_on));
                                                playing = false;
                                                stopPlayback();
                                                if (playbackTask != null)
                                                    playbackTask.cancel(true);
                                            }
                                            // When the surah has no ayahs left, stopped is cleared
                                            // again after the stop above.
                                            if (ayahCount <= currentAyah) {
                                                stopped = false;
                                            }
                                        }
                                    }
                                }
                            });
                        }
                    }
                } catch (Exception e) {

                }

            } while (ayahCount >= currentAyah && !stopped || (mediaPlayer != null && mediaPlayer.isPlaying()));

            QuranActivity.this.runOnUiThread(new Runnable() {
                public void run() {
                    // In continue mode, the next surah sits one tab to the left because tabs run
                    // from surah 114 down. For example, tab 112 (surah 2) moves to tab 111 (surah
                    // 3). At tab 0 (surah 114) there is no next surah, so playback stops.
                    if (playMode.equals("continue")) {
                        // Stores the tab that was playing, so the next surah is found from the tab
                        // index.
                        currentTab = tabHost.getCurrentTab();
                        // A user stop ends everything here, whatever the mode.
                        if (stopped) {
                            return;
                        }
                        if (currentTab > 0) {
                            // Changing the tab runs onTabChanged, which moves the pager, sets
                            // currentSurah for the new tab and updates the title before playFrom
                            // reads them.
                            tabHost.setCurrentTab(currentTab - 1);
                        } else {
                            stopPlayback();
                            return;
                        }
                    } else {
                        // In repeat mode playback falls through to replay the same tab from its
                        // first ayah; any other non-continue mode stops at the end of the surah.
                        if (stopped || !playMode.equals("repeat")) {
                            stopPlayback();
                            return;
                        }
                    }
                    // The -1 sentinel makes playFrom start at ayah 1 instead of the first ayah
                    // visible on the page.
                    currentAyah = -1;
                    // playFrom starts a new task for the next or repeated surah; this task then
                    // returns.
                    playFrom(0);
                }
            });

            // The result string is not read by onPostExecute.
            return "All Done!";
        }

        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
        }

    }

    public void playFrom(int ayah) {
        // The wake lock is released in stopPlayback. playFrom acquires it only when it is not
        // already held, since moving on to the next surah calls playFrom without a stop.
        if (!wakeLock.isHeld()) wakeLock.acquire();
        controlLayout.setVisibility(View.VISIBLE);
        speakerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_volume_off));
        playing = true;
        stopped = false;
        paused = false;

        // Page and surah both come from the current tab: tab 112 gives page 112 and surah 2.
        selectedFragment = (QuranFragment) fragments.get(tabHost.getCurrentTab());
        currentSurah = 114 - tabHost.getCurrentTab();
        // The reciter is read again on every start, so a change made elsewhere takes effect on the
        // next play.
        reciter = quranData.getQoriActive();
        // ayah 0 or less picks the start: the -1 sentinel from the playback task gives ayah 1,
        // anything else gives the page's first visible position plus one. A positive ayah, as from
        // next and previous, is used as given.
        if (ayah <= 0) {
            if (currentAyah == -1) {
                currentAyah = 1;
            } else {
                currentAyah = selectedFragment.getFirstVisiblePosition() + 1;
            }
        } else {
            currentAyah = ayah;
        }
        // Sets the field count that isSurahDownloaded's own check and the playback loop's end test
        // depend on.
        ayahCount = quranData.getAyatCount("" + currentSurah);
        // The check covers only the ayahs from currentAyah onward, which is why currentAyah must
        // be set before this call.
        if (isSurahDownloaded(currentSurah)) {
            // Replaces the shared task field, so startPlayer now checks the new task's cancelled
            // flag.
            playbackTask = new PlaybackTask();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                playbackTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            } else {
                playbackTask.execute();
            }
        } else if (promptDownload) {
            android.support.v7.app.AlertDialog.Builder alertDialogBuilder = new android.support.v7.app.AlertDialog.Builder(this);
            alertDialogBuilder.setMessage("Audio file untuk surat ini belum terdownload sepenuhnya, download sekarang?")
                    .setPositiveButton("Ya",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    startDownload();
                                }
                            })
                    .setNegativeButton("Tidak",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // Undoes what playFrom began: releases the wake lock and hides
                                    // the control bar it just showed.
                                    stopPlayback();
                                }
                            });

            alertDialogBuilder.create().show();
        } else {
            // Downloads without asking; the download task starts playback once extraction
            // succeeds.
            startDownload();
        }

    }

    /**
     * Queues the download of the current surah's archive, first queuing the opening-verse archive
     * when its file is missing and the surah is not surah 1.
     */
    public void startDownload() {
        // Records the position at the moment the download is requested.
        savedAyah = currentAyah;
        savedAyahCount = ayahCount;
        savedSurah = currentSurah;
        String strSurah = "";
        if (currentSurah < 10)
            strSurah = "00" + currentSurah;
        else if (currentSurah < 100)
            strSurah = "0" + currentSurah;
        else if (currentSurah < 1000)
            strSurah = "" + currentSurah;
        String qori = "";
        if (reciter == 0) {
            qori = "alafasy_";
        } else if (reciter == 1) {
            qori = "ghamadi_";
        } else if (reciter == 2) {
            qori = "ali_jaber_";
        } else if (reciter == 3) {
            qori = "abu_bakr_";
        } else if (reciter == 4) {
            qori = "sudais_";
        }
        // The opening verse is surah 1 ayah 1 of the same reciter, under the same fixed data
        // folder that onCreate assigns to appDir.
        String bis = "/data/data/com.apps.zayn.hafalquran/" + qori + "001/001001.mp3";
        File checkFile = new File(bis);
        // Surah 1's own archive contains this file, so surah 1 never queues it separately.
        if (!checkFile.exists() && !strSurah.equals("001")) {
            // "DONT-PLAY" keeps this task from starting playback; the surah's own task starts it
            // after both have run.
            new DownloadTask().execute(qori + "001", "DONT-PLAY");
        }
        // Both downloads use execute(), which on current platform versions runs AsyncTasks one
        // after another. The shared temp.zip path relies on that order. The surah's task is kept,
        // so stopPlayback can cancel it.
        downloadTask = new DownloadTask();
        downloadTask.execute(qori + strSurah, "");

    }

    /**
     * Returns false without touching audio once the current task is cancelled, so a loop stopped
     * by the user cannot start another ayah. It releases the previous player first and plays
     * audioPath.
     */
    public boolean startPlayer() {
        try {
            if (playbackTask.isCancelled()) {
                return false;
            }
            if (mediaPlayer != null)
                mediaPlayer.release();
            // create prepares the player and returns null if it cannot, for example when the file
            // cannot be read.
            mediaPlayer = MediaPlayer.create(getApplicationContext(), Uri.parse(audioPath));

            // A prepared player can start at once; a null result falls through to false, and the
            // playback loop retries.
            if (mediaPlayer != null) {
                mediaPlayer.start();
                return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    public void stopPlayback() {
        try {
            // Releases the lock only if held, so repeated calls, as from next followed by the
            // delayed playFrom, do not release it twice.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
            // Flags are set before the tasks are cancelled, so the playback loop's own condition
            // already ends it.
            stopped = true;
            playing = false;
            paused = true;
            // paused was set just above, so the play-pause button always shows the pause image
            // after a stop.
            if (paused) {
                playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_media_pause));
            }
            // Only a playing player is released and nulled; a paused player is kept, and
            // startPlayer releases it before creating the next.
            if ((mediaPlayer != null && mediaPlayer.isPlaying())) {
                mediaPlayer.pause();
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            // cancel(true) also interrupts the background thread; startPlayer's isCancelled check
            // stops the loop from starting new audio.
            if (playbackTask != null) {
                playbackTask.cancel(true);
            }
            if (downloadTask != null) {
                downloadTask.cancel(true);
            }
            // During next and previous the control bar stays visible, because playFrom shows it
            // again a second later.
            if (!skipping) {
                controlLayout.setVisibility(View.GONE);
                speakerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_volume_on));
            }
        } catch (Exception e) {

        }
    }

    /**
     * Treats a working name lookup as being online; any exception, such as an unknown host, counts
     * as offline. It blocks the calling thread while the lookup runs.
     */
    public boolean isOnline() {
        try {
            // InetAddress.toString always includes the host name, so the empty-string test is
            // false whenever the lookup succeeds.
            String address = (InetAddress.getByName("google.com")).toString();
            if(address.equals("")) {
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * While audio plays, asks before leaving; otherwise it tidies up any player and closes the
     * activity.
     */
    @Override
    public void onBackPressed() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(QuranActivity.this);
            builder.setMessage("Murotal sedang diputar, apakah anda ingin berhenti?")
                    .setPositiveButton("Ya", new DialogInterface.OnClickListener() {
                        // Stops playback and its tasks, then closes the activity.
                        public void onClick(DialogInterface dialog, int id) {
                            stopPlayback();
                            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                                mediaPlayer.pause();
                                mediaPlayer.stop();
                                mediaPlayer.reset();
                                mediaPlayer.release();
                                paused = true;
                                playing = false;
                                playbackTask.cancel(true);
                            }
                            // Finishing runs after the stop, so no player or task is left running.
                            QuranActivity.this.finish();
                        }
                    })
                    .setNegativeButton("Tidak", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            android.app.AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } else {
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
                playbackTask.cancel(true);
                paused = true;
                playing = false;
            }
            QuranActivity.this.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quran);

        // Allows network calls on the main thread, such as the lookup in isOnline that the
        // playback task runs through runOnUiThread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        // Replaces the standard action bar content with a custom layout, and setElevation(0)
        // removes its shadow.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_view_button);
        getSupportActionBar().setElevation(0f);

        TextView tvJump = (TextView) findViewById(R.id.tv_jump);
        tajwidView = (TextView) findViewById(R.id.tv_tajwid);
        repeatButton = (ImageButton) findViewById(R.id.btn_repeat);
        previousButton = (ImageButton) findViewById(R.id.btn_previous);
        playPauseButton = (ImageButton) findViewById(R.id.btn_play_pause);
        nextButton = (ImageButton) findViewById(R.id.btn_next);
        repeatButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (toast != null) {
                    toast.cancel();
                }
                // Cycles continue, repeat, stop_surah and back to continue, updating the icon and
                // message each time.
                if (playMode.equals("continue")) {
                    playMode = "repeat";
                    repeatButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_repeat));
                    toast = Toast.makeText(getApplicationContext(), "Putar Ulang Surah Ini", Toast.LENGTH_LONG);
                } else if (playMode.equals("repeat")) {
                    playMode = "stop_surah";
                    repeatButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_surah));
                    toast = Toast.makeText(getApplicationContext(), "Berhenti di Akhir Surah", Toast.LENGTH_LONG);
                } else if (playMode.equals("stop_surah")) {
                    playMode = "continue";
                    repeatButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_continue));
                    toast = Toast.makeText(getApplicationContext(), "Putar Surah Berikutnya", Toast.LENGTH_LONG);
                }
                // The previous toast was cancelled above, so taps in quick succession show only
                // the newest message.
                toast.show();
            }
        });
        playPauseButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                try {
                    // paused alone decides whether the button pauses or resumes; the icon shows
                    // what the next tap does.
                    if (!paused) {
                        playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_media_play));
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            // Set first, so the playback thread never sees a halted player
                            // that is not yet marked paused and starts the next ayah.
                            paused = true;
                            mediaPlayer.pause();
                        }
                    } else {
                        playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_media_pause));
                        // Resumes the same player from where it stopped. If stopPlayback has
                        // already released it, the call throws and is only logged.
                        if (paused) {
                            mediaPlayer.start();
                            paused = false;
                        }
                    }
                } catch (Exception e) {
                    Log.d("EXCEPTION-------", e.toString()+"");
                }
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when a player exists, the last ayah has not been reached and the
                // opening verse is not sounding. Since currentAyah already holds the next ayah,
                // restarting there skips ahead by one: ayah 4 sounding means currentAyah 5, and 5
                // plays next.
                if (mediaPlayer != null && !(currentAyah >= ayahCount+1) && !transitioning) {
                    try {
                        if (paused) {
                            playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_media_pause));
                        }
                        // Set before stopPlayback so the control bar stays visible through the
                        // jump.
                        skipping = true;
                        stopPlayback();
                        // A missing file for the new ayah is downloaded without asking.
                        promptDownload = false;
                        // playFrom runs on the UI thread one second after the stop, then skipping
                        // is cleared again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    playFrom(currentAyah);
                                    skipping = false;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 1000);
                    } catch (Exception e) {
                        Log.d("EXCEPTION-------", e.toString()+"");
                    }
                }
            }
        });
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentAyah of 2 or less means ayah 1 is sounding, so there is nothing earlier
                // to go back to.
                if (mediaPlayer != null && !(currentAyah <= 2) && !transitioning) {
                    if (paused) {
                        playPauseButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_media_pause));
                    }
                    skipping = true;
                    stopPlayback();
                    promptDownload = false;
                    // Goes back two from the next-ayah value: ayah 4 sounding means currentAyah 5,
                    // and 5 - 2 = 3 is the ayah before it.
                    currentAyah = currentAyah-2;
                    // Updates audioPath and the cache for the new ayah; the result is not used,
                    // since playFrom checks the files again.
                    isAudioReady();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                playFrom(currentAyah);
                                skipping = false;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }, 1000);

                }
            }
        });
        tvJump.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent ev) {
                // Acts on the lifting of the finger, so a press that was only a touch-down does
                // nothing.
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    showJumpDialog();
                }
                return true;
            }
        });

        controlLayout = (LinearLayout) findViewById(R.id.layout_control);
        speakerView = (TextView) findViewById(R.id.tv_speaker);
        speakerView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_volume_on));
        speakerView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    // Starts from the first ayah in view, because playFrom(0) uses the page's
                    // first visible position unless currentAyah is -1.
                    if (!playing) {
                        playFrom(0);
                    } else {
                        stopPlayback();
                        // After a stop from this button, the next missing surah is again asked
                        // about before downloading.
                        promptDownload = true;
                    }
                }
                return true;
            }
        });
        tajwidView.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_tajwid));
        tajwidView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View view, MotionEvent ev) {
                if (ev.getAction() == MotionEvent.ACTION_UP) {
                    // Opens the Tajwid screen as a separate activity on top of this one.
                    Intent intent = new Intent(QuranActivity.this, Tajwid.class);
                    startActivity(intent);
                }
                return true;
            }
        });
        titleView = (TextView) findViewById(R.id.tv_judul);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                File[] extDirs = this.getExternalFilesDirs(null);
            }
            // All audio paths are built under this fixed data folder.
            appDir = "/data/data/com.apps.zayn.hafalquran";
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Error make dir", Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), appDir, Toast.LENGTH_LONG).show();
            Toast.makeText(getApplicationContext(), e.toString(), Toast.LENGTH_LONG).show();
        }
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Keeps the screen on, dimmed, while playFrom holds the lock.
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "My Tag:");

    }

    /**
     * Setup runs on the first resume only, so returning to the activity does not add tabs and
     * pages again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (initialized) {
            return;
        }
        initialized = true;
        initialize();
    }

    @Override
    public void onTabChanged(String tag) {
        int selectedTab = tabHost.getCurrentTab();
        // Tab 114 is the blank tab, which has no page or surah and is ignored.
        if (selectedTab < 114) {
            // Moves the pager to the same index, keeping page and tab in step when the change
            // began on the tab strip.
            viewPager.setCurrentItem(selectedTab);
            // Setting the tab that is already current returns at once, so this call does not run
            // onTabChanged again.
            tabHost.setCurrentTab(selectedTab);
            highlightTab(selectedTab);
            // Tab 0 is surah 114 and tab 113 is surah 1.
            currentSurah = 114 - tabHost.getCurrentTab();
            currentAyah = 1;
            // && binds tighter than ||, so playback is stopped when the player is playing or when
            // playback is paused.
            if (mediaPlayer != null && mediaPlayer.isPlaying() || paused) {
                stopPlayback();
            }
            // The title shows the juz of the surah's first ayah, for example "JUZ 11" for surah
            // 10.
            setTitleText("JUZ " + getJuz(currentSurah, 1));
        }
    }

    /**
     * Lets the user type an ayah number and scrolls the current page there, updating the juz title
     * to match.
     */
    public void showJumpDialog() {
        LayoutInflater layoutInflaterAndroid = LayoutInflater.from(QuranActivity.this);
        View choseAyat = layoutInflaterAndroid.inflate(R.layout.prompt_add, null);
        android.app.AlertDialog.Builder alertDialogBuilderUserInput = new android.app.AlertDialog.Builder(QuranActivity.this);
        alertDialogBuilderUserInput.setView(choseAyat);

        final EditText ayahInput = (EditText) choseAyat.findViewById(R.id.et_ayat_loncat);
        // The hint shows the valid range, for example "1-286" for surah 2; the typed number itself
        // is not checked against it.
        ayahInput.setHint("1-" + quranData.getAyatCount("" + currentSurah));

        alertDialogBuilderUserInput
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogBox, int id) {
                        // Text that is not a number throws NumberFormatException here, which
                        // closes the dialog without scrolling.
                        try {
                            ((QuranFragment) fragments.get(tabHost.getCurrentTab()))
                                    .scrollToVerse(Integer.valueOf(ayahInput.getText().toString()));
                            // The juz is worked out from the typed ayah, so the title follows the
                            // jump.
                            setTitleText("JUZ " + getJuz(currentSurah, Integer.valueOf(ayahInput.getText().toString())));
                        } catch (NumberFormatException e) {
                        }
                    }
                })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialogBox, int id) {
                                dialogBox.cancel();
                            }
                        });
        android.app.AlertDialog alertDialogAndroid = alertDialogBuilderUserInput.create();
        alertDialogAndroid.show();
    }

    /**
     * Sets up data, pages and tabs in a fixed order. The pager and its adapter must exist before
     * tabs are added, because adding the first tab already calls onTabChanged, which moves the
     * pager.
     */
    public void initialize(){

        quranData = new QuranRepository();
        quranData.openDatabase(getApplicationContext());

        // Requires the extra "1"; without it startSurah is null and split throws.
        startSurah = getIntent().getStringExtra("1");
        // "18" gives surah 18 with startAyah "0"; "18:10" gives surah 18 with startAyah "10".
        String[] strArray = startSurah.split(":");
        if (strArray.length > 1) {
            startSurah = strArray[0];
            startAyah = strArray[1];
        } else {
            startAyah = "0";
        }
        startSurahNumber = Integer.valueOf(startSurah);

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        setupTabHost();

        fragments = createFragments();
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        // Tab i is labelled with surah 114 - i, so tab 0 is surah 114 and tab 113 is surah 1,
        // followed by the blank tab 114.
        for (int i = 0; i < 114; i++) {
            addSurahTab(i, 114 - i);
        }
        addSurahTab(114, 0);

        // The opening tab is 114 minus the start surah; surah 2 gives tab 112.
        if (currentTab == -1) {
            currentTab = 114 - startSurahNumber;
        }

        // Pager, tab and highlight are all set for the opening tab; the tab change runs
        // onTabChanged, which also sets the juz title.
        viewPager.setCurrentItem(currentTab);
        tabHost.setCurrentTab(currentTab);
        highlightTab(currentTab);

    }
}
