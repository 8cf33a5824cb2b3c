package com.apps.zayn.hafalquran;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * PreferenceActivity that forwards its content, menu and lifecycle calls to an AppCompat delegate.
 */
public abstract class DelegatingActivity extends PreferenceActivity
{
    private android.support.v7.app.f delegate;

    /**
     * Created on first use and then reused, so every forwarded call reaches the same delegate for
     * this activity's lifetime.
     */
    private android.support.v7.app.f getDelegate()
    {
        if (delegate == null) {
            delegate = android.support.v7.app.f.a(this, null);
        }
        return delegate;
    }

    public android.support.v7.app.a getSupportActionBar()
    {
        return getDelegate().a();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params)
    {
        getDelegate().b(view, params);
    }

    @Override
    public MenuInflater getMenuInflater()
    {
        return getDelegate().b();
    }

    @Override
    public void invalidateOptionsMenu()
    {
        getDelegate().f();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        getDelegate().a(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Both delegate calls run before super.onCreate; keep this order when adding setup here.
        getDelegate().h();
        getDelegate().a(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        // Teardown and state calls run after super, the reverse of the setup order in onCreate.
        super.onDestroy();
        getDelegate().g();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        getDelegate().b(savedInstanceState);
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        getDelegate().e();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        getDelegate().d();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color)
    {
        super.onTitleChanged(title, color);
        getDelegate().a(title);
    }

    /**
     * super is never called in these overloads, so content is placed only through the delegate.
     */
    @Override
    public void setContentView(int layout)
    {
        getDelegate().b(layout);
    }

    @Override
    public void setContentView(View layout)
    {
        getDelegate().a(layout);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        getDelegate().a(view, params);
    }
}
