// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase). A query on the children
// of a path: in key order, or ordered by one child's value and kept inside a closed range of it.
// Listeners are called on the main thread once the tree has been read; the data never changes.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final String orderBy, start, end;
    private final Handler main = new Handler(Looper.getMainLooper());

    Query(FirebaseDatabase database, String path, String orderBy, String start, String end) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.start = start;
        this.end = end;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, start, end);
    }

    public Query startAt(String value) {
        return new Query(database, path, orderBy, value, end);
    }

    public Query endAt(String value) {
        return new Query(database, path, orderBy, start, value);
    }

    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        // Each child is delivered once and no later changes follow, unlike Firebase, which keeps
        // the listener attached and reports every later change until it is removed.
        main.postAtTime(() -> {
            String previousKey = null;
            for (DataSnapshot child : children()) {
                listener.onChildAdded(child, previousKey);
                previousKey = child.getKey();
            }
        }, listener, SystemClock.uptimeMillis());
        return listener;
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        main.postAtTime(() -> listener.onDataChange(new DataSnapshot(new DatabaseReference(database, path), node())),
                listener, SystemClock.uptimeMillis());
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        main.removeCallbacksAndMessages(listener);
    }

    public void removeEventListener(ValueEventListener listener) {
        main.removeCallbacksAndMessages(listener);
    }

    private Object node() {
        Object node = database.root;
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
            }
        }
        return node;
    }

    /** The key, or with orderByChild that child's value as text; null where the child has none. */
    private String orderValue(DataSnapshot snapshot) {
        if (orderBy == null) {
            return snapshot.getKey();
        }
        Object value = snapshot.value instanceof JSONObject ? ((JSONObject) snapshot.value).opt(orderBy) : null;
        return value == null ? null : String.valueOf(value);
    }

    List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        Object node = node();
        if (node instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) node).keys(); keys.hasNext(); ) {
                String key = keys.next();
                DataSnapshot child = new DataSnapshot(new DatabaseReference(database, path + "/" + key), ((JSONObject) node).opt(key));
                String value = orderValue(child);
                // All values are compared as strings here, so "10" sorts before "9", unlike
                // Firebase, which orders numbers numerically and ahead of strings.
                if ((start == null || value != null && value.compareTo(start) >= 0)
                        && (end == null || value != null && value.compareTo(end) <= 0)) {
                    children.add(child);
                }
            }
        }
        children.sort(Comparator.comparing(this::orderValue, Comparator.nullsFirst(Comparator.<String>naturalOrder()))
                .thenComparing(DataSnapshot::getKey));
        return children;
    }
}
