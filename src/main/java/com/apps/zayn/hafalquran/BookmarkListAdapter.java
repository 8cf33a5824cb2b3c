/*
 * Builds one row per bookmark string. Each string is split into a display text and a name, the row
 * that carries the padded "TERAKHIR BACA" label is coloured, and the hapus view sends the string
 * back to the owning ItemListActivity. getView reads the items array that was also passed to
 * ArrayAdapter, indexed by position.
 */
package com.apps.zayn.hafalquran;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TableRow;
import android.widget.TextView;

public class BookmarkListAdapter extends ArrayAdapter<String> {

	private Activity activity;
	private String[] items;
	private int position;
	private ItemListActivity itemListActivity;

	public BookmarkListAdapter(Activity activity, String[] items, ItemListActivity itemListActivity){
		super(activity, R.layout.custom_list, items);

		this.activity = activity;
		this.items = items;
		this.itemListActivity = itemListActivity;

	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {

		LayoutInflater inflater = activity.getLayoutInflater();
		View rowView = inflater.inflate(R.layout.custom_list_bookmark, null, true);

		this.position = position;

		Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);

		// Widths are percentages of the screen width in pixels. On a 1080-pixel screen, integer
		// arithmetic gives 756 for the surat column and 216 for the hapus column.
		final int width70 = size.x * 70 / 100;
		int width20 = size.x * 20 / 100;

	try {
			TextView surat = (TextView) rowView.findViewById(R.id.surat);
			final TextView hapus = (TextView) rowView.findViewById(R.id.hapus);
			final TextView nama_bookmark = (TextView) rowView.findViewById(R.id.nama_bookmark);
			TableRow row_judul = (TableRow) rowView.findViewById(R.id.row_judul);

			surat.setWidth(width70);
			hapus.setWidth(width20);

			//split bookmark item display number
			String[] split = items[position].split("\\. ");

			//set view
			if(split.length > 1){
				// For "Note=====5. Surah", splitting on ". " gives ["Note=====5", "Surah"], so
				// only the text after the first separator is shown.
				surat.setText(split[1]);

				// The extra height on the final row is applied only when that row's string
				// contains a ". " part.
				if(position == items.length - 1){
					surat.setHeight(300);
				}
			}

			final String item = items[position];
			// Splitting the same string on "=====" gives ["Note", "5. Surah"]. The part before the
			// first separator is the bookmark name, and "<nothing>" hides the whole title row.
			split = items[position].split("\\=====");
			if(!split[0].equals("<nothing>"))
				nama_bookmark.setText(split[0]);
			else row_judul.setVisibility(View.GONE);

			// This is an exact match, including the surrounding spaces, and the same padded label
			// is tested in VerseListAdapter.
			if(split[0].equals("     TERAKHIR BACA     ")){
				row_judul.setBackgroundColor(getContext().getResources().getColor(R.color.markxx));
				nama_bookmark.setBackgroundColor(getContext().getResources().getColor(R.color.markxx));
				nama_bookmark.setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
			}


			hapus.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// item is the full unsplit string captured for this row, so the dialog
					// receives it exactly as stored in items.
					itemListActivity.showDeleteBookmarkDialog(item);
				}
			});

	}
	catch (NullPointerException e){}

		return rowView;
	}

}
