/*
 * Hands out Firebase database references: the root of the default database, and the websites node
 * whose full URL is read from a string resource.
 */
package com.example.onlinewebsites.network;

import com.example.onlinewebsites.App;
import com.example.onlinewebsites.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class FirebaseUtil {

    public static DatabaseReference getBaseRef() {

        return FirebaseDatabase.getInstance().getReference();

    }

    public static DatabaseReference getWebsitesRef() {

        // Depends on App.onCreate having stored the context.
        String URL = App.getAppContext().getString(R.string.firebase_database_node_url);
        return FirebaseDatabase.getInstance().getReferenceFromUrl(URL);
    }

}
