/*
 * Local stand-in for the Firebase Realtime Database SDK and its server, which can't be had here.
 * The database is one JSON document in the shape of a Realtime Database export, read from the file
 * that the system property firebase.database.file names (by default the sample in stubs/).
 */
package com.google.firebase.database;

import java.util.Collections;

public class FirebaseDatabase {

    static final String FILE_PROPERTY = "firebase.database.file";
    static final String SAMPLE_FILE = "stubs/firebase-database.json";

    private static FirebaseDatabase instance;

    private boolean persistenceEnabled;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** The data already is local; the flag is only kept. */
    public void setPersistenceEnabled(boolean enabled) {
        // Firebase throws if this comes after first use; here it never does.
        persistenceEnabled = enabled;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(Collections.<String>emptyList());
    }
}
