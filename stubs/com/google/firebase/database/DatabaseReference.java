// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not served): reads nodes over the REST API.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(String url) {

        super(url);

    }

}
