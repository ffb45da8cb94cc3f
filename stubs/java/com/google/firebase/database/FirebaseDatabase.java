// Stand-in for the Firebase Realtime Database, which here serves only the scanner's licence key:
// like a licence server that cannot be reached, it refuses every read.
package com.google.firebase.database;

/**
 * The database; every reference it gives refuses reads.
 */
public class FirebaseDatabase {

    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
