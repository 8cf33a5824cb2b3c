/*
 * Hands TabHost a blank View with zero minimum size for every tab, whatever its tag.
 */
package com.apps.zayn.hafalquran;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Gives each tab an empty view; the visible content comes from the pager pages.
 */
public class TabContentFactory implements TabHost.TabContentFactory {
    private final Context context;

    public TabContentFactory(Context context) {
        this.context = context;
    }

    @Override
    public View createTabContent(String tag) {
        View view = new View(context);
        // Zero minimums keep the placeholder from claiming any space.
        view.setMinimumWidth(0);
        view.setMinimumHeight(0);
        return view;
    }
}
