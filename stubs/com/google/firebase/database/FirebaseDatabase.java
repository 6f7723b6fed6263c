// Stand-in for the Firebase Realtime Database client, whose server can't be had here. It holds the
// database as a JSON tree read from the file that the system property firebase.database.file
// names, and answers queries on it locally (see Query).
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.file.Files;
import java.nio.file.Paths;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;
    final JSONObject root;

    private FirebaseDatabase(JSONObject root) {
        this.root = root;
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            String file = System.getProperty("firebase.database.file");
            try {
                instance = new FirebaseDatabase(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), "UTF-8")));
            } catch (Exception e) {
                throw new DatabaseException("Can't read the database file " + file, e);
            }
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }
}
