// Stand-in for Firebase Realtime Database: a path in the (unconnected) database.
package com.google.firebase.database;

public final class DatabaseReference {
    public final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String name) {
        return new DatabaseReference(path + "/" + name);
    }
}
