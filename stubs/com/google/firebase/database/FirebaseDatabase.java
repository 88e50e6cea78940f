// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not served): reads nodes over the REST API.
package com.google.firebase.database;

public class FirebaseDatabase {

    private static FirebaseDatabase sInstance;

    public static synchronized FirebaseDatabase getInstance() {

        if (sInstance == null) sInstance = new FirebaseDatabase();
        return sInstance;

    }

    /**
     * Ignored; Firebase would enable disk caching.
     */
    public void setPersistenceEnabled(boolean isEnabled) {
    }

    public DatabaseReference getReference() {

        return new DatabaseReference("");

    }

    public DatabaseReference getReferenceFromUrl(String url) {

        return new DatabaseReference(url);

    }

}
