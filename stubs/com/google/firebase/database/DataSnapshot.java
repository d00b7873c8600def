// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database is not served): an immutable copy of the
// value at a DatabaseReference. getValue() gives Map / List / String / Long / Double / Boolean as the library does;
// getValue(Class) converts a leaf to the asked type or maps a node onto the class (through Gson).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    public String getKey() {
        return ref.getKey();
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), FirebaseDatabase.nodeAt(value, FirebaseDatabase.parsePath(path)));
    }

    public boolean hasChild(String path) {
        return FirebaseDatabase.nodeAt(value, FirebaseDatabase.parsePath(path)) != null;
    }

    public boolean hasChildren() {
        return value instanceof Map && !((Map<?, ?>) value).isEmpty();
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(ref.child((String) entry.getKey()), entry.getValue()));
            }
        }
        return children;
    }

    public Object getValue() {
        return plain(value);
    }

    @SuppressWarnings("unchecked")
    public <T> T getValue(Class<T> valueType) {
        Object plain = plain(value);
        if (plain == null) {
            return null;
        }
        if (valueType == Object.class || valueType.isInstance(plain)) {
            return (T) plain;
        }
        if (plain instanceof Number) {
            Number number = (Number) plain;
            if (valueType == Long.class || valueType == long.class) {
                return (T) Long.valueOf(number.longValue());
            } else if (valueType == Integer.class || valueType == int.class) {
                return (T) Integer.valueOf(number.intValue());
            } else if (valueType == Double.class || valueType == double.class) {
                return (T) Double.valueOf(number.doubleValue());
            } else if (valueType == Float.class || valueType == float.class) {
                return (T) Float.valueOf(number.floatValue());
            } else if (valueType == Short.class || valueType == short.class) {
                return (T) Short.valueOf(number.shortValue());
            } else if (valueType == Byte.class || valueType == byte.class) {
                return (T) Byte.valueOf(number.byteValue());
            }
        }
        if (valueType == Boolean.class || valueType == boolean.class || valueType == String.class || Number.class.isAssignableFrom(valueType)) {
            throw new DatabaseException("Failed to convert value of type " + plain.getClass().getName() + " to " + valueType.getSimpleName());
        }
        try {
            return FirebaseDatabase.GSON.fromJson(FirebaseDatabase.GSON.toJsonTree(plain), valueType);
        } catch (RuntimeException e) {
            throw new DatabaseException("Failed to convert value at " + ref + " to " + valueType.getName(), e);
        }
    }

    // A node whose keys are indexes 0..n (at least half of them present) reads back as a List, as in the library.
    private static Object plain(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        Map<?, ?> map = (Map<?, ?>) node;
        int max = -1;
        boolean indexed = true;
        for (Object key : map.keySet()) {
            Integer index = FirebaseDatabase.asIndex((String) key);
            if (index == null || index < 0) {
                indexed = false;
                break;
            }
            max = Math.max(max, index);
        }
        if (indexed && max >= 0 && max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(plain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<?, ?> entry : map.entrySet()) {
            result.put((String) entry.getKey(), plain(entry.getValue()));
        }
        return result;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + plain(value) + " }";
    }
}
