/*
 * Shows the activity_setting layout with the action bar's up arrow enabled when an action bar
 * exists.
 */
package com.apps.zayn.hafalquran;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {
    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getSupportActionBar may return null, in which case the helper does nothing.
        setupActionBar();
        setContentView(R.layout.activity_setting);
    }

}
