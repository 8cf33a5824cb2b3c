package com.google.firebase.a;

/**
 * Stand-in for the cloud-storage entry point under its shortened name: cloud storage is not
 * rebuilt; it only hands out references by path.
 */
public class a {
    private static final a instance = new a();

    public static a a() {
        return instance;
    }

    public b a(String url) {
        return new b(url);
    }
}
