package android.support.v4.b;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's FragmentManager under its shortened name: carries the
 * platform's fragment manager to the pager adapter.
 */
public class v {
    public final FragmentManager manager;

    public v(FragmentManager manager) {
        this.manager = manager;
    }
}
