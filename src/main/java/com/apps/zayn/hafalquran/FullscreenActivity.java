/*
 * Shows the verses of one surah in a scrolling list with their translations and bookmark state,
 * and lets the reader bookmark a verse or jump to one. Setup waits for the first onResume. It
 * opens QuranRepository, reads the surah and an optional starting verse from the launching Intent,
 * sets the titles and the jump button, then calls setupAyatList to fill the list. A tap on a row
 * stores that row in selectedView and selectedPosition and opens Pop for a result.
 * onActivityResult then changes the stored row in place, so the list must not be rebuilt between
 * the tap and the result.
 */
package com.apps.zayn.hafalquran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class FullscreenActivity extends AppCompatActivity {
    /**
     * Surah number as text, taken from the Intent extra "1" with any ":ayat" suffix removed.
     */
    String surahNumber;
    QuranRepository quranData;
    private String translations[];
    private String bookmarks[];
    private VerseListAdapter ayatAdapter;
    private ListView ayatList;
    private String arabicVerses[];
    private String surahData[];
    private View selectedView;
    private int selectedPosition;
    /**
     * Verse to scroll to on open, one-based; "0" means stay at the top.
     */
    String startAyat;
    private AdView adView;
    /**
     * Set by the first onResume so that later resumes, such as returning from Pop, keep the
     * existing list and the stored row.
     */
    private boolean initialized = false;

    /**
     * getSurahVerses returns three strings: index 0 holds the Arabic text, split here on '.',
     * index 1 the translations and index 2 the bookmark flags, both split on "---". All three
     * arrays are indexed by list position, so position p is verse p+1.
     */
    private void setupAyatList() {
        surahData = quranData.getSurahVerses(Integer.valueOf(surahNumber));
        findViewById(R.id.lv_ayat).setVisibility(View.VISIBLE);
        arabicVerses = surahData[0].split("\\.");

        bookmarks = surahData[2].split("\\---");

        translations = surahData[1].split("\\---");
        // Pads only the last translation with line-break tags, giving the final row extra room at
        // the bottom of the list.
        translations[translations.length-1] += "<br><br><br><br><br>";

        ayatAdapter = new VerseListAdapter(this, arabicVerses, translations, bookmarks, 24, 16, Integer.valueOf(surahNumber));
        ayatList = (ListView) findViewById(R.id.lv_ayat);
        ayatList.setAdapter(ayatAdapter);
        // Example: launched with "2:255", startAyat is "255" and the list is scrolled to position
        // 254.
        if (!startAyat.equals("0")) {
            ayatList.setSelection(Integer.valueOf(startAyat)-1);
        }
        ayatList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {
                selectedView = view;
                selectedPosition = position;
                Intent myIntent = new Intent(FullscreenActivity.this, Pop.class);
                // Pop receives "surah:verse:flag"; for example, surah 1, position 4 and flag "0"
                // give "1:5:0".
                myIntent.putExtra("SURAT_AYAT", surahNumber+":"+(position+1)+":"+bookmarks[position]);
                // Request code 1 is the one onActivityResult checks for.
                startActivityForResult(myIntent, 1);
            }
        });
    }

    public void showJumpDialog() {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.prompt_add, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setView(promptsView);

        final EditText jumpInput = (EditText) promptsView.findViewById(R.id.et_ayat_loncat);

        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            // The typed number is one-based like a verse number, so 7 selects
                            // position 6; empty or non-numeric text throws NumberFormatException
                            // and the list stays where it is.
                            public void onClick(DialogInterface dialog,int id) {
                                try {
                                    ayatList.setSelection(Integer.valueOf(jumpInput.getText().toString())-1);
                                } catch (NumberFormatException e) {
                                    // ignore input that is not a number
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,int id) {
                                dialog.cancel();
                            }
                        });

        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled Pop or any other request code leaves the row and its flag untouched.
        if(requestCode == 1) {
            if(resultCode == RESULT_OK) {
                // The bookmarks array is updated along with the row colour so the flag sent to Pop
                // on the next tap matches. Pop returns the bookmark's name, or "0" for none.
                // Unmarked rows alternate as VerseListAdapter draws them: sepia2 on even
                // positions, sepia on odd ones.
                if(!data.getStringExtra("bookmark").equals("0")) {
                    bookmarks[selectedPosition] = "1";
                    selectedView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.mark));
                } else {
                    bookmarks[selectedPosition] = "0";
                    if (selectedPosition % 2 == 0) {
                        selectedView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.sepia2));
                    } else {
                        selectedView.setBackgroundColor(getApplicationContext().getResources().getColor(R.color.sepia));
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu items are matched by their title text, and every item, matched or not, is still
        // passed to the superclass.
        if (item.getTitle().toString().equals("Petunjuk Tajwid")) {
            startActivity(new Intent(this, Tajwid.class));
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (initialized) return;
        initialized = true;
        adView = (AdView) findViewById(R.id.adView_detail);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        quranData = new QuranRepository();
        quranData.openDatabase(getApplicationContext());
        // The extra holds either "surah" or "surah:ayat"; for example, "36" gives surah 36 with
        // startAyat "0".
        surahNumber = getIntent().getStringExtra("1");
        String[] splits = surahNumber.split(":");
        if (splits.length > 1) {
            surahNumber = splits[0];
            startAyat = splits[1];
        } else {
            startAyat = "0";
        }
        String surahName = quranData.getSurahName(Integer.valueOf(surahNumber));
        setTitle("SURAH " + surahName.toUpperCase());
        // Replaces the standard title with a custom action-bar view, which is why the surah name
        // is also written into that view's tv_judul text.
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.action_view_button);
        ((TextView) findViewById(R.id.tv_judul)).setText("SURAH " + surahName.toUpperCase());
        ((TextView) findViewById(R.id.tv_jump)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                // Only the finger-up event opens the dialog, and returning true consumes the whole
                // gesture, so one tap shows one dialog.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    showJumpDialog();
                }
                return true;
            }
        });
        setupAyatList();
    }
}
