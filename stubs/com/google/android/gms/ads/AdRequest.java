/*
 * Builder.build returns an empty request here, unlike the real one, which carries options.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for an ad request: ads are not rebuilt, so it carries nothing.
 */
public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
