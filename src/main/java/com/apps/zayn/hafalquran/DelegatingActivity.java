/*
 * Gives a preference screen an AppCompat action bar and AppCompat-styled views by routing content,
 * menu, title and lifecycle calls through one lazily created delegate. Every method reaches the
 * delegate through getDelegate, so it exists by the time any of them runs. In onCreate, the view
 * factory is installed and the delegate created before the superclass builds anything. In the
 * later lifecycle methods, the platform call runs first and the delegate follows.
 */
package com.apps.zayn.hafalquran;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatDelegate;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * PreferenceActivity that forwards its content, menu and lifecycle calls to an AppCompat delegate.
 */
public abstract class DelegatingActivity extends PreferenceActivity
{
    private AppCompatDelegate delegate;

    private AppCompatDelegate getDelegate()
    {
        if (delegate == null) {
            // The delegate is created with no AppCompatCallback.
            delegate = AppCompatDelegate.create(this, null);
        }
        return delegate;
    }

    public ActionBar getSupportActionBar()
    {
        return getDelegate().getSupportActionBar();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params)
    {
        getDelegate().addContentView(view, params);
    }

    @Override
    public MenuInflater getMenuInflater()
    {
        return getDelegate().getMenuInflater();
    }

    @Override
    public void invalidateOptionsMenu()
    {
        getDelegate().invalidateOptionsMenu();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration)
    {
        super.onConfigurationChanged(configuration);
        getDelegate().onConfigurationChanged(configuration);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // installViewFactory has to run before super.onCreate inflates any view; otherwise those
        // views are created without the AppCompat factory.
        getDelegate().installViewFactory();
        getDelegate().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        getDelegate().onDestroy();
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState)
    {
        super.onPostCreate(savedInstanceState);
        getDelegate().onPostCreate(savedInstanceState);
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        getDelegate().onPostResume();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        getDelegate().onStop();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color)
    {
        super.onTitleChanged(title, color);
        // Platform title changes are copied into the delegate so the support action bar title
        // follows them.
        getDelegate().setTitle(title);
    }

    @Override
    public void setContentView(int layout)
    {
        // All three setContentView variants bypass PreferenceActivity's own content handling and
        // place the layout in the delegate's content area.
        getDelegate().setContentView(layout);
    }

    @Override
    public void setContentView(View layout)
    {
        getDelegate().setContentView(layout);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params)
    {
        getDelegate().setContentView(view, params);
    }
}
