/*
 * Shows one ayah's word-by-word translation, asbabun nuzul, Jalalain tafsir and Ibnu Katsir tafsir
 * as four swipeable pages under a matching row of four tabs, and lets the user name or clear a
 * bookmark for that ayah. onCreate parses the surah and ayah from the launching intent, loads the
 * texts from QuranRepository, reshapes them into HTML-flavoured strings, then builds the tabs
 * before the pages. A tab tap moves the pager through onTabChanged, and a settled swipe moves the
 * tab through onPageScrolled; both end in highlightTab, which recolours tabs and scrolls the
 * strip. The bookmark field holds the ayah's bookmark name, where "0" means none, and it is handed
 * back to the caller on back.
 */
package com.apps.zayn.hafalquran;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Pop extends FragmentActivity implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {
	TextView bookmarkIcon;
	private TafsirFragment perKataItem;
	private TafsirFragment asbabItem;
	private TafsirFragment tafsirIbnuKatsirItem;
	private TafsirFragment tafsirItem;
	private TabHost tabHost;
	private ViewPager pagerView;
	FragmentListPagerAdapter pagerAdapter;
	/**
	 * surahNumber and ayahNumber are the first two ":"-separated parts of the SURAT_AYAT extra;
	 * initialBookmark is the third part, or "0" when there is none.
	 */
	String surahNumber, ayahNumber, initialBookmark, asbabText, tafsirText, translationText;
	QuranRepository bookmarkDb;
	/**
	 * Current bookmark name for this ayah; "0" or null means not bookmarked. updateBookmarkIcon
	 * and onBackPressed both read it.
	 */
	String bookmark;
	public String bookmarkName = "";

	/**
	 * Gives the spec a TabContentFactory built on the activity before adding it, because TabHost
	 * refuses a tab that has no content source.
	 */
	private static void addTabWithContent(Pop activity, TabHost tabHost, TabHost.TabSpec spec) {
		spec.setContent(new TabContentFactory(activity));
		tabHost.addTab(spec);
	}

	/**
	 * Page index must equal tab index in setupTabs, since onTabChanged and onPageScrolled pass the
	 * same number to both. The fourth page gets a key instead of text, e.g. surah "2" and ayah
	 * "255" give "TAFSIR-IBNU-KATSIR=2=255". Must run after onCreate has reshaped asbabText and
	 * tafsirText, since their current values are passed here.
	 */
	private List<Fragment> createPages() {
		List<Fragment> pages = new ArrayList<>();
		perKataItem = TafsirFragment.newInstance("Terjemah per Kata", translationText);
		asbabItem = TafsirFragment.newInstance("Asbabun Nuzul", asbabText);
		tafsirItem = TafsirFragment.newInstance("Tafsir Jalalain", tafsirText);
		tafsirIbnuKatsirItem = TafsirFragment.newInstance("Tafsir Ibnu Katsir", "TAFSIR-IBNU-KATSIR=" + surahNumber + "=" + ayahNumber);
		pages.add(perKataItem);
		pages.add(asbabItem);
		pages.add(tafsirItem);
		pages.add(tafsirIbnuKatsirItem);
		return pages;
	}
	private AdView adView;
	/**
	 * Needs setContentView to have run so R.id.tabpop exists; adds four tabs whose order matches
	 * createPages.
	 */
	private void setupTabs() {
		tabHost = (TabHost) findViewById(R.id.tabpop);
		tabHost.setup();
		
		addTabWithContent(this, tabHost,tabHost.newTabSpec("PerKata").setIndicator("Terjemah per Kata"));
		addTabWithContent(this, tabHost,tabHost.newTabSpec("Asbab").setIndicator("Asbabun Nuzul"));
		addTabWithContent(this, tabHost,tabHost.newTabSpec("Tafsir").setIndicator("Tafsir Jalalain"));
		addTabWithContent(this, tabHost,tabHost.newTabSpec("TafsirIbnu").setIndicator("Tafsir Ibnu Katsir"));
		
		// Get Dimensions
		final DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Bounds 0 to 3 match the four tabs. Each title is at least two fifths and at most half
		// the screen wide, e.g. 432 to 540 pixels on a 1080-pixel screen, so the tab row is wider
		// than the screen and must scroll.
		for (int i = 0; i <= 3; i++) {
			final View v = tabHost.getTabWidget().getChildAt(i);
			v.setFocusableInTouchMode(true);
			final TextView tv = (TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
			tv.setMinWidth(metrics.widthPixels * 2/5);
			tv.setMaxWidth(metrics.widthPixels / 2);
			tv.setTextColor(Color.WHITE);
			tv.setGravity(Gravity.CENTER);
		}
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
	
		// Registered only after all four tabs are added, so later selections reach onTabChanged
		// and move the pager.
		tabHost.setOnTabChangedListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		// positionOffset is exactly 0 only when the pager rests on a page, so mid-swipe calls such
		// as offset 0.5 leave the tabs alone; the check against 4 keeps the index within the four
		// tabs.
		if (positionOffset == 0) {
			if (position < 4) {
				tabHost.setCurrentTab(position);
				highlightTab(position);
			}
		}
	}

	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * Paints selTab sepia with colorPrimaryDark text, resets its left and right neighbours to
	 * colorPrimary with white text, then scrolls the tab strip so the selected tab is centred on
	 * screen.
	 */
	public void highlightTab(int selTab) {
		TabWidget tabWidget = tabHost.getTabWidget();
		Display display = getWindowManager().getDefaultDisplay();
		int width = display.getWidth();

		try {
			// Only the immediate neighbours are reset, bounded to indexes 0 to 3; a
			// NullPointerException while resetting them is caught so the selected tab below is
			// still painted.
			int sbe = selTab - 1;
			if (sbe >= 0) {
				tabWidget.getChildAt(sbe).setBackgroundColor(getResources().getColor(R.color.colorPrimary)); // unselected
				final TextView tv1 = (TextView) tabWidget.getChildAt(sbe).findViewById(android.R.id.title);
				tv1.setTextColor(Color.WHITE);
			}

			int sel = selTab+1;
			if (sel <= 3) {
				tabWidget.getChildAt(sel).setBackgroundColor(getResources().getColor(R.color.colorPrimary)); // unselected
				final TextView tv2 = (TextView) tabWidget.getChildAt(sel).findViewById(android.R.id.title);
				tv2.setTextColor(Color.WHITE);
			}
		} catch (NullPointerException npe) {

		}
		// set last tab background and color
		tabWidget.getChildAt(selTab).setBackgroundColor(getResources().getColor(R.color.sepia)); // selected
		final TextView tv2 = (TextView) tabWidget.getChildAt(selTab).findViewById(android.R.id.title);
		tv2.setTextColor(getResources().getColor(R.color.colorPrimaryDark));
		// Automatic Scroll by half screen size
		int scrollPos = tabWidget.getChildAt(selTab).getLeft() + (tabWidget.getChildAt(selTab).getWidth() / 2) - (width / 2);
		// Centre of the tab minus half the screen, e.g. left 600 and width 400 on a 1080-wide
		// screen give 600 + 200 - 540 = 260; the first tab gives a negative value, clamped to 0.
		if (scrollPos < 0) {
			scrollPos = 0;
		}
		// Horizontal Scroll View ID
		final HorizontalScrollView hScrollView = (HorizontalScrollView) findViewById(R.id.pop_scroll_widget);
		hScrollView.scrollTo(scrollPos, 0);
	}
	/**
	 * Asks for a bookmark name; OK with a non-empty name stores it and updates the icon, while an
	 * empty name or Cancel leaves the database and field unchanged. The dialog cannot be dismissed
	 * by tapping outside.
	 */
	public void showBookmarkDialog() {
		LayoutInflater li = LayoutInflater.from(this);
		View promptsView = li.inflate(R.layout.prompt_boomark, null);

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
		alertDialogBuilder.setView(promptsView);
		final EditText userInput = (EditText) promptsView.findViewById(R.id.et_nama_bookmark);
		alertDialogBuilder
			.setCancelable(false)
			.setPositiveButton("OK",
					new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int id) {
							bookmarkName = userInput.getText().toString();
							if(bookmarkName.length() > 0) {
								bookmarkDb.updateBookmark(surahNumber,ayahNumber, bookmarkName);
								bookmark = bookmarkName;
								updateBookmarkIcon();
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

	public void toggleBookmark() {
		// Reads the stored value fresh from the database instead of trusting the field. Only "0"
		// opens the naming dialog; any other value, including null, is overwritten with "0", which
		// clears the bookmark.
		bookmark = bookmarkDb.getBookmark(surahNumber,ayahNumber);
		if(bookmark != null && bookmark.equals("0")) {
			showBookmarkDialog();
		} else {
			bookmarkName = "0";
			bookmarkDb.updateBookmark(surahNumber, ayahNumber, bookmarkName);
			bookmark = bookmarkName;
			updateBookmarkIcon();
		}
	}

	public void updateBookmarkIcon() {
		// The active icon is shown only for a non-null name other than "0".
		int icon = bookmark != null && !bookmark.equals("0") ? R.drawable.ic_bookmark_aktif : R.drawable.ic_bookmark;
		bookmarkIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
	}

	@Override
	public void onBackPressed() {
		Intent returnIntent = new Intent();
		// The caller receives the bookmark name, or "0" when there is none, under the "bookmark"
		// extra.
		returnIntent.putExtra("bookmark", bookmark != null && !bookmark.equals("0") ? bookmark : "0");
		setResult(RESULT_OK, returnIntent);
		finish();
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.popwindow);
		adView = (AdView) findViewById(R.id.adView_pop);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// selected surat and ayat pass from the previous screen
		String[] arr = getIntent().getStringExtra("SURAT_AYAT").split(":");
		surahNumber = arr[0];
		ayahNumber = arr[1];
		initialBookmark = arr.length > 2 ? arr[2] : "0";

		// initialize bookmark database
		bookmarkDb = new QuranRepository();
		bookmarkDb.openDatabase(this.getApplicationContext());

		// tampilkan terjemah per kata
		asbabText = bookmarkDb.getAsbabunNuzul(surahNumber,ayahNumber);
		tafsirText = bookmarkDb.getTafsir(surahNumber,ayahNumber);
		translationText = bookmarkDb.getWordByWord(surahNumber,ayahNumber);
		// Integer.valueOf throws NumberFormatException if the surah part is not numeric.
		String suratName = bookmarkDb.getSurahName(Integer.valueOf(surahNumber));
		bookmarkIcon = (TextView) findViewById(R.id.tv_surat_ayat);

		bookmarkIcon.setText(suratName + " ayat " + ayahNumber);

		bookmark = initialBookmark;
		updateBookmarkIcon();
		// On release, a touch whose x is at least getRight() minus the width of the right compound
		// drawable (index 2 of left, top, right, bottom) toggles the bookmark. Returning true
		// consumes every touch on this view.
		bookmarkIcon.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					final int drawableRight = 2;
					if (event.getX() >= (bookmarkIcon.getRight() - bookmarkIcon.getCompoundDrawables()[drawableRight].getBounds().width())) {
						toggleBookmark();
					}
				}
				return true;
			}
		});

		// Turns the "-singlequote-" marker and curly quotes into plain ASCII quotes.
		asbabText = asbabText.replace("-singlequote-", "'");
		asbabText = asbabText.replace("‘", "'");
		asbabText = asbabText.replace("’","'");
		asbabText = asbabText.replace("“","\"");
		asbabText = asbabText.replace("”","\"");

		// Wraps every parenthesised span in blue, e.g. "(a) b" becomes "<font
		// color=blue>(a)</font> b"; this relies on each "(" having a matching ")".
		tafsirText = tafsirText.replace("(", "<font color=blue>(");
		tafsirText = tafsirText.replace(")", ")</font>");

		// Text shorter than 10 characters counts as no asbabun nuzul and is replaced by a fixed
		// message; the trailing breaks add space at the bottom of each page.
		asbabText = asbabText.length() < 10 ? "Tidak ada asbabun nuzul untuk ayat ini" : asbabText;
		asbabText += "<br><br><br><br>";
		tafsirText += "<br><br><br><br>";

		pagerView = (ViewPager) findViewById(R.id.viewpagerpop);
		setupTabs();
		List<Fragment> pages = createPages();

		pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(),pages);
		pagerView.setAdapter(pagerAdapter);
		pagerView.setOnPageChangeListener(this);
		TabWidget tabWidget = tabHost.getTabWidget();
		View viewToSelect = null;
		// This literal must equal the placeholder message plus the four breaks appended above; if
		// it matches, the first tab is selected, otherwise the asbabun nuzul tab is.
		if (!asbabText.equals("Tidak ada asbabun nuzul untuk ayat ini<br><br><br><br>" )) {
			tabHost.setCurrentTab(1);
			tabWidget.getChildAt(1).setBackgroundColor(getResources().getColor(R.color.sepia));
			viewToSelect = tabWidget.getChildAt(1);

		} else {
			tabWidget.getChildAt(0).setBackgroundColor(getResources().getColor(R.color.sepia));
			viewToSelect = tabWidget.getChildAt(0);
		}
		TextView tv = (TextView) viewToSelect.findViewById(android.R.id.title);
		tv.setTextColor(getResources().getColor(R.color.colorPrimaryDark));

		// Applies the neighbour reset and scrolls the strip for whichever tab the branch above
		// selected.
		highlightTab(tabHost.getCurrentTab());
	}
	@Override
	public void onTabChanged(String tabID) {
		int pos = this.tabHost.getCurrentTab();
		if (pos < 4) {
			this.pagerView.setCurrentItem(pos);
			this.tabHost.setCurrentTab(pos);
			highlightTab(pos);
		}
	}

}
