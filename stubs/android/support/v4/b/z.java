package android.support.v4.b;

/**
 * Stand-in for the support library's FragmentPagerAdapter under its shortened name: the pages
 * a ViewPager shows through the fragment manager it was made with.
 */
public abstract class z {
    public final v fragmentManager;

    public z(v fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The fragment of a page. */
    public abstract q a(int position);

    /** The number of pages. */
    public abstract int b();
}
