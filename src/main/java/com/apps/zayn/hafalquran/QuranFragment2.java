/*
 * Builds one of four screens inside a fragment, chosen by the "bString" argument: a surah list, a
 * juz list, a bookmark list, or a search form over translations. newInstance packs the mode and a
 * string array into arguments, and onCreateView reads them back to pick a branch, fill a ListView
 * and wire click handlers. Every selection ends in openQuran, which starts QuranActivity with one
 * extra holding the surah, an optional ayat and the origin. The search branch keeps its widgets in
 * fields so performSearch can read them and store hitLocations for the result click handler.
 */
package com.apps.zayn.hafalquran;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spanned;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

public class QuranFragment2 extends Fragment {

	private static View rootView;
	private Activity activity;
	/**
	 * Bookmark strings shown in mainList; the click handler reads this field at click time, so a
	 * list replaced through setItems is the one parsed.
	 */
	private String[] items;
	/**
	 * One row per search hit, with index 0 the surah number and index 1 the ayat, in the same
	 * order as the result list entries.
	 */
	private int[][] hitLocations;

	private QuranRepository searcher;
	private TextView resultCount;
	private CheckBox consecutiveCheck;
	private ListView resultList;
	private EditText searchInput;
    private ListView mainList;

	/**
	 * Both values go into the one Bundle, so the second setArguments call leaves the fragment
	 * holding "bString" and "data" together.
	 */
	public static final QuranFragment2 newInstance(String bString, String[] data){
		QuranFragment2 fragment = new QuranFragment2();

		Bundle b = new Bundle();
		b.putString("bString", bString);
		fragment.setArguments(b);

		b.putStringArray("data", data);
		fragment.setArguments(b);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.all_fragment, container, false);

		activity = getActivity();

		// A mode string other than Surah, Juz, Bookmark or Cari matches no branch below, and the
		// inflated layout is returned with nothing added.
		String bString = getArguments().getString("bString");
		String[] data = getArguments().getStringArray("data");

		RelativeLayout allFragment = (RelativeLayout) rootView.findViewById(R.id.all_fragment);

        mainList = new ListView(getContext());
        mainList.setDrawSelectorOnTop(true);

		// The repository is opened for every mode, because the bookmark handler needs
		// getSurahNumber and the search needs searchTranslation.
		searcher = new QuranRepository();
		searcher.openDatabase(getContext());

		if (bString.equals("Surah") || bString.equals("Juz")) {
			// Get Adapter
			SurahListAdapter adapter = new SurahListAdapter(getActivity(),  data);
			mainList.setAdapter(adapter);
            allFragment.addView(mainList);
			if (bString.equals("Surah")){
                mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // List positions are zero-based while surah numbers start at 1, so
                        // position 0 opens surah 1; positions that would give a number above 114
                        // are ignored.
                        int surah = position + 1;
                        if (surah > 114){
                            return;
                        }
                        // An empty ayat makes openQuran send only the surah number, without the
                        // ":ayat:from" suffix.
                        openQuran(surah + "", "", "list");
                    }
                });
            }else if (bString.equals("Juz")){
                mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Each position from 0 to 29 maps to a fixed surah and ayat pair, for
                        // example position 1 opens surah 2 at ayat 142; any later position returns
                        // without opening anything.
                        String surah = "1", ayat = "1";

                        if (position == 0){
                            surah = "1";
                            ayat = "1";
                        }else if (position == 1){
                            surah = "2";
                            ayat = "142";
                        }else if (position == 2){
                            surah = "2";
                            ayat = "253";
                        }else if (position == 3){
                            surah = "3";
                            ayat = "93";
                        }else if (position == 4){
                            surah = "4";
                            ayat = "24";
                        }else if (position == 5){
                            surah = "4";
                            ayat = "148";
                        }else if (position == 6){
                            surah = "5";
                            ayat = "82";
                        }else if (position == 7){
                            surah = "6";
                            ayat = "111";
                        }else if (position == 8){
                            surah = "7";
                            ayat = "88";
                        }else if (position == 9){
                            surah = "8";
                            ayat = "41";
                        }else if (position == 10){
                            surah = "9";
                            ayat = "93";
                        }else if (position == 11){
                            surah = "11";
                            ayat = "6";
                        }else if (position == 12){
                            surah = "12";
                            ayat = "53";
                        }else if (position == 13){
                            surah = "15";
                            ayat = "1";
                        }else if (position == 14){
                            surah = "17";
                            ayat = "1";
                        }else if (position == 15){
                            surah = "18";
                            ayat = "75";
                        }else if (position == 16){
                            surah = "21";
                            ayat = "1";
                        }else if (position == 17){
                            surah = "23";
                            ayat = "1";
                        }else if (position == 18){
                            surah = "25";
                            ayat = "21";
                        }else if (position == 19){
                            surah = "27";
                            ayat = "56";
                        }else if (position == 20){
                            surah = "29";
                            ayat = "46";
                        }else if (position == 21){
                            surah = "33";
                            ayat = "31";
                        }else if (position == 22){
                            surah = "36";
                            ayat = "28";
                        }else if (position == 23){
                            surah = "39";
                            ayat = "32";
                        }else if (position == 24){
                            surah = "41";
                            ayat = "47";
                        }else if (position == 25){
                            surah = "46";
                            ayat = "1";
                        }else if (position == 26){
                            surah = "51";
                            ayat = "31";
                        }else if (position == 27){
                            surah = "58";
                            ayat = "1";
                        }else if (position == 28){
                            surah = "67";
                            ayat = "1";
                        }else if (position == 29){
                            surah = "78";
                            ayat = "1";
                        }else{
                            return;
                        }

                        openQuran(surah, ayat, "list");
                    }
                });
            }
                
        }else if (bString.equals("Bookmark")){
            // The host activity is cast to ItemListActivity, so this mode only works when hosted
            // by that activity type.
            BookmarkListAdapter bookmarkAdapter = new BookmarkListAdapter(getActivity(), data, (ItemListActivity) getActivity());
            mainList.setAdapter(bookmarkAdapter);
            allFragment.addView(mainList);
            items = data;

            mainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String rawPin = items[position];

                    // Each entry is expected to look like "N. Name Ayat A": splitting on ". "
                    // keeps "Name Ayat A", and splitting on " Ayat " yields {"Name", "A"}. An
                    // entry without either separator throws an index exception here.
                    rawPin = rawPin.split("\\. ")[1];
                    String[] _tempData = rawPin.split("\\ Ayat ");
                    // The bookmark stores the surah by name, so the repository converts it back to
                    // the number QuranActivity expects.
                    String surah = searcher.getSurahNumber(_tempData[0]);
                    String ayat = _tempData[1];

                    openQuran(surah, ayat, "list");
                }
            });
		}else if (bString.equals("Cari")){

			// Create view table layout
			TableLayout searchForm = new TableLayout(getContext());

			// Create table row
			TableRow row1 = new TableRow(getContext());
			// Rows are added to the table in the order 1, 2, 5, 3, 4; row5 holds no view and only
			// adds padding between the input row and the result count.
			TableRow row2 = new TableRow(getContext());
			TableRow row3 = new TableRow(getContext());
			TableRow row4 = new TableRow(getContext());
			TableRow row5 = new TableRow(getContext());

			TableRow.LayoutParams textMatchParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT);
			row1.setLayoutParams(textMatchParams);
			row2.setLayoutParams(textMatchParams);
			row3.setLayoutParams(textMatchParams);
			row4.setLayoutParams(textMatchParams);
			row5.setLayoutParams(textMatchParams);

			row1.setPadding(20, 30, 20, 0);
			row2.setPadding(20, 10, 20, 0);
			row5.setPadding(20, 10, 20, 0);
			row3.setPadding(20, 0, 20, 0);
			row4.setPadding(0, 10, 0, 10);


			consecutiveCheck = new CheckBox(getContext());
			consecutiveCheck.setText("Kata Berurutan");
			consecutiveCheck.setTextSize(18);
			consecutiveCheck.setTextColor(Color.WHITE);

			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				ColorStateList colorStateList = ColorStateList.valueOf(Color.WHITE);
				consecutiveCheck.setButtonTintList(colorStateList);
			}
			row1.addView(consecutiveCheck);

			searchInput = new EditText(getContext());
			searchInput.setHint("Cari Kata");
			searchInput.setBackgroundColor(Color.parseColor("#EEEEEE"));
			searchInput.setTextSize(18);
			int defaultPadding = searchInput.getPaddingTop();
			searchInput.setPadding(10, defaultPadding, 20, 10);
			// The very large width combined with weight 1 lets the input take all space in the row
			// not used by the button, whose weight is 0.
			searchInput.setWidth(10000);
			TableRow.LayoutParams textColParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 1);
			searchInput.setLayoutParams(textColParams);
			row2.addView(searchInput);

			Button searchButton = new Button(getContext());
			TableRow.LayoutParams buttonWrapContentParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 0);
			searchButton.setLayoutParams(buttonWrapContentParams);
			searchButton.setText("Cari");
			searchButton.setBackgroundColor(Color.parseColor("#edd03a"));
			searchButton.setTextColor(Color.BLACK);
			row2.addView(searchButton);


			resultCount = new TextView(getContext());
			resultCount.setTextColor(Color.YELLOW);
			resultCount.setGravity(Gravity.RIGHT);
			TableRow.LayoutParams weightRightParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT, 2);
			resultCount.setLayoutParams(weightRightParams);
			resultCount.setMaxWidth(50);

			row3.addView(resultCount);

			resultList = new ListView(getContext());

			TableRow.LayoutParams listParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.MATCH_PARENT, 2);
			resultList.setLayoutParams(listParams);
			row4.addView(resultList);

			searchForm.addView(row1);
			searchForm.addView(row2);
			searchForm.addView(row5);
			searchForm.addView(row3);
			searchForm.addView(row4);

            allFragment.addView(searchForm);

			searchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					performSearch();
				}
			});

			// Buat pencarian bisa enter
			searchInput.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					// Only key-down events are handled, so one press does not trigger the search
					// twice.
					if (event.getAction() == KeyEvent.ACTION_DOWN){
						if (keyCode == KeyEvent.KEYCODE_ENTER){
							performSearch();
							// Returning true consumes Enter, so the EditText does not also insert
							// a newline.
							return true;
						}
						// Any other key clears the old results before the text changes, so the
						// list never shows hits for a query that no longer matches the input;
						// false lets the EditText still apply the key.
						resultList.setAdapter(null);
						resultCount.setText("");
					}
					return false;
				}
			});

			consecutiveCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// Toggling the checkbox reruns the current query at once, so the results
					// reflect the new matching mode without another tap.
					performSearch();
				}
			});

			resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The position indexes hitLocations directly, which relies on performSearch
					// having set hitLocations and the adapter from the same search; the "cari"
					// origin tells QuranActivity the hit came from search.
					openQuran(hitLocations[position][0] + "", hitLocations[position][1] + "", "cari");
				}
			});
		}

		return rootView;
	}

	public void performSearch(){
		// Passed unchanged to searchTranslation as its first argument; no other value is used
		// here.
		int method = 0;

		boolean consecutive = consecutiveCheck.isChecked();

		// Queries of one or two characters do nothing, and the previous results stay on screen.
		if (searchInput.getText().toString().length() > 2) {
			Spanned[] searchResults = searcher.searchTranslation(method, searchInput.getText().toString(), consecutive);
			// Count and hit locations are read from the repository right after the search call, so
			// they describe the query just run.
			int count = searcher.getResultCount();
			hitLocations = searcher.getSearchResults();
			// Counts 1 to 99 give "N hasil ditemukan", a count of 0 or below gives the no-data
			// text, and any count of 100 or more falls to the last branch, so 100 gives "Lebih
			// dari 100 hasil ditemukan".
			if (count > 0 && count < 100) {
				resultCount.setText(count + " hasil ditemukan");
			}else if (count < 100){
				resultCount.setText("Tidak ada data ditemukan");
			}else{
				resultCount.setText("Lebih dari "+count+" hasil ditemukan");
			}
			// simple_list_item_2 has two text views, but only text1 is bound, so each hit shows as
			// one styled Spanned line.
			ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
					getContext(),
					android.R.layout.simple_list_item_2,
					android.R.id.text1, searchResults) {
				@Override
				public View getView(int position, View convertView, ViewGroup parent) {
					// The super call inflates or reuses the row and binds the text; the override
					// only changes color and size so hits read on the dark background.
					View view = super.getView(position, convertView, parent);
					TextView text1 = (TextView) view.findViewById(android.R.id.text1);
					text1.setTextColor(Color.parseColor("#FFFFFF"));
					text1.setTextSize(17);
					return view;
				}
			};
			resultList.setAdapter(adapter);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Stored for setItems, which builds its adapter from this field; onCreateView also assigns
		// it from getActivity.
		this.activity = activity;
	}

	public void openQuran(String surah, String ayat, String from){
		Context context = getContext();
		Intent intent = new Intent(context, QuranActivity.class);
		// With an ayat, the extra becomes "surah:ayat:from", for example surah "2", ayat "142",
		// from "list" gives "2:142:list"; with an empty ayat it stays the bare surah number.
		if (!ayat.equals("")) {
			surah += ":" + ayat + ":" + from;
		}
		intent.putExtra("1", surah);
		// NEW_TASK lets the activity start from whatever Context getContext returns, which need
		// not be an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/**
	 * Replaces the bookmark list after creation; mainList exists only after onCreateView has run,
	 * and the host must be an ItemListActivity for the cast.
	 */
	public void setItems(String[] itemStrings){
		items = itemStrings;
		BookmarkListAdapter bookmarkAdapter = new BookmarkListAdapter(activity, items, (ItemListActivity) getActivity());
		mainList.setAdapter(bookmarkAdapter);
	}
}
