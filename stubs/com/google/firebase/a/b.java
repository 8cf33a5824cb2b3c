package com.google.firebase.a;

/**
 * Stand-in for a cloud-storage reference under its shortened name: a path, nothing is fetched.
 */
public class b {
    private final String path;

    b(String path) {
        this.path = path;
    }

    public b a(String child) {
        return new b(path + "/" + child);
    }
}
