/*
 * Presents eight tajwid topics as swipeable TafsirFragment pages paired with a horizontally
 * scrolling row of eight tabs, each title in its own colour. onCreate loads an ad, finds the
 * pager, builds the tabs, then builds the pages and attaches them. Pager movement calls
 * onPageScrolled, which selects the matching tab and repaints backgrounds; tapping a tab calls
 * onTabChanged, which moves the pager and scrolls the strip through highlightTab. A tab index and
 * a page index stand for the same topic, so the order in setupTabs and createPages must stay
 * aligned.
 */
package com.apps.zayn.hafalquran;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Display;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Tajwid extends FragmentActivity implements ViewPager.OnPageChangeListener, TabHost.OnTabChangeListener {

    private TafsirFragment iqlabItem;
    private TafsirFragment qolqolahItem;
    private TafsirFragment ghunnahItem;
    private TafsirFragment idghamItem;
    private TafsirFragment ikhfaItem;
    private TafsirFragment wakafItem;
    private TafsirFragment idghamBilaghunnahItem;
    private TafsirFragment madItem;
    private TabHost tabHost;
    private ViewPager pagerView;
    FragmentListPagerAdapter pagerAdapter;
    private AdView adView;

    /**
     * Gives each spec a TabContentFactory built on the activity, since TabHost refuses a tab that
     * has no content source.
     */
    private static void addTabWithContent(Tajwid activity, TabHost tabHost, TabHost.TabSpec spec) {
        spec.setContent(new TabContentFactory(activity));
        tabHost.addTab(spec);
    }

    /**
     * Each page gets only a title and empty text. List order, not field order, sets the index: 0
     * IQLAB, 1 QOLQOLAH, 2 GHUNNAH, 3 IDGHAM, 4 IDGHAM2, 5 IKHFA', 6 MAD, 7 WAKAF, matching the
     * tabs in setupTabs.
     */
    private List<Fragment> createPages() {
        List<Fragment> pages = new ArrayList<>();
        iqlabItem = TafsirFragment.newInstance("IQLAB", "");
        qolqolahItem = TafsirFragment.newInstance("QOLQOLAH", "");
        ghunnahItem = TafsirFragment.newInstance("GHUNNAH", "");
        idghamItem = TafsirFragment.newInstance("IDGHAM", "");
        ikhfaItem = TafsirFragment.newInstance("IKHFA'", "");
        wakafItem = TafsirFragment.newInstance("WAKAF", "");
        idghamBilaghunnahItem = TafsirFragment.newInstance("IDGHAM2", "");
        madItem = TafsirFragment.newInstance("MAD", "");
        pages.add(iqlabItem);
        pages.add(qolqolahItem);
        pages.add(ghunnahItem);
        pages.add(idghamItem);
        pages.add(idghamBilaghunnahItem);
        pages.add(ikhfaItem);
        pages.add(madItem);
        pages.add(wakafItem);
        return pages;
    }

    /**
     * Adds eight tabs whose indexes match createPages; index 3 is shown as IDGHAM BIGUNNAH and
     * index 4 as IDGHAM BILAGUNNAH.
     */
    private void setupTabs() {
        tabHost = (TabHost) findViewById(R.id.tabtajwid);
        tabHost.setup();
        addTabWithContent(this, tabHost,tabHost.newTabSpec("IQLAB").setIndicator("IQLAB"));
        addTabWithContent(this, tabHost,tabHost.newTabSpec("QOLQOLAH").setIndicator("QOLQOLAH"));
        addTabWithContent(this, tabHost,tabHost.newTabSpec("GHUNNAH").setIndicator("GHUNNAH"));
        addTabWithContent(this, tabHost,tabHost.newTabSpec("IDgham").setIndicator("IDGHAM BIGUNNAH"));
        addTabWithContent(this, tabHost,tabHost.newTabSpec("IDgham2").setIndicator("IDGHAM BILAGUNNAH"));
        addTabWithContent(this, tabHost,tabHost.newTabSpec("IKHFA'").setIndicator("IKHFA'"));
        addTabWithContent(this, tabHost,tabHost.newTabSpec("MAD").setIndicator("MAD"));
        addTabWithContent(this, tabHost,tabHost.newTabSpec("WAKAF").setIndicator("WAKAF"));
        tabHost.getTabWidget().getChildAt(0).setFocusableInTouchMode(true);
        tabHost.getTabWidget().getChildAt(1).setFocusableInTouchMode(true);
        tabHost.getTabWidget().getChildAt(2).setFocusableInTouchMode(true);
        tabHost.getTabWidget().getChildAt(3).setFocusableInTouchMode(true);
        tabHost.getTabWidget().getChildAt(4).setFocusableInTouchMode(true);
        tabHost.getTabWidget().getChildAt(5).setFocusableInTouchMode(true);
        tabHost.getTabWidget().getChildAt(6).setFocusableInTouchMode(true);
        tabHost.getTabWidget().getChildAt(7).setFocusableInTouchMode(true);
        // Every tab starts on colorPrimary; the sepia highlight only appears once onPageScrolled
        // runs.
        tabHost.getTabWidget().getChildAt(0).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(1).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(2).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(3).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(4).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(5).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(6).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(7).setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        TextView iqlabTitle = (TextView) tabHost.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
        TextView qolqolahTitle = (TextView) tabHost.getTabWidget().getChildAt(1).findViewById(android.R.id.title);
        TextView ghunnahTitle = (TextView) tabHost.getTabWidget().getChildAt(2).findViewById(android.R.id.title);
        TextView idghamTitle = (TextView) tabHost.getTabWidget().getChildAt(3).findViewById(android.R.id.title);
        TextView idghamBilaghunnahTitle = (TextView) tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.title);
        TextView ikhfaTitle = (TextView) tabHost.getTabWidget().getChildAt(5).findViewById(android.R.id.title);
        TextView madTitle = (TextView) tabHost.getTabWidget().getChildAt(6).findViewById(android.R.id.title);
        TextView wakafTitle = (TextView) tabHost.getTabWidget().getChildAt(7).findViewById(android.R.id.title);

        // Each title keeps a fixed colour per rule; MAD and WAKAF share black. Only the IDGHAM
        // BILAGUNNAH title is recoloured later, in onPageScrolled.
        iqlabTitle.setTextColor(Color.parseColor("#0000FF"));
        qolqolahTitle.setTextColor(Color.parseColor("#26d530"));
        ghunnahTitle.setTextColor(Color.parseColor("#E1870A"));
        idghamTitle.setTextColor(Color.parseColor("#ec03e4"));
        ikhfaTitle.setTextColor(Color.parseColor("#FF0000"));
        madTitle.setTextColor(Color.parseColor("#000000"));
        idghamBilaghunnahTitle.setTextColor(Color.parseColor("#A0522D"));
        wakafTitle.setTextColor(Color.parseColor("#000000"));

        tabHost.setOnTabChangedListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                                  int positionOffsetPixels) {
        // Uses the pager's current item rather than the position argument, so during a swipe the
        // tab follows whichever page the pager currently reports, and this repaint runs on every
        // scroll callback.
        int currpos = pagerView.getCurrentItem();
        tabHost.setCurrentTab(currpos);

        // Set button selection background and font color.
        tabHost.getTabWidget().getChildAt(0).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        // All eight backgrounds are reset first, so after the sepia paint at the end exactly one
        // tab is highlighted.
        tabHost.getTabWidget().getChildAt(1).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(2).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(3).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(4).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(5).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(6).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tabHost.getTabWidget().getChildAt(7).setBackgroundColor(getResources().getColor(R.color.colorPrimary));

        // The tab at index 4 gets its brown title while selected and white otherwise, e.g. swiping
        // from page 4 to page 5 turns it white.
        final TextView tv2 = (TextView) tabHost.getTabWidget().getChildAt(4).findViewById(android.R.id.title);

        if (currpos == 4) {
            tv2.setTextColor(Color.parseColor("#A0522D"));
        } else {
            tv2.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // Painted last so it overrides the reset above.
        tabHost.getTabWidget().getChildAt(currpos).setBackgroundColor(getResources().getColor(R.color.sepia));
    }

    @Override
    public void onPageSelected(int index) {
        //noop
    }

    @Override
    public void onPageScrollStateChanged(int index) {
        //noop
    }
    /**
     * Moves the pager to the tapped tab, which in turn triggers onPageScrolled and its repaint;
     * scrolling is limited to indexes 0 to 7, the eight tabs.
     */
    @Override
    public void onTabChanged(String tabId) {
        int pos = this.tabHost.getCurrentTab();
        this.pagerView.setCurrentItem(pos);
        // Scrolls only for positions 0 to 7.
        if (pos < 8 && pos >= 0) {
            highlightTab(pos);
        }
    }

    /**
     * Only scrolls the strip so the tab's centre sits at the screen's centre, e.g. left 900 and
     * width 300 on a 1080-wide screen give 900 + 150 - 540 = 510; negative results clamp to 0.
     * Colours are handled by onPageScrolled.
     */
    public void highlightTab(int selTab) {
        TabWidget tabWidget = tabHost.getTabWidget();
        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // Automatic Scroll by half screen size
        int scrollPos = tabWidget.getChildAt(selTab).getLeft() + (tabWidget.getChildAt(selTab).getWidth() / 2) - (width / 2);
        if (scrollPos < 0) {
            scrollPos = 0;
        }
        // Horizontal Scroll View ID
        final HorizontalScrollView hScrollView = (HorizontalScrollView) findViewById(R.id.scroll_view);
        hScrollView.scrollTo(scrollPos, 0);
    }

    @Override
    public void onBackPressed() {
        // Keeps the default back behaviour; no result is returned to the caller.
        super.onBackPressed();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.tajwid);
        adView = (AdView) findViewById(R.id.adView_tajwid);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The pager is looked up before setupTabs registers the tab listener, and the adapter and
        // page listener are attached only after the pages exist.
        pagerView = (ViewPager) findViewById(R.id.viewpagertajwid);
        setupTabs();
        List<Fragment> pages = createPages();

        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), pages);
        pagerView.setAdapter(pagerAdapter);
        pagerView.setOnPageChangeListener(this);
    }
}
