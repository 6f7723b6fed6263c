// Stand-in for the Firebase Realtime Database client (see FirebaseDatabase): the value at a path.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Iterator;

public class DataSnapshot {

    private final DatabaseReference ref;
    final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public String getKey() {
        return ref.path.substring(ref.path.lastIndexOf('/') + 1);
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** Makes the object with its no-argument constructor and sets each key through its setter. */
    public <T> T getValue(Class<T> valueType) {
        try {
            T object = valueType.newInstance();
            JSONObject json = (JSONObject) value;
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                        method.invoke(object, json.get(key));
                    }
                }
            }
            return object;
        } catch (Exception e) {
            throw new DatabaseException("Can't convert " + value + " to " + valueType.getName(), e);
        }
    }
}
