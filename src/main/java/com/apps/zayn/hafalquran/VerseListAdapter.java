/*
 * Builds one row per verse of a surah: the verse text in the LPMQ.ttf font, an optional
 * description, the tv_bismi header on the first row and a "JUZ n" label from getJuzNumber.
 * verseTexts, marks and, when used, verseDescriptions are read at the same position, so the other
 * two must be at least as long as verseTexts. The row background starts from alternating colours
 * and is then overridden by the row's mark.
 */
package com.apps.zayn.hafalquran;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class VerseListAdapter extends ArrayAdapter<String>{

	private String[] verseDescriptions;
	private int descriptionTextSize;
	private int textSize;
	private int surahNumber;
	private String[] marks;
	private String[] verseTexts;
	private Activity activity;

	public VerseListAdapter(Activity activity, String[] verseTexts, String[] verseDescriptions, String[] marks, int textSize, int descriptionTextSize, int surahNumber){
		super(activity, R.layout.custom_list, verseTexts);

		this.activity=activity;
		this.verseTexts = verseTexts;
		this.verseDescriptions = verseDescriptions;
		this.marks = marks;
		this.descriptionTextSize = descriptionTextSize;
		this.textSize = textSize;
		this.surahNumber = surahNumber;
	}

	/**
	 * Returns a number only for the exact (surah, ayat) pairs listed and 0 for every other verse.
	 * Surahs 2 and 4 each appear twice with different ayat, so the order of the tests does not
	 * change the result. For example, surah 2, ayat 142 gives 2.
	 */
	public int getJuzNumber(int surah, int ayat){
		if(surah == 78 && ayat == 1)
			return 30;
		else if(surah == 67 && ayat == 1)
			return 29;
		else if(surah == 58 && ayat == 1)
			return 28;
		else if(surah == 51 && ayat == 31)
			return 27;
		else if(surah == 46 && ayat == 1)
			return 26;
		else if(surah == 41 && ayat == 47)
			return 25;
		else if(surah == 39 && ayat == 32)
			return 24;
		else if(surah == 36 && ayat == 28)
			return 23;
		else if(surah == 33 && ayat == 31)
			return 22;
		else if(surah == 29 && ayat == 46)
			return 21;
		else if(surah == 27 && ayat == 56)
			return 20;
		else if(surah == 25 && ayat == 21)
			return 19;
		else if(surah == 23 && ayat == 1)
			return 18;
		else if(surah == 21 && ayat == 1)
			return 17;
		else if(surah == 18 && ayat == 75)
			return 16;
		else if(surah == 17 && ayat == 1)
			return 15;
		else if(surah == 15 && ayat == 1)
			return 14;
		else if(surah == 12 && ayat == 53)
			return 13;
		else if(surah == 11 && ayat == 6)
			return 12;
		else if(surah == 9 && ayat == 93)
			return 11;
		else if(surah == 8 && ayat == 41)
			return 10;
		else if(surah == 7 && ayat == 88)
			return 9;
		else if(surah == 6 && ayat == 111)
			return 8;
		else if(surah == 5 && ayat == 82)
			return 7;
		else if(surah == 4 && ayat == 148)
			return 6;
		else if(surah == 4 && ayat == 24)
			return 5;
		else if(surah == 3 && ayat == 93)
			return 4;
		else if(surah == 2 && ayat == 253)
			return 3;
		else if(surah == 2 && ayat == 142)
			return 2;
		else if(surah == 1 && ayat == 1)
			return 1;

		return 0;
	}


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = activity.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.custom_list, null, true);
		Typeface font = Typeface.createFromAsset(activity.getAssets(), "LPMQ.ttf");

		if(position == 0){
			// Surah numbers 1 and 9 never show the tv_bismi header. Every other surah shows it
			// above its first row, sized 10 larger than the textSize setting.
			if(surahNumber != 1 && surahNumber != 9){
				TextView bismi = (TextView) rowView.findViewById(R.id.tv_bismi);
				bismi.setVisibility(View.VISIBLE);
				bismi.setTypeface(font);
				bismi.setTextSize(textSize + 10);

			}
		}

		// Positions start at 0 while ayat numbers start at 1, so row 141 of surah 2 is ayat 142
		// and gets "JUZ 2".
		int juz = getJuzNumber(surahNumber, position + 1);
		if(juz > 0){
			TextView juzNumber = (TextView) rowView.findViewById(R.id.tv_juz);
			juzNumber.setVisibility(View.VISIBLE);
			juzNumber.setText("JUZ " + juz);
		}

		try
		{
			//set alternate lines' background color
			if( position%2 != 0 ){
				rowView.setBackgroundColor(activity.getResources().getColor(R.color.sepia));
			} else {
				rowView.setBackgroundColor(this.activity.getResources().getColor(R.color.sepia2));
			}

			//set mark color
			if(marks[position] != null && !marks[position].equals("0")){
				// Any mark other than null or "0" replaces the alternating colour. The padded
				// "TERAKHIR BACA" mark is then checked and replaces that with markxx, so the later
				// check wins.
				rowView.setBackgroundColor(this.activity.getResources().getColor(R.color.mark));
			}

			//set mark color (last read)
			if(marks[position] != null && marks[position].equals("     TERAKHIR BACA     ")){
				rowView.setBackgroundColor(this.activity.getResources().getColor(R.color.markxx));
			}


			//get verses views'
			TextView descTextView = (TextView) rowView.findViewById(R.id.textViewDesc);
			TextView txtTitle = (TextView) rowView.findViewById(R.id.textViewName);

			// The verse text is parsed as HTML, so markup in the stored strings becomes styling.
			txtTitle.setText(Html.fromHtml(verseTexts[position]), TextView.BufferType.SPANNABLE);


			// An array shorter than two entries turns descriptions off for every row, so a
			// one-element array hides the view without needing one entry per verse.
			if(verseDescriptions.length < 2){
				descTextView.setVisibility(View.GONE);
			} else {
				descTextView.setText(Html.fromHtml(verseDescriptions[position]));
				descTextView.setTextSize(descriptionTextSize);
			}


			//set typeface and textsize
			txtTitle.setTypeface(font);
			txtTitle.setTextSize(textSize + 10);

		}catch (NullPointerException e){}

		return rowView;
	}

};
