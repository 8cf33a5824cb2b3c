package com.google.firebase.storage;

/**
 * Stand-in for a cloud-storage reference: a path, nothing is fetched.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String child) {
        // No slash normalization, unlike Firebase.
        return new StorageReference(path + "/" + child);
    }
}
