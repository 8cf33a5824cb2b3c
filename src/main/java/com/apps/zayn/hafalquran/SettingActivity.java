package com.apps.zayn.hafalquran;

import android.os.Bundle;
import android.support.v7.app.d;

public class SettingActivity extends d {
    private void setupActionBar() {
        android.support.v7.app.a actionBar = g();
        // The guard skips the call when no action bar instance is returned, avoiding a
        // NullPointerException.
        if(actionBar != null) {
            actionBar.a(true);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar();
        setContentView(R.layout.activity_setting);
    }

}
