// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not served): reads nodes over the REST API.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;

public class Query {

    private final String mUrl;
    private final Set<ChildEventListener> mListeners = new HashSet<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    Query(String url) {

        mUrl = url;

    }

    /**
     * Reads the node once on a new thread and never delivers later changes, whereas Firebase keeps
     * the listener live until it is removed.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {

        mListeners.add(listener);
        new Thread(new Runnable() {
            @Override
            public void run() {
                read(listener);
            }
        }).start();
        return listener;

    }

    public void removeEventListener(ChildEventListener listener) {

        mListeners.remove(listener);

    }

    private void read(final ChildEventListener listener) {

        TreeMap<String, JSONObject> children = new TreeMap<>();
        try {

            HttpURLConnection connection = (HttpURLConnection) new URL(mUrl + ".json").openConnection();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new DatabaseException("HTTP " + connection.getResponseCode() + " for " + mUrl);
            }
            String body = readBody(connection.getInputStream());
            JSONObject node = body.trim().equals("null") ? new JSONObject() : new JSONObject(body);
            Iterator<String> keys = node.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                children.put(key, node.getJSONObject(key));
            }

        } catch (final Exception e) {

            post(listener, new Runnable() {
                @Override
                public void run() {
                    listener.onCancelled(new DatabaseError(e.toString()));
                }
            });
            return;

        }

        String previousKey = null;
        // Uses plain string key order, whereas Firebase sorts integer-like keys first, in numeric
        // order.
        for (final String key : children.keySet()) {

            final JSONObject value = children.get(key);
            final String previousChildName = previousKey;
            post(listener, new Runnable() {
                @Override
                public void run() {
                    listener.onChildAdded(new DataSnapshot(key, value), previousChildName);
                }
            });
            previousKey = key;

        }

    }

    private void post(final ChildEventListener listener, final Runnable delivery) {

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListeners.contains(listener)) delivery.run();
            }
        });

    }

    private static String readBody(InputStream in) throws IOException {

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int count; (count = in.read(buffer)) != -1; ) out.write(buffer, 0, count);
        in.close();
        return out.toString("UTF-8");

    }

}
