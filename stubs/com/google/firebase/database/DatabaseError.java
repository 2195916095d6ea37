/*
 * Part of the local stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): why a
 * query could not be answered.
 */
package com.google.firebase.database;

public class DatabaseError {

    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
