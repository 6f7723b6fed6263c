// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): a path in the tree.
package com.google.firebase.database;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null, null);
    }
}
