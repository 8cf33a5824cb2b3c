package com.google.firebase.storage;

/**
 * Stand-in for the cloud-storage entry point: cloud storage is not rebuilt; it only hands out
 * references by path.
 */
public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    /**
     * Unchecked; the real method rejects invalid URLs.
     */
    public StorageReference getReferenceFromUrl(String url) {
        return new StorageReference(url);
    }
}
