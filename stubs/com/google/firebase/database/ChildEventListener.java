// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not served): reads nodes over the REST API.
package com.google.firebase.database;

public interface ChildEventListener {

    /**
     * Only two callbacks here, unlike Firebase's interface, which also reports changes, removals
     * and moves.
     */
    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);

}
