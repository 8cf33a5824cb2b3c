package com.google.android.gms.ads;

/**
 * Stand-in for an ad request under its shortened name, with its builder c_2.a: ads are not
 * rebuilt, so it carries nothing.
 */
public class c_2 {

    public static class a {
        public c_2 a() {
            return new c_2();
        }
    }
}
