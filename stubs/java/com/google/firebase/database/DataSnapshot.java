// Stand-in for the Firebase Realtime Database, which here serves only the scanner's licence key:
// like a licence server that cannot be reached, it refuses every read, so no snapshot is made.
package com.google.firebase.database;

/**
 * The data read from a node.
 */
public abstract class DataSnapshot {

    public abstract <T> T getValue(Class<T> valueType);
}
