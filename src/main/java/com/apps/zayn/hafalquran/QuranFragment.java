/*
 * Shows one surah as a scrolling list of verses and handles the actions a reader can take on a
 * single verse. A background task opens a QuranRepository and splits the surah's Arabic text,
 * translations and bookmarks into three arrays that share one index per verse row. When loading
 * finishes, the list gets its adapter, jumps to the requested verse, and puts the current juz in
 * the host QuranActivity's title on each scroll-state change. Tapping a row opens a menu that can
 * mark it as last read, toggle a named bookmark, start playback, open Pop for a result, or share
 * the verse as text or as a rendered PNG.
 */
package com.apps.zayn.hafalquran;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class QuranFragment extends Fragment {
    /**
     * Stores both values in one Bundle under "surat" and "ayat", which onCreateView reads back.
     * The verse value is 1-based, and "0" means open at the top without scrolling.
     */
    public static final QuranFragment newInstance(String surat, String ayat) {
        QuranFragment f = new QuranFragment();
        Bundle bundle = new Bundle();

        bundle.putString("surat", surat);
        f.setArguments(bundle);

        bundle.putString("ayat", ayat);
        f.setArguments(bundle);

        return f;
    }

    // [0] teks arab; [1] teks terjemahan; [2] bookmark
    private QuranRepository database;

    /**
     * Both are kept as strings from the arguments and parsed with Integer.valueOf wherever a
     * number is needed, so a non-numeric value fails at its first use.
     */
    private String surahNumber, verseNumber;

    /**
     * One entry per verse row, split from the repository's Arabic text on periods; its length
     * decides how many rows the adapter gets.
     */
    private String[] arabicVerses;

    /**
     * Parallel to arabicVerses and split on "---"; the list position is the index into all three
     * arrays.
     */
    private String[] translations;

    /**
     * Bookmark label per row, where "0" means no bookmark; the menu and onActivityResult update it
     * in memory alongside the repository, so rows stay marked without a reload.
     */
    private String[] bookmarks;

    private ListView listView;

    private VerseListAdapter adapter;

    private Activity activity;

    private View rootView;

    public QuranFragment() {

    }

    private TextView progressView;

    /**
     * Zero-based index of the top row; valid only after onCreateView has set listView.
     */
    public int getFirstVisiblePosition() {
        return listView.getFirstVisiblePosition();
    }

    /**
     * Reads the surah on a worker thread, then builds the list on the main thread. The arrays it
     * fills are only read in onPostExecute, so setupList never sees them half-built.
     */
    private class LoadSurahTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {
            return loadSurahData(params);
        }

        @Override
        protected void onPostExecute(String result) {
            showContent(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            reportProgress(values);
        }

        protected void reportProgress(Integer... values) {
            super.onProgressUpdate(values);
        }

        /**
         * Runs on the main thread after loadVerses has finished, so the adapter gets complete
         * arrays before the progress text is swapped for the list.
         */
        protected void showContent(String result) {
            super.onPostExecute(result);

            setupList();

            progressView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
        }

        /**
         * The params are ignored; the surah comes from the surahNumber field, which onCreateView
         * sets before the task starts. The returned string is never displayed.
         */
        protected String loadSurahData(String... params) {
            loadVerses(surahNumber);

            return "All Done!";
        }
    }

    /**
     * Returns the repository's getAyatCount for the current surah, not a list position; database
     * must already exist, which is true only after the task has run loadVerses.
     */
    public int getSurahIndex() {
        return database.getAyatCount(surahNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.quran, container, false);

        activity = getActivity();

        listView = (ListView) rootView.findViewById(R.id.lv_quran);

        progressView = (TextView) rootView.findViewById(R.id.tv_progress);

        // getArguments() must be non-null here, so the fragment has to be built through
        // newInstance.
        surahNumber = getArguments().getString("surat");

        verseNumber = getArguments().getString("ayat");

        // From Honeycomb on, plain execute() runs tasks one at a time; the thread pool lets this
        // load run alongside other AsyncTasks.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            new LoadSurahTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        } else {
            new LoadSurahTask().execute();
        }

        return rootView;
    }

    private void loadVerses(String surahNumber) {
        // The repository is created here on the worker thread, so database stays null until the
        // load task runs; setupList, the menu and getSurahIndex all depend on that.
        database = new QuranRepository();

        database.openDatabase(getContext());

        // The result is read as text[0] Arabic, text[1] translations and text[2] bookmarks, so the
        // repository must return at least three entries.
        String[] text = database.getSurahVerses(Integer.valueOf(surahNumber));
        String[] arabic = text[0].split("\\.");
        arabicVerses = new String[arabic.length];
        for (int i = 0; i < arabic.length; i++) {

            // Each row starts as the raw split piece. Each branch below rewrites it for one surah
            // and one zero-based index only, so surah 67 with i == 21 is verse 22. String.replace
            // changes every match and leaves the verse unchanged when the sequence is absent.
            arabicVerses[i] = arabic[i];

            // Correct the diacritics of a few specific verses
            if (Integer.valueOf(surahNumber) == 67 && i == 21) {
                arabicVerses[i] = arabicVerses[i].replace("\u0645\u064f\u0643\u0650\u0628\u064b\u0627",
                        "\u0645\u064f\u0643\u0650\u0628\u0651\u064b\u0627");
                arabicVerses[i] = arabicVerses[i].replace("\u0633\u064e\u0648\u0650\u064a\u064b\u0627",
                        "\u0633\u064e\u0648\u0650\u064a\u0651\u064b\u0627");
            } else if (Integer.valueOf(surahNumber) == 3 && i == 158) {
                arabicVerses[i] = arabicVerses[i].replace("\u0641\u064e\u0638\u064b\u0627 ",
                        "\u0641\u064e\u0638\u064b\u0651\u0627 ");
            } else if (Integer.valueOf(surahNumber) == 3 && i == 116) {
                arabicVerses[i] = arabicVerses[i].replace("\u0635\u0650\u0631\u064c",
                        "\u0635\u0650\u0631\u0651\u064c");
            } else if (Integer.valueOf(surahNumber) == 78 && i == 37) {
                arabicVerses[i] = arabicVerses[i].replace("\u0635\u064e\u0641\u064b\u0627",
                        "\u0635\u064e\u0641\u0651\u064b\u0627");
            } else if (Integer.valueOf(surahNumber) == 2 && i == 216) {
                arabicVerses[i] = arabicVerses[i].replace("\u0635\u064e\u062f\u064c \u0639\u064e",
                        "\u0635\u064e\u062f\u0651\u064c \u0639\u064e");
            } else if (Integer.valueOf(surahNumber) == 2 && i == 124) {
                arabicVerses[i] = arabicVerses[i].replace("\u0645\u064f\u0635\u064e\u0644\u064b\u0649",
                        "\u0645\u064f\u0635\u064e\u0644\u064b\u0651\u0649");
            } else if (Integer.valueOf(surahNumber) == 27 && i == 29) {
                arabicVerses[i] = arabicVerses[i].replace("\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645",
                        "\u0627\u0644\u0631\u0651\u064e\u062d\u0650\u064a\u0645\u0650");
            }
        }

        // In the regex "\\---" the escaped dash is a plain dash, so the separator is three dashes.
        // String.split drops trailing empty pieces.
        bookmarks = text[2].split("\\---");

        translations = text[1].split("\\---");

        // Adds five <br> tags to the last translation only, so the final row carries extra
        // trailing markup.
        translations[translations.length - 1] = translations[translations.length - 1] + "<br><br><br><br><br>";

        // When the translation text yields a single piece, three <br> tags go on the last Arabic
        // verse instead.
        if (translations.length < 2) {
            arabicVerses[arabicVerses.length - 1] = arabicVerses[arabicVerses.length - 1] + "<br><br><br>";
        }
    }

    /**
     * Needs loadVerses to have run, because it reads the arrays and the repository's two font
     * sizes.
     */
    public void setupList() {
        adapter = new VerseListAdapter(activity, arabicVerses, translations, bookmarks, database.getQuranFontSize(), database.getTranslationFontSize(), Integer.valueOf(surahNumber));

        listView.setAdapter(adapter);

        // The verse number is 1-based and setSelection takes a row index, so "5" selects row 4.
        if (!verseNumber.equals("0")) {
            listView.setSelection(Integer.valueOf(verseNumber) - 1);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showVerseMenu(view, position);
            }
        });

        // The title is refreshed only when the scroll state changes (start, fling, idle), not on
        // every onScroll. The host activity must be a QuranActivity, or the cast throws.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                String text = "JUZ " + getJuzNumber();
                ((QuranActivity) getActivity()).setTitleText(text);
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * Converts a 1-based verse number to its row, e.g. verse 10 selects row 9.
     */
    public void scrollToVerse(int number) {
        listView.setSelection(number - 1);
    }

    public void scrollToVerseAndShowJuz(int number) {
        // Selecting number - 2 puts the verse before the target at the top. setSelection applies
        // at the next layout, so the juz is computed from that top row after it.
        listView.setSelection(number - 2);

        listView.post(new Runnable() {
            @Override
            public void run() {
                String text = "JUZ " + getJuzNumber();
                ((QuranActivity) activity).setTitleText(text);
            }
        });
    }

    public int getJuzNumber() {
        // Turns the top row's zero-based index into a 1-based ayah number, which the thresholds
        // below compare against.
        int ayah = listView.getFirstVisiblePosition() + 1;
        // The final else always assigns a value, so the 0 is never returned.
        int juz = 0;

        int surah = Integer.valueOf(surahNumber);

        // Branch order matters. Each >= test assumes every higher surah was already matched above.
        // For example, the bare "surah >= 46" for juz 26 is only correct because surahs 51 and
        // up never reach it.
        if (surah >= 78) {
            juz = 30;
        } else if (surah >= 67) {
            juz = 29;
        } else if (surah >= 58) {
            juz = 28;
        } else if (surah > 51 || surah == 51 && ayah >= 31) {
            juz = 27;
        } else if (surah >= 51 && ayah < 31 || surah >= 46) {
            juz = 26;
        } else if (surah > 41 || surah == 41 && ayah >= 47) {
            juz = 25;
        } else if (surah >= 41 && ayah < 47 || (surah > 39 || surah == 39 && ayah >= 32)) {
            juz = 24;
        } else if (surah >= 39 && ayah < 32 || (surah > 36 || surah == 36 && ayah >= 28)) {
            juz = 23;
        } else if (surah >= 36 && ayah < 28 || (surah > 33 || surah == 33 && ayah >= 31)) {
            juz = 22;
        } else if (surah >= 33 && ayah < 31 || (surah > 29 || surah == 29 && ayah >= 46)) {
            juz = 21;
        } else if (surah >= 29 && ayah < 46 || (surah > 27 || surah == 27 && ayah >= 56)) {
            juz = 20;
        } else if (surah >= 27 && ayah < 56 || (surah > 25 || surah == 25 && ayah >= 21)) {
            juz = 19;
        } else if (surah >= 25 && ayah < 21 || surah >= 23) {
            juz = 18;
        } else if (surah >= 21) {
            juz = 17;
        } else if (surah > 18 || surah == 18 && ayah >= 75) {
            juz = 16;
        } else if (surah >= 18 && ayah < 75 || surah >= 17) {
            juz = 15;
        } else if (surah >= 15) {
            juz = 14;
        } else if (surah > 12 || surah == 12 && ayah >= 53) {
            juz = 13;
        } else if (surah >= 12 && ayah < 53 || surah >= 11 && ayah >= 6) {
            juz = 12;
        } else if (surah >= 11 && ayah < 6 || (surah > 9 || surah == 9 && ayah >= 93)) {
            juz = 11;
        } else if (surah >= 9 && ayah < 93 || surah >= 8 && ayah >= 41) {
            juz = 10;
        } else if (surah >= 8 && ayah < 41 || surah >= 7 && ayah >= 88) {
            juz = 9;
        } else if (surah >= 7 && ayah < 88 || surah >= 6 && ayah >= 111) {
            juz = 8;
        } else if (surah >= 6 && ayah < 111 || surah >= 5 && ayah >= 82) {
            juz = 7;
        } else if (surah >= 5 && ayah < 82 || surah >= 4 && ayah >= 148) {
            juz = 6;
        } else if (surah >= 4 && ayah < 148 && ayah >= 24) {
            juz = 5;
        } else if (surah >= 4 && ayah < 24 || surah >= 3 && ayah >= 93) {
            juz = 4;
        } else if (surah >= 3 && ayah < 93 || surah >= 2 && ayah >= 253) {
            juz = 3;
        } else if (surah >= 2 && ayah >= 253 || surah >= 2 && ayah >= 142) {
            // Surah 2: top row index 141 gives ayah 142, which is juz 2. Index 252 gives ayah 253,
            // already caught above as juz 3. Anything below 142, and all of surah 1, falls to juz
            // 1.
            juz = 2;
        } else {
            juz = 1;
        }

        return juz;
    }

    /**
     * Set by showVerseMenu on every tap and read later by the bookmark dialog, the menu actions
     * and onActivityResult, so they always refer to the most recently tapped row.
     */
    public View clickedView = null;
    public int clickedPosition = 0;
    /**
     * Copied from the clicked pair just before Pop is started for a result.
     */
    private View pendingView;
    private int pendingPosition;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the one used when menu option 3 starts Pop.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {

                String bmName = data.getStringExtra("bookmark");

                // "0" clears the bookmark. The row's background goes back to the alternating base
                // colour used elsewhere.
                if (bmName != null && bmName.equals("0")) {
                    bookmarks[pendingPosition] = "0";
                    // Even rows get sepia2 and odd rows sepia, matching the colours the menu uses
                    // when it removes a bookmark.
                    if (pendingPosition % 2 == 0) {
                        clickedView.setBackgroundColor(getContext().getResources().getColor(R.color.sepia2));
                    } else {
                        clickedView.setBackgroundColor(getContext().getResources().getColor(R.color.sepia));
                    }
                } else {
                    // Any other result, including a missing extra, is stored as the row's bookmark
                    // label.
                    bookmarks[clickedPosition] = bmName;

                    // Rows at index 4 or lower first jump to the verse one less than getAyatCount;
                    // every other row first jumps to verse 1. Example: clickedPosition 2 jumps to
                    // count minus 1, then 100 ms later back to verse 3.
                    int verse = 1;
                    if (clickedPosition - 1 <= 3) {
                        verse = getSurahIndex() - 1;
                    }

                    scrollToVerse(verse);

                    // Created on the main thread here, so the delayed scroll runs on the main
                    // looper.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            scrollToVerse(clickedPosition + 1);
                        }
                    }, 100);
                }
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Keeps the host early; onCreateView assigns the same field again from getActivity().
        this.activity = activity;
    }

    /**
     * Depends on showVerseMenu having set clickedView and clickedPosition. OK with non-empty text
     * saves the name to the repository under the 1-based verse number, stores it in bookmarks and
     * colours the row with R.color.mark.
     */
    public void showBookmarkDialog() {
        LayoutInflater li = LayoutInflater.from(getContext());
        View promptsView = li.inflate(R.layout.prompt_boomark, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setView(promptsView);

        final EditText input = (EditText) promptsView.findViewById(R.id.et_nama_bookmark);

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                String text = input.getText().toString();
                                // Empty input saves nothing and leaves the row as it was. The
                                // dialog can't be cancelled by tapping outside, so it closes only
                                // through OK or Cancel.
                                if (text.length() > 0) {
                                    database.updateBookmark(surahNumber, String.valueOf(clickedPosition + 1), text);
                                    bookmarks[clickedPosition] = text;
                                    int c = getContext().getResources().getColor(R.color.mark);
                                    clickedView.setBackgroundColor(c);
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Records the tapped row before building the title, so the title, every action and any later
     * dialog all use this row. The dialog is shown before its listener is attached, which still
     * happens before the user can tap an option.
     */
    public void showVerseMenu(View view, int position) {
        LayoutInflater li = LayoutInflater.from(getContext());
        View promptsView = li.inflate(R.layout.prompt_option, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setView(promptsView);

        final ListView lv = (ListView) promptsView.findViewById(R.id.lv_option);
        alertDialogBuilder
                .setCancelable(true);

        clickedView = view;
        clickedPosition = position;
        // Example title: the repository's surah name followed by " ayat 3" for row 2.
        final String title = database.getSurahName(Integer.valueOf(surahNumber)) + " ayat " + (clickedPosition + 1);
        alertDialogBuilder.setTitle(title);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Option 0 saves the padded last-read label for this verse, both in the repository
                // and in bookmarks, and colours the row with R.color.markxx.
                if (position == 0) {
                    database.updateBookmark(surahNumber, String.valueOf(clickedPosition + 1), "     TERAKHIR BACA     ");
                    bookmarks[clickedPosition] = "     TERAKHIR BACA     ";
                    int c = getContext().getResources().getColor(R.color.markxx);
                    clickedView.setBackgroundColor(c);
                }
                // Option 1 reads the repository, not the in-memory array, to choose the action.
                // "0" opens the naming dialog; any other label is cleared.
                if (position == 1) {
                    String bookmark = database.getBookmark(surahNumber, String.valueOf(clickedPosition + 1));
                    if (bookmark.equals("0")) {
                        showBookmarkDialog();
                    } else {
                        database.updateBookmark(surahNumber, String.valueOf(clickedPosition + 1), "0");
                        bookmarks[clickedPosition] = "0";

                        if (clickedPosition % 2 == 0) {
                            clickedView.setBackgroundColor(getContext().getResources().getColor(R.color.sepia2));
                        } else {
                            clickedView.setBackgroundColor(getContext().getResources().getColor(R.color.sepia));
                        }
                    }
                } else if (position == 2) {
                    // Playback starts at this 1-based verse only when QuranActivity's playing flag
                    // is false; otherwise the tap does nothing but close the menu.
                    if (!((QuranActivity) getActivity()).playing) {
                        ((QuranActivity) getActivity()).playFrom(clickedPosition + 1);
                    }
                } else if (position == 3) {
                    // Before Pop starts, the row is copied into the pending pair. The extra joins
                    // surah, 1-based verse and current label with colons, e.g. "2:255:0" for row
                    // 254 of surah 2 with no bookmark.
                    pendingView = clickedView;
                    pendingPosition = clickedPosition;
                    Intent myIntent = new Intent(getActivity(), Pop.class);
                    myIntent.putExtra("SURAT_AYAT", surahNumber + ":" + (clickedPosition + 1) + ":" + bookmarks[clickedPosition]);
                    startActivityForResult(myIntent, 1);
                } else if (position == 4) {
                    // Option 4 shares plain text: the menu title, then the Arabic and the
                    // translation from the repository, each separated by a blank line.
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("text/plain");

                    String arab = database.getArabicText(surahNumber, String.valueOf(clickedPosition + 1));
                    String translation = database.getTranslation(surahNumber, String.valueOf(clickedPosition + 1));
                    String sharedText = title + "\n\n" + arab + "\n\n" + translation;

                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
                    sendIntent.putExtra(Intent.EXTRA_TEXT, sharedText);

                    startActivity(Intent.createChooser(sendIntent, "Bagikan lewat"));
                } else if (position == 5) {
                    // Option 5 draws the verse onto a bitmap, saves it as a PNG on external
                    // storage, and offers it through a share chooser.
                    String arab = database.getArabicText(surahNumber, String.valueOf(clickedPosition + 1));
                    String translation = database.getTranslation(surahNumber, String.valueOf(clickedPosition + 1));

                    Paint paint = new Paint(){
                        {
                            setColor(Color.WHITE);
                            setTextAlign(Paint.Align.CENTER);
                            setTextSize(20);
                            setAntiAlias(true);
                        }};

                    Paint arabicPaint = new Paint(){
                        {
                            setColor(Color.YELLOW);
                            setTextAlign(Paint.Align.CENTER);
                            setTextSize(30);
                            setAntiAlias(true);
                        }};

                    // The height grows with the total character count beyond 150. Example: 100
                    // Arabic plus 80 translation characters is 180, giving 330 px; anything up to
                    // 150 stays at 300 px.
                    int height = arab.length() + translation.length();

                    if (height > 150) {
                        height = 300 + (height - 150);
                    } else {
                        height = 300;
                    }

                    // RGB_565 has no alpha channel, so the image is always opaque; the width is
                    // fixed at 600 px.
                    Bitmap bitmap = Bitmap.createBitmap(600, height, Bitmap.Config.RGB_565);
                    Canvas canvas = new Canvas(bitmap);

                    Paint pFill = new Paint();
                    Shader pFillFader = new LinearGradient(0, 0, 0, 400, Color.BLACK,
                            Color.WHITE, Shader.TileMode.MIRROR);
                    pFill.setShader(pFillFader);

                    canvas.drawPaint(pFill);

                    int alpha = 255;
                    int red = 160;
                    int green = 82;
                    int blue = 45;
                    // Full alpha makes this fill cover the whole canvas in one solid colour.
                    canvas.drawARGB(alpha, red, green, blue);

                    int x = canvas.getWidth();
                    int y = 50;
                    // Both paints use centre alignment, so every line is drawn centred on x2 (300
                    // px).
                    int x2 = x / 2;

                    String line = "";
                    canvas.drawText("Surah " + title, x2, y, paint);

                    // Wrap the Arabic text at the first space after 50 characters
                    y = 120;
                    // A line is drawn when a space arrives and the line already holds more than 50
                    // characters. That space is dropped, and the next line starts after it 50 px
                    // lower. Example: with 51 characters pending, the next space flushes them.
                    for (int i = 0; i < arab.length(); i++) {
                        String c = arab.substring(i, i + 1);
                        // The last character is always appended and then flushed, so text without
                        // a qualifying space still draws as one line.
                        if (i != arab.length() - 1) {
                            if (c.equals(" ") && line.length() > 50) {
                                canvas.drawText(line, x2, y, arabicPaint);
                                line = "";
                                y = y + 50;
                            } else {
                                line = line + c;
                            }
                        } else {
                            line = line + c;
                            canvas.drawText(line, x2, y, arabicPaint);
                            line = "";
                            y = y + 50;
                        }
                    }

                    // Wrap the translation at the first space after 40 characters
                    y = y + 20;
                    // line was emptied by the Arabic flush, so the translation starts on a fresh
                    // line. An empty string draws nothing and leaves y unchanged.
                    for (int i = 0; i < translation.length(); i++) {
                        String c = translation.substring(i, i + 1);
                        if (i != translation.length() - 1) {
                            if (c.equals(" ") && line.length() > 40) {
                                canvas.drawText(line, x2, y, paint);
                                line = "";
                                y = y + 40;
                            } else {
                                line = line + c;
                            }
                        } else {
                            line = line + c;
                            canvas.drawText(line, x2, y, paint);
                            line = "";
                            y = y + 40;
                        }
                    }

                    String fileName = "QuranQuote.png";
                    // The same file name is used every time, so each image overwrites the previous
                    // one at the root of external storage.
                    File file = new File(Environment.getExternalStorageDirectory(), fileName);
                    OutputStream fOutputStream = null;
                    try {
                        fOutputStream = new FileOutputStream(file);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        // Nothing is shared when the image file cannot be written.
                        Toast.makeText(getContext(), "Gambar tidak dapat disimpan", Toast.LENGTH_LONG).show();
                        alertDialog.dismiss();
                        return;
                    }

                    // PNG is lossless, so the quality value 85 has no effect.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 85, fOutputStream);

                    // The bitmap is no longer needed once it has been written to the stream.
                    bitmap.recycle();

                    try {
                        fOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);

                    shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                    shareIntent.setType("image/png");

                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(shareIntent, "Share image"));
                }
                // Closes the menu after every option; only the image path that fails to open the
                // file dismisses and returns earlier.
                alertDialog.dismiss();
            }
        });
    }
}
