package android.support.v7.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Stand-in for the support library's AppCompatDelegate under its shortened name: places content
 * in the activity's own window and gives its platform action bar. The lifecycle steps are ones
 * the platform already takes, so those members do nothing.
 */
public class f {
    private final Activity activity;

    private f(Activity activity) {
        this.activity = activity;
    }

    public static f a(Activity activity, Object callback) {
        return new f(activity);
    }

    public a a() {
        return activity.getActionBar() == null ? null : new a(activity.getActionBar());
    }

    public void b(int layout) {
        activity.getWindow().setContentView(layout);
    }

    public void a(View view) {
        activity.getWindow().setContentView(view);
    }

    public void a(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }

    public void b(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    public MenuInflater b() {
        return new MenuInflater(activity);
    }

    public void f() {
        activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }

    public void h() {
    }

    public void a(Bundle savedInstanceState) {
    }

    public void b(Bundle savedInstanceState) {
    }

    public void e() {
    }

    public void d() {
    }

    public void g() {
    }

    public void a(Configuration configuration) {
    }

    public void a(CharSequence title) {
    }
}
