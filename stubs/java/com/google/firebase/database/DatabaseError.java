// Stand-in for the Firebase Realtime Database, which here serves only the scanner's licence key:
// like a licence server that cannot be reached, it refuses every read.
package com.google.firebase.database;

/**
 * Why a read failed.
 */
public class DatabaseError {

    public static final int PERMISSION_DENIED = -3;

    private final int code;
    private final String message;

    DatabaseError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
