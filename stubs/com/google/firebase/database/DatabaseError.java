// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase). A read that failed on
// the server; this stand-in reads the whole tree up front and throws instead, so it makes none.
package com.google.firebase.database;

public class DatabaseError {

    public DatabaseException toException() {
        return new DatabaseException("The database read failed", null);
    }
}
