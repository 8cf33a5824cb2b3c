/*
 * Tests reciter audio in QuranActivity. Before each test the app folder and the served folder are
 * cleared and a StaticFileServer serves zips made by serveZip. ShadowMediaPlayer is given a
 * provider that knows only the mp3 files then under APP_DIR and records each file's name in played
 * when a player gets it as a source. Tests press the speaker or choose from the verse menu, run
 * the looper and background threads with runUntil and runFor, and compare played with the expected
 * verse order. Afterwards playback is stopped and the looper run about 300 ms before the server
 * stops.
 */
package com.apps.zayn.hafalquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.StaticFileServer;

/** Murottal downloads from the stand-in server and verse-by-verse playback. */
public class MurottalTest extends AppTest {
    /**
     * A relative path from the working directory; DetailAndTajwidTest serves its tafsir zip from
     * here too.
     */
    static final File SERVED = new File("target/served");
    private StaticFileServer server;
    /** The verse files the players were made for, in order: what the device's decoder was given. */
    final List<String> played = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServerAndDecoder() throws Exception {
        clear(APP_DIR);
        clear(SERVED);
        SERVED.mkdirs();
        APP_DIR.mkdirs();
        server = StaticFileServer.start(SERVED);
        // For a known file, returns a player lasting 1000 ms that prepares with no delay, so
        // playback runs and completes by the looper clock; any other source gets null.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            for (String path : verseFiles()) {
                // Each on-disk path is turned into the DataSource form the shadow received, so a
                // match means the app set that file.
                if (source.equals(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(path)))) {
                    // Only the file name is kept, e.g. 112004.mp3 from alafasy_112/112004.mp3.
                    played.add(path.substring(path.lastIndexOf('/') + 1));
                    return new ShadowMediaPlayer.MediaInfo(1000, 0);
                }
            }
            return null;
        });
    }

    private QuranActivity activity;

    private QuranActivity read(String extra) throws InterruptedException {
        activity = ReadingScreenTest.read(extra);
        return activity;
    }

    @After
    public void stopPlaybackAndServer() throws InterruptedException {
        // After stopPlayback, 300 ms of looper running with the clock held lets background work
        // wind down before the next test clears the folders.
        if (activity != null) {
            activity.stopPlayback();
            long end = System.currentTimeMillis() + 300;
            runUntil(0, () -> System.currentTimeMillis() > end);
        }
        server.stop();
    }

    static void clear(File file) {
        // Depth-first, so children go before their folder; a plain file or a missing path lists as
        // null and is just deleted.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
            }
        }
        file.delete();
    }

    static List<String> verseFiles() {
        List<String> paths = new ArrayList<>();
        // Goes one folder level deep, taking every file in each folder under APP_DIR. A missing
        // APP_DIR or a plain file adds nothing.
        File[] folders = APP_DIR.listFiles();
        for (File folder : folders == null ? new File[0] : folders) {
            File[] files = folder.listFiles();
            for (File file : files == null ? new File[0] : files) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    static String verse(int surah, int ayah) {
        // Three-digit surah, then three-digit verse: surah 1 verse 7 gives 001007.mp3.
        return String.format("%03d%03d.mp3", surah, ayah);
    }

    /** A reciter's zip for a surah, entries inside "folder/" for alafasy, at the root otherwise. */
    static void serveZip(String reciter, int surah, int verses, String... extraEntries) throws Exception {
        String name = String.format("%s_%03d", reciter, surah);
        // alafasy_112.zip holds alafasy_112/112001.mp3 and so on, while ghamadi_001.zip holds
        // 001001.mp3 at its root. Extra entries such as ../escape.mp3 get one byte each.
        String prefix = reciter.equals("alafasy") ? name + "/" : "";
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(SERVED, name + ".zip")))) {
            for (int ayah = 1; ayah <= verses; ayah++) {
                zip.putNextEntry(new ZipEntry(prefix + verse(surah, ayah)));
                // The bytes only have to exist; the provider matches by path and never reads them.
                zip.write(("ID3 " + name + " " + ayah).getBytes());
                zip.closeEntry();
            }
            for (String entry : extraEntries) {
                zip.putNextEntry(new ZipEntry(entry));
                zip.write(1);
                zip.closeEntry();
            }
        }
    }

    static void placeFiles(String folder, int surah, int verses) throws Exception {
        File dir = new File(APP_DIR, folder);
        dir.mkdirs();
        for (int ayah = 1; ayah <= verses; ayah++) {
            // Puts files where a finished download would, so these tests skip the download prompt.
            Files.write(new File(dir, verse(surah, ayah)).toPath(), "ID3".getBytes());
        }
    }

    /** Runs the main thread, its clock moving on by step ms at a time, until done or 20 s. */
    static void runUntil(long step, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Step 0 runs only due messages and sleeps 1 ms for background threads. A positive
            // step also moves the clock, so timed posts and player completions fire.
            ShadowLooper.idleMainLooper(step, TimeUnit.MILLISECONDS);
            Thread.sleep(step == 0 ? 1 : 5);
        }
    }

    /** Runs the main thread while its clock moves on by ms, 100 ms at a time. */
    static void runFor(long ms) throws InterruptedException {
        // Covers ms in 100 ms steps, rounded up, with 5 ms of real sleep each: 3000 gives 30
        // steps.
        for (long t = 0; t < ms; t += 100) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
    }

    /** Runs until the app has started the player of the nth verse the decoder was given. */
    void runUntilStarted(QuranActivity activity, int n) throws InterruptedException {
        // First waits for the nth source to be set, then, with the clock held, for that player to
        // report playing.
        runUntil(100, () -> played.size() == n);
        runUntil(0, () -> sounding(activity));
    }

    static boolean sounding(QuranActivity activity) {
        try {
            // Reads the private mediaPlayer field by reflection. When the player is in a state
            // where isPlaying throws IllegalStateException, it counts as not sounding.
            java.lang.reflect.Field field = QuranActivity.class.getDeclaredField("mediaPlayer");
            field.setAccessible(true);
            MediaPlayer player = (MediaPlayer) field.get(activity);
            return player != null && player.isPlaying();
        } catch (IllegalStateException e) {
            return false;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static boolean controlsShown(QuranActivity activity) {
        return activity.findViewById(R.id.layout_control).getVisibility() == View.VISIBLE;
    }

    static int speakerIcon(QuranActivity activity) {
        // The speaker's background resource tells the state: ic_volume_off while playing,
        // ic_volume_on once stopped.
        return shadowOf(activity.findViewById(R.id.tv_speaker).getBackground()).getCreatedFromResId();
    }

    @Test
    public void speakerDownloadsTheSurahAndTheOpeningVerseThenPlaysInTurn() throws Exception {
        // Surah 1's zip is served too, because playing 112 fetches 1:1 and plays it first.
        serveZip("alafasy", 1, 7);
        serveZip("alafasy", 112, 4);
        QuranActivity activity = read("112");
        ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
        assertEquals("Audio file untuk surat ini belum terdownload sepenuhnya, download sekarang?",
                message());
        press(YES);
        runUntil(0, () -> played.size() == 1);
        assertTrue(new File(APP_DIR, "alafasy_112/112004.mp3").isFile());
        assertTrue(new File(APP_DIR, "alafasy_001/001001.mp3").isFile());
        assertTrue(controlsShown(activity));
        assertEquals(R.drawable.ic_volume_off, speakerIcon(activity));

        runUntil(100, () -> played.size() == 5);
        // The order is 1:1, then 112:1 to 112:4, and the verse list has scrolled so position 2 is
        // the first visible.
        assertEquals(List.of(verse(1, 1), verse(112, 1), verse(112, 2), verse(112, 3), verse(112, 4)), played);
        assertEquals(2, ReadingScreenTest.verses(activity).getFirstVisiblePosition());
        assertEquals("JUZ 30", ReadingScreenTest.title(activity));

        // Continuing past the last verse moves to surah 113, selects tab 1, and asks to download
        // it, since no zip for 113 is served.
        runUntil(100, () -> activity.currentSurah == 113);
        assertEquals(1, ((android.widget.TabHost) activity.findViewById(android.R.id.tabhost)).getCurrentTab());
        assertEquals("Audio file untuk surat ini belum terdownload sepenuhnya, download sekarang?",
                message());
    }

    @Test
    public void controlsPauseSkipAndChooseWhatTheEndDoes() throws Exception {
        placeFiles("alafasy_001", 1, 7);
        QuranActivity activity = read("1");
        ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
        runUntilStarted(activity, 1);
        assertTrue(activity.playing);

        // Paused for 3 s of clock, no new source is set; pressing again resumes and the next verse
        // follows.
        activity.findViewById(R.id.btn_play_pause).performClick();
        runFor(3000);
        assertEquals(1, played.size());
        activity.findViewById(R.id.btn_play_pause).performClick();
        runUntilStarted(activity, 2);

        activity.findViewById(R.id.btn_next).performClick();
        runUntilStarted(activity, 3);
        assertEquals(verse(1, 3), played.get(2));
        // Next skips to 1:3, then previous goes back to 1:2.
        activity.findViewById(R.id.btn_previous).performClick();
        runUntil(100, () -> played.size() == 4);
        assertEquals(verse(1, 2), played.get(3));

        View repeat = activity.findViewById(R.id.btn_repeat);
        // The first press sets repeat. After 1, 2, 3, 2 and then 3 to 7, playback wraps to 1:1 as
        // the 10th source.
        repeat.performClick();
        assertEquals("Putar Ulang Surah Ini", ShadowToast.getTextOfLatestToast());
        runUntil(100, () -> played.size() == 10);
        assertEquals(verse(1, 1), played.get(9));

        // The second press sets stop-at-end. 1:2 to 1:7 play, then playback stops with the
        // controls hidden, 16 sources in all.
        repeat.performClick();
        assertEquals("Berhenti di Akhir Surah", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_stop_surah, shadowOf(((android.widget.ImageButton) repeat).getDrawable()).getCreatedFromResId());
        runUntil(100, () -> !activity.playing);
        assertFalse(controlsShown(activity));
        assertEquals(16, played.size());

        // The third press sets continue mode; the speaker starts playback again, and a second
        // touch stops it at once.
        repeat.performClick();
        assertEquals("Putar Surah Berikutnya", ShadowToast.getTextOfLatestToast());
        ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
        runUntilStarted(activity, 17);
        ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
        assertFalse(activity.playing);
        assertEquals(R.drawable.ic_volume_on, speakerIcon(activity));
    }

    @Test
    public void verseMenuPlaysFromThatVerseAndBackAsksFirst() throws Exception {
        placeFiles("alafasy_001", 1, 7);
        QuranActivity activity = read("1");
        // Choosing from the verse menu for verse index 2 sets 1:3 as the first source.
        ReadingScreenTest.chooseInVerseMenu(activity, 2, 2);
        runUntilStarted(activity, 1);
        assertEquals(verse(1, 3), played.get(0));
        activity.onBackPressed();
        // Back while playing asks first. YES finishes the activity, releases the wake lock, and no
        // further verse is set.
        assertEquals("Murotal sedang diputar, apakah anda ingin berhenti?", message());
        press(YES);
        assertTrue(activity.isFinishing());
        assertFalse(activity.wakeLock.isHeld());
        runFor(3000);
        assertEquals(1, played.size());
    }

    /** A player whose pause takes a while, as a device's may. */
    @Implements(MediaPlayer.class)
    public static class SlowPauseMediaPlayer extends ShadowMediaPlayer {
        @Implementation
        protected void _pause() {
            // The shadow's pause runs first, so the player is already paused while the 300 ms
            // sleep holds up the caller.
            super._pause();
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    @Test
    @Config(shadows = SlowPauseMediaPlayer.class)
    public void aPauseThatTakesTimeHolds() throws Exception {
        placeFiles("alafasy_001", 1, 7);
        QuranActivity activity = read("1");
        ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
        runUntilStarted(activity, 1);
        // The pause must still hold for 3 s of clock even though it returns late.
        activity.findViewById(R.id.btn_play_pause).performClick();
        runFor(3000);
        assertEquals(1, played.size());
    }

    @Test
    public void theEndOfTheLastSurahStopsInContinueMode() throws Exception {
        placeFiles("alafasy_114", 114, 6);
        QuranActivity activity = read("114");
        // Starting from 114:6, the last verse, continue mode has nowhere to go. Playback ends, the
        // controls hide and the wake lock is released.
        ReadingScreenTest.chooseInVerseMenu(activity, 5, 2);
        runUntilStarted(activity, 1);
        runUntil(100, () -> !controlsShown(activity));
        assertFalse(activity.playing);
        assertEquals(R.drawable.ic_volume_on, speakerIcon(activity));
        assertFalse(activity.wakeLock.isHeld());
    }

    @Test
    public void aStopAfterMovingOnToTheNextSurahReleasesTheWakeLock() throws Exception {
        placeFiles("alafasy_001", 1, 1);
        placeFiles("alafasy_113", 113, 5);
        placeFiles("alafasy_114", 114, 6);
        QuranActivity activity = read("113");
        // From 113:5, continue mode moves to surah 114 and plays the opening 1:1 before 114:1;
        // stopping then releases the wake lock.
        ReadingScreenTest.chooseInVerseMenu(activity, 4, 2);
        runUntilStarted(activity, 3);
        assertEquals(List.of(verse(113, 5), verse(1, 1), verse(114, 1)), played);
        ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
        assertFalse(activity.wakeLock.isHeld());
    }

    @Test
    public void nextWaitsOutTheOpeningVerse() throws Exception {
        placeFiles("alafasy_001", 1, 1);
        placeFiles("alafasy_113", 113, 5);
        QuranActivity activity = read("113");
        ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
        runUntilStarted(activity, 1);
        // Next pressed during the opening 1:1 still leads to 113:1, not 113:2.
        activity.findViewById(R.id.btn_next).performClick();
        runUntil(100, () -> played.size() == 2);
        assertEquals(List.of(verse(1, 1), verse(113, 1)), played);
    }

    @Test
    public void aMissingOpeningVerseIsSkipped() throws Exception {
        placeFiles("alafasy_112", 112, 4);
        QuranActivity activity = read("112");
        ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
        // Without alafasy_001 the opening verse is skipped, and isAudioReady for 1:1 stays false
        // when asked twice.
        runUntil(100, () -> played.size() == 4);
        assertEquals(List.of(verse(112, 1), verse(112, 2), verse(112, 3), verse(112, 4)), played);
        activity.currentSurah = 1;
        activity.currentAyah = 1;
        assertFalse(activity.isAudioReady());
        assertFalse(activity.isAudioReady());
    }

    @Test
    public void aFailedDownloadSaysSoAndPlaysNothing() throws Exception {
        // No zip is served for surah 1, and the failure message must show with nothing played.
        QuranActivity activity = read("1");
        ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
        press(YES);
        runUntil(0, () -> !activity.playing);
        assertEquals("Gagal mendownload file audio, silakan coba lagi", message());
        assertFalse(controlsShown(activity));
        assertTrue(played.isEmpty());
    }

    @Test
    public void chosenReciterPicksTheZipAndFolder() throws Exception {
        serveZip("ghamadi", 1, 7, "../escape.mp3");
        QuranActivity activity = read("1");
        // Reciter 1 uses ghamadi_001.zip with files at its root; ../escape.mp3 must not be written
        // beside the folders.
        activity.quranData.setQoriActive(1);
        ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
        press(YES);
        runUntil(0, () -> played.size() == 1);
        assertEquals(verse(1, 1), played.get(0));
        assertTrue(new File(APP_DIR, "ghamadi_001/001007.mp3").isFile());
        assertFalse(new File(APP_DIR, "escape.mp3").exists());
        assertTrue(activity.isSurahDownloaded(1));
        // After switching to reciter 4 and calling playFrom(0), surah 1 counts as not downloaded,
        // since that reciter has no folder.
        activity.quranData.setQoriActive(4);
        activity.playFrom(0);
        assertFalse(activity.isSurahDownloaded(1));
    }

    @Test
    public void missingVerseWhileOfflineSaysItCannotDownload() throws Exception {
        // The JDK resolves host names from the file named by jdk.net.hosts.file. For this test the
        // download host points at the loopback address, and the file is restored in finally for
        // later tests.
        String hostsFile = System.getProperty("jdk.net.hosts.file");
        byte[] hosts = Files.readAllBytes(Paths.get(hostsFile));
        try {
            Files.write(Paths.get(hostsFile), "127.0.0.1 www.dropbox.com localhost\n".getBytes());
            QuranActivity activity = read("1");
            ReadingScreenTest.touch(activity.findViewById(R.id.tv_speaker));
            press(YES);
            runUntil(0, () -> !activity.playing);
            assertTrue(message().startsWith("Tidak dapat mendownload file audio"));
            assertTrue(played.isEmpty());
        } finally {
            Files.write(Paths.get(hostsFile), hosts);
        }
    }

    @Test
    public void downloadUrlsPerReciterAndSurah() throws Exception {
        QuranActivity activity = read("1");
        // DownloadTask is an inner class, so it is built on the activity. findDownloadUrl maps a
        // zip's base name to its link and gives a dash string for unknown names.
        QuranActivity.DownloadTask task = activity.new DownloadTask();
        assertEquals("https://www.dropbox.com/s/jrf80d8nzoxhy8j/sudais_045.zip?dl=1", task.findDownloadUrl("sudais_045"));
        assertEquals("https://www.dropbox.com/s/l8t71bd3i7h2lwr/ali_jaber_114.zip?dl=1", task.findDownloadUrl("ali_jaber_114"));
        assertEquals("------------------", task.findDownloadUrl("unknown_001"));
    }
}
