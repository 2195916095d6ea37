/*
 * Part of the local stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): the
 * callback that a query's result or failure is delivered to.
 */
package com.google.firebase.database;

public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
