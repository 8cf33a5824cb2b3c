package android.support.v4.b;

import android.app.Activity;

/**
 * Stand-in for the support library's FragmentActivity under its shortened name: a platform
 * Activity whose fragments live in the platform's fragment manager.
 */
public class r extends Activity {

    public v e() {
        return new v(getFragmentManager());
    }
}
