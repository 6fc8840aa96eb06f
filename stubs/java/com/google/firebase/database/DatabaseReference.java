// Stand-in for the Firebase Realtime Database client's reference to the database root: a single
// read GETs <go.databaseUrl>/.json (the database's REST form) off the main thread and hands the
// tree, or an error, to the listener on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class DatabaseReference {
  private static final OkHttpClient CLIENT = new OkHttpClient();

  DatabaseReference() {}

  /**
   * Each call makes a fresh HTTP read of the whole tree, with no cache or kept connection, and any
   * network or HTTP failure goes to onCancelled. The real client keeps waiting while offline and
   * cancels only when the server refuses the read.
   */
  public void addListenerForSingleValueEvent(final ValueEventListener listener) {
    final Handler main = new Handler(Looper.getMainLooper());
    final Request request;
    try {
      String root = String.valueOf(System.getProperty("go.databaseUrl"));
      request = new Request.Builder().url(root.replaceAll("/+$", "") + "/.json").build();
    } catch (IllegalArgumentException e) {
      main.post(() -> listener.onCancelled(new DatabaseError(e.getMessage())));
      return;
    }
    CLIENT.newCall(request).enqueue(new Callback() {
      @Override
      public void onFailure(Call call, IOException e) {
        main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
      }

      @Override
      public void onResponse(Call call, Response response) {
        try (Response r = response) {
          if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
          Object value = toValue(new JSONTokener(r.body().string()).nextValue());
          main.post(() -> listener.onDataChange(new DataSnapshot(value)));
        } catch (IOException | JSONException e) {
          main.post(() -> listener.onCancelled(new DatabaseError(e.toString())));
        }
      }
    });
  }

  // JSON to the client's value tree: objects become Maps, arrays Lists, whole numbers Longs.
  private static Object toValue(Object json) throws JSONException {
    if (json instanceof JSONObject) {
      JSONObject object = (JSONObject) json;
      Map<String, Object> map = new LinkedHashMap<>();
      for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
        String key = keys.next();
        map.put(key, toValue(object.get(key)));
      }
      return map;
    }
    if (json instanceof JSONArray) {
      JSONArray array = (JSONArray) json;
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < array.length(); i++) list.add(toValue(array.get(i)));
      return list;
    }
    if (json instanceof Integer) return ((Integer) json).longValue();
    return json == JSONObject.NULL ? null : json;
  }
}
