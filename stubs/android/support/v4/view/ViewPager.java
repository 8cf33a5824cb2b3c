package android.support.v4.view;

import android.content.Context;
import android.support.v4.b.z;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the support library's ViewPager: shows the current page's fragment in this view
 * through the adapter's fragment manager, and reports the page at rest to the listener once laid
 * out and on each change, as the real pager does when a scroll settles. There is no swiping.
 */
public class ViewPager extends FrameLayout {

    /** OnPageChangeListener under its shortened name. */
    public interface f {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void b(int position);

        void a_(int state);
    }

    private z adapter;
    private f listener;
    private int currentItem;
    private boolean laidOut;

    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(z adapter) {
        this.adapter = adapter;
        showPage();
    }

    public void setOnPageChangeListener(f listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || item == currentItem || item < 0 || item >= adapter.b()) {
            return;
        }
        currentItem = item;
        showPage();
        if (listener != null) {
            listener.b(item);
        }
        reportSettled();
    }

    private void showPage() {
        if (adapter.b() == 0) {
            return;
        }
        adapter.fragmentManager.manager.beginTransaction()
                .replace(getId(), adapter.a(currentItem)).commitAllowingStateLoss();
        adapter.fragmentManager.manager.executePendingTransactions();
    }

    private void reportSettled() {
        if (listener != null && laidOut) {
            listener.a(currentItem, 0f, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!laidOut) {
            laidOut = true;
            post(new Runnable() {
                @Override
                public void run() {
                    reportSettled();
                }
            });
        }
    }
}
