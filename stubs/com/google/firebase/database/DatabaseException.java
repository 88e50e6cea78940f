// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not served): reads nodes over the REST API.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {

    DatabaseException(String message) {

        super(message);

    }

}
