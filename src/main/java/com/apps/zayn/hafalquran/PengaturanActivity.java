/*
 * Settings screen for the reader, covering the translation and tajwid switches, the font sizes for
 * translation and Arabic text, and the active qori. onCreate opens QuranRepository, loads the
 * stored values into the widgets, and only then attaches listeners, so each later change is
 * written back to the repository at once. A tap on either qori row opens a list dialog, and the
 * chosen position is saved and shown by name. onDestroy closes the database.
 */
package com.apps.zayn.hafalquran;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

public class PengaturanActivity extends AppCompatActivity {
    /**
     * Used here only for reading and writing settings.
     */
    private QuranRepository settings;
    private TextView qoriLabel, translationSizeLabel, arabicSizeLabel, arabicSample;
    private Switch translationSwitch, tajwidSwitch;
    private SeekBar translationSeekBar, arabicSeekBar;


    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Pengaturan");
        }
    }

    /**
     * Maps the saved qori index, which is the position tapped in the dialog list, to the name
     * shown in the label; any index outside 0 to 4 gives an empty string.
     */
    private String getQoriName(int active) {
        String name = "";
        if (active == 0) {
            name = "Mishary Rashid Alafasy";
        } else if (active == 1) {
            name = "Saad Al-Ghamdi";
        } else if (active == 2) {
            name = "Ali Jaber";
        } else if (active == 3) {
            name = "Abu Bakar As-Shatri";
        } else if (active == 4) {
            name = "Abdurrahman As-Sudais";
        }
        return name;
    }

    private void saveTranslationToggle() {
        // Reads the switch's own checked state rather than a listener argument, which gives the
        // same value when called from the change listener.
        if (translationSwitch.isChecked()) {
            settings.setShowTranslation(true);
        } else {
            settings.setShowTranslation(false);
        }
    }

    private void saveTajwidToggle() {
        if (tajwidSwitch.isChecked()) {
            settings.setShowTajwid(true);
        } else {
            settings.setShowTajwid(false);
        }
    }

    public void showQoriDialog() {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.prompt_qori, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setView(promptsView);

        final ListView qoriListView = (ListView) promptsView.findViewById(R.id.lv_qori);

        alertDialogBuilder
                .setCancelable(true);

        final AlertDialog qoriDialog = alertDialogBuilder.create();

        qoriDialog.show();

        // The listener is attached after show(); a tap saves the list position as the active qori
        // and closes the dialog.
        qoriListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                qoriLabel.setText(getQoriName(position));
                settings.setQoriActive(position);
                qoriDialog.cancel();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView; it sets the title only when an action bar exists.
        setupActionBar();
        setContentView(R.layout.activity_pengaturan);
        settings = new QuranRepository();
        settings.openDatabase(getApplicationContext());
        boolean showTranslation = settings.isShowTranslation();
        boolean showTajwid = settings.isShowTajwid();
        int translationSize = settings.getTranslationFontSize();
        int arabicSize = settings.getQuranFontSize();

        // Init views
        TableRow qoriRow = (TableRow) findViewById(R.id.row_qori);
        TableRow qoriRow2 = (TableRow) findViewById(R.id.row_qori2);
        translationSizeLabel = (TextView) findViewById(R.id.tv_huruf_terjemahan);
        arabicSizeLabel = (TextView) findViewById(R.id.tv_huruf_arab);
        arabicSample = (TextView) findViewById(R.id.tv_contoh_arab);
        qoriLabel = (TextView) findViewById(R.id.tv_qori_aktif);
        translationSwitch = (Switch) findViewById(R.id.sw_tampilkan_terjemahan);
        // Initial states are set before the change listeners are bound further down, so loading
        // them does not write them back.
        translationSwitch.setChecked(showTranslation);
        translationSeekBar = (SeekBar) findViewById(R.id.seek_huruf_terjemahan);
        arabicSeekBar = (SeekBar) findViewById(R.id.seek_huruf_arab);
        tajwidSwitch = (Switch) findViewById(R.id.sw_tampilkan_tajwid);
        tajwidSwitch.setChecked(showTajwid);
        translationSizeLabel.setText(translationSize+" px");
        translationSizeLabel.setTextSize(translationSize);
        arabicSizeLabel.setText(arabicSize+" px");
        arabicSizeLabel.setTextSize(arabicSize);
        // Each step of 10 on the seek bar is one pixel above a base of 14; for example, a stored
        // size of 20 gives progress 60.
        translationSeekBar.setProgress((translationSize - 14)*10); // min: 14
        arabicSeekBar.setProgress((arabicSize - 14)*10); // min: 14
        qoriLabel.setText(getQoriName(settings.getQoriActive()));

        // bind listeners
        translationSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Reverses the setup mapping: progress*10/100 is progress/10 with integer
                // division, so 60 and 65 both give 20 and 0 gives the minimum of 14. Every move is
                // saved immediately, not only when the drag ends.
                int newSize = (progress * 10 / 100) + 14;
                translationSizeLabel.setText(newSize + " px");
                translationSizeLabel.setTextSize(newSize);
                settings.setTranslationFontSize(newSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        arabicSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Uses the same mapping as the translation bar, saved as the Arabic font size.
                int newSize = (progress * 10 / 100) + 14;
                arabicSizeLabel.setText(newSize + " px");
                arabicSizeLabel.setTextSize(newSize);
                settings.setQuranFontSize(newSize);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Both qori rows open the same dialog.
        qoriRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQoriDialog();
            }
        });

        qoriRow2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showQoriDialog();
            }
        });

        tajwidSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The switch listeners save on every change, including changes made from code
                // after setup.
                saveTajwidToggle();
            }
        });

        translationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveTranslationToggle();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Closes the database opened in onCreate.
        super.onDestroy();
        settings.closeDatabase();
    }
}
