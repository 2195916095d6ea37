/*
 * Part of the local stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): a
 * location in the JSON tree.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    private boolean synced;

    DatabaseReference(List<String> path) {
        super(path, null, null);
    }

    /** The location one level down, under the given name. */
    public DatabaseReference child(String name) {
        // Unlike Firebase, this neither splits nor checks the name.
        List<String> childPath = new ArrayList<>(path);
        childPath.add(name);
        return new DatabaseReference(childPath);
    }

    /** The data already is local; the flag is only kept. */
    public void keepSynced(boolean keepSynced) {
        synced = keepSynced;
    }
}
