// Stand-in for com.google.firebase.storage.FirebaseStorage (firebase-storage is not served): a bucket is the folder
// <files dir>/firebase-storage/<bucket>/ (the default bucket is "default"); uploads copy files into it.
package com.google.firebase.storage;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage {
    private static final Map<String, FirebaseStorage> instances = new HashMap<>();
    private static FirebaseApp instancesApp;

    private final String bucket;
    final File bucketDir;
    final File metadataDir;

    private FirebaseStorage(FirebaseApp app, String bucket) {
        this.bucket = bucket;
        File filesDir = app.getApplicationContext().getFilesDir();
        this.bucketDir = new File(new File(filesDir, "firebase-storage"), bucket);
        this.metadataDir = new File(new File(filesDir, "firebase-storage-metadata"), bucket);
    }

    public static FirebaseStorage getInstance() {
        return getInstance("gs://default");
    }

    public static synchronized FirebaseStorage getInstance(String url) {
        String bucket = url.startsWith("gs://") ? url.substring(5) : url;
        while (bucket.endsWith("/")) {
            bucket = bucket.substring(0, bucket.length() - 1);
        }
        FirebaseApp app = FirebaseApp.getInstance();
        if (instancesApp != app) {
            instances.clear();
            instancesApp = app;
        }
        FirebaseStorage storage = instances.get(bucket);
        if (storage == null) {
            storage = new FirebaseStorage(app, bucket);
            instances.put(bucket, storage);
        }
        return storage;
    }

    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    public StorageReference getReference(String location) {
        return getReference().child(location);
    }

    String getBucket() {
        return bucket;
    }
}
