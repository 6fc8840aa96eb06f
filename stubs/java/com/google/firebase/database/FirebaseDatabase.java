// Stand-in for the Firebase Realtime Database client (firebase-database is not served): the
// database root is the URL in the system property "go.databaseUrl".
package com.google.firebase.database;

public final class FirebaseDatabase {
  private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

  private FirebaseDatabase() {}

  public static FirebaseDatabase getInstance() {
    return INSTANCE;
  }

  public DatabaseReference getReference() {
    return new DatabaseReference();
  }
}
