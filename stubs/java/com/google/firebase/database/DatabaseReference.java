// Stand-in for the Firebase Realtime Database, which here serves only the scanner's licence key:
// like a licence server that cannot be reached, it refuses every read.
package com.google.firebase.database;

/**
 * A path in the database.
 */
public class DatabaseReference {

    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path + "/" + pathString);
    }

    /**
     * Refuses the read: the listener's onCancelled gets a permission-denied error.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onCancelled(new DatabaseError(DatabaseError.PERMISSION_DENIED,
                "Permission denied: " + path));
    }
}
