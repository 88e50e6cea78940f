// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not served): reads nodes over the REST API.
package com.google.firebase.database;

public class DatabaseError {

    private final String mMessage;

    DatabaseError(String message) {

        mMessage = message;

    }

    public DatabaseException toException() {

        return new DatabaseException(mMessage);

    }

}
