/*
 * Part of the local stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): reads
 * the database file afresh for each listener, goes down the path and keeps the children that the
 * orderByChild/equalTo filter selects. A removed listener gets no delivery that is still pending.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class Query {

    private static final Set<ValueEventListener> listening = new HashSet<>();

    final List<String> path;
    private final String orderByKey;
    private final String equalToValue;

    Query(List<String> path, String orderByKey, String equalToValue) {
        this.path = path;
        this.orderByKey = orderByKey;
        this.equalToValue = equalToValue;
    }

    public Query orderByChild(String key) {
        return new Query(path, key, equalToValue);
    }

    public Query equalTo(String value) {
        return new Query(path, orderByKey, value);
    }

    /**
     * Delivers one snapshot of the result, or the reason it can't be had, on the main thread. The
     * app writes nothing, so no later change follows.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        listening.add(listener);
        try {
            // The file is read on the calling thread; Firebase does its loading off the main
            // thread.
            final DataSnapshot snapshot = new DataSnapshot(select(read()));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listening.contains(listener)) {
                        listener.onDataChange(snapshot);
                    }
                }
            });
        } catch (IOException | JSONException e) {
            final DatabaseError error = new DatabaseError("Can't read the database file: " + e);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (listening.contains(listener)) {
                        listener.onCancelled(error);
                    }
                }
            });
        }
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listening.remove(listener);
    }

    private Object read() throws IOException, JSONException {
        String file = System.getProperty(FirebaseDatabase.FILE_PROPERTY, FirebaseDatabase.SAMPLE_FILE);
        Object node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        for (String name : path) {
            node = node instanceof JSONObject ? ((JSONObject) node).opt(name) : null;
        }
        return node;
    }

    private Object select(Object node) throws JSONException {
        // orderByChild without equalTo does not reorder here; Firebase orders the children by that
        // value.
        if (orderByKey == null || equalToValue == null || !(node instanceof JSONObject)) {
            return node;
        }
        JSONObject children = (JSONObject) node;
        JSONObject selected = new JSONObject();
        for (Iterator<String> keys = children.keys(); keys.hasNext(); ) {
            String key = keys.next();
            JSONObject child = children.optJSONObject(key);
            if (child != null && equalToValue.equals(child.opt(orderByKey))) {
                selected.put(key, child);
            }
        }
        return selected;
    }
}
