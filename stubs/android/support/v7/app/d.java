package android.support.v7.app;

import android.app.ActionBar;
import android.support.v4.b.r;

/**
 * Stand-in for the support library's AppCompatActivity under its shortened name: its action bar
 * is the platform's.
 */
public class d extends r {

    public a g() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new a(actionBar);
    }
}
