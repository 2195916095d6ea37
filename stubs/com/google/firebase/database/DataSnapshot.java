/*
 * Part of the local stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): the
 * data at one location, with its children in key order.
 */
package com.google.firebase.database;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            List<String> keys = new ArrayList<>();
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                keys.add(it.next());
            }
            // Keys sort as plain strings here; Firebase puts integer-like keys first, in numeric
            // order.
            Collections.sort(keys);
            for (String key : keys) {
                children.add(new DataSnapshot(object.opt(key)));
            }
        }
        return children;
    }

    /**
     * A new instance made with the no-argument constructor and filled through the setters named
     * after the keys ("UniCity" through setUniCity).
     */
    public <T> T getValue(Class<T> valueType) {
        // An empty snapshot throws here; Firebase's getValue returns null.
        JSONObject object = (JSONObject) value;
        try {
            T result = valueType.getConstructor().newInstance();
            for (Method method : valueType.getMethods()) {
                String name = method.getName();
                if (name.startsWith("set") && method.getParameterTypes().length == 1
                        && object.has(name.substring(3))) {
                    method.invoke(result, object.get(name.substring(3)));
                }
            }
            return result;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("Can't convert the data to " + valueType.getName(), e);
        }
    }
}
