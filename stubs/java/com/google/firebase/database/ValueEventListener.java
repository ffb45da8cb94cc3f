// Stand-in for the Firebase Realtime Database, which here serves only the scanner's licence key:
// like a licence server that cannot be reached, it refuses every read.
package com.google.firebase.database;

/**
 * Told the result of a read.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
