package android.support.v7.app;

import android.app.ActionBar;

/**
 * Stand-in for the support library's ActionBar under its shortened name: hands each call on to
 * the platform's action bar.
 */
public class a {
    private final ActionBar actionBar;

    public a(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void a(boolean homeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
    }

    public void a(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void a(int customViewLayout) {
        actionBar.setCustomView(customViewLayout);
    }

    public void b(int displayOptions) {
        actionBar.setDisplayOptions(displayOptions);
    }

    public void a(float elevation) {
        actionBar.setElevation(elevation);
    }
}
