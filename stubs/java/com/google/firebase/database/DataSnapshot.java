// Stand-in for the Firebase Realtime Database client's DataSnapshot: the value tree as nested
// Map/List/String/Long/Double/Boolean, null for an empty database.
package com.google.firebase.database;

public class DataSnapshot {
  private final Object value;

  DataSnapshot(Object value) {
    this.value = value;
  }

  public Object getValue() {
    return value;
  }
}
