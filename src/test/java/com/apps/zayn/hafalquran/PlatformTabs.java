/*
 * Two shadows with no method bodies are registered for TabHost and TabHost.TabSpec, so neither
 * class has any of its own methods replaced.
 */
package com.apps.zayn.hafalquran;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own TabHost shadow keeps tabs in a list and never adds their indicators to the
 * TabWidget. These empty shadows take its place, so the platform's TabHost code runs as on a
 * device (named in robolectric.properties).
 */
public class PlatformTabs {

    /**
     * Extending ShadowViewGroup keeps the view-group shadow behaviour for the host but adds no
     * TabHost overrides.
     */
    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
