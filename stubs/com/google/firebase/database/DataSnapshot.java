// Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database, not served): reads nodes over the REST API.
package com.google.firebase.database;

import org.json.JSONObject;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class DataSnapshot {

    private final String mKey;
    private final JSONObject mValue;

    DataSnapshot(String key, JSONObject value) {

        mKey = key;
        mValue = value;

    }

    public String getKey() {

        return mKey;

    }

    /**
     * Sets each declared field by name, private ones included, and converts only to String.
     * Firebase maps through public fields and setters.
     */
    public <T> T getValue(Class<T> valueType) {

        try {

            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T model = constructor.newInstance();
            for (Field field : valueType.getDeclaredFields()) {

                Object child = mValue.opt(field.getName());
                if (Modifier.isStatic(field.getModifiers()) || child == null || child == JSONObject.NULL) continue;
                field.setAccessible(true);
                field.set(model, field.getType() == String.class ? child.toString() : child);

            }
            return model;

        } catch (ReflectiveOperationException | IllegalArgumentException e) {

            throw new DatabaseException("Could not map " + mKey + " onto " + valueType.getName() + ": " + e);

        }

    }

}
