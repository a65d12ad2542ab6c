// Stand-in for Realm (not served): in-memory store, one per configuration name, thread-safe; rows are the stored model objects.
package io.realm;

import android.content.Context;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {
    private static final Map<String, Store> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();
    private static RealmConfiguration defaultConfiguration;

    private final Store store;

    static final class Store {
        private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

        synchronized List<RealmObject> rows(Class<?> clazz) {
            List<RealmObject> table = tables.get(clazz);
            return table == null ? new ArrayList<>() : new ArrayList<>(table);
        }

        synchronized void remove(RealmObject row) {
            List<RealmObject> table = tables.get(row.getClass());
            if (table != null) {
                table.remove(row);
            }
            // A deleted row stays this store's, as in Realm: copying it in again adds nothing.
        }

        synchronized <E extends RealmObject> E put(E object, boolean update) {
            if (object.realmStore == this) {
                return object;
            }
            List<RealmObject> table = tables.get(object.getClass());
            if (table == null) {
                table = new ArrayList<>();
                tables.put(object.getClass(), table);
            }
            Field key = primaryKey(object.getClass());
            if (key != null) {
                for (RealmObject row : table) {
                    if (Objects.equals(read(row, key), read(object, key))) {
                        if (!update) {
                            throw new RealmException("Primary key value already exists: " + read(object, key));
                        }
                        copyFields(object, row);
                        return (E) row;
                    }
                }
            }
            E row = newInstance(object);
            copyFields(object, row);
            row.realmStore = this;
            table.add(row);
            // Callers get the stored row itself, so changing it alters the store at once and
            // outside any transaction, which Realm refuses with an IllegalStateException.
            return row;
        }
    }

    private Realm(Store store) {
        this.store = store;
    }

    /**
     * The context is ignored here, whereas Realm itself reads it to locate its files.
     */
    public static synchronized void init(Context context) {
        if (defaultConfiguration == null) {
            defaultConfiguration = new RealmConfiguration.Builder().build();
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration;
        synchronized (Realm.class) {
            configuration = defaultConfiguration;
        }
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        synchronized (STORES) {
            Store store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new Store();
                STORES.put(configuration.getRealmFileName(), store);
            }
            // Each call makes a fresh handle over the shared store, and none needs closing, unlike
            // Realm, which caches instances per thread and counts close() calls.
            return new Realm(store);
        }
    }

    // Each change reaches the store at once (no rollback), so a transaction only brackets the writes.
    public void beginTransaction() {
    }

    public void commitTransaction() {
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(store, clazz);
    }

    /**
     * No open transaction is needed here, whereas Realm throws IllegalStateException for a write
     * outside one.
     */
    public <E extends RealmObject> E copyToRealm(E object) {
        return store.put(object, false);
    }

    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        return store.put(object, true);
    }

    public <E extends RealmObject> List<E> copyToRealm(Iterable<E> objects) {
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            copies.add(copyToRealm(object));
        }
        return copies;
    }

    // Detached copies: changing them leaves the store as it is.
    public <E extends RealmObject> List<E> copyFromRealm(Iterable<E> objects) {
        // Unmanaged objects are copied too, whereas Realm throws IllegalArgumentException for
        // them.
        List<E> copies = new ArrayList<>();
        for (E object : objects) {
            E copy = newInstance(object);
            copyFields(object, copy);
            copies.add(copy);
        }
        return copies;
    }

    static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != RealmObject.class && c != null; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        int mod = f.getModifiers();
                        if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !f.isAnnotationPresent(Ignore.class)) {
                            f.setAccessible(true);
                            fields.add(f);
                        }
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }

    static Field field(Class<?> clazz, String name) {
        for (Field f : fields(clazz)) {
            if (f.getName().equals(name)) {
                return f;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field f : fields(clazz)) {
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                return f;
            }
        }
        return null;
    }

    static Object read(Object row, Field field) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static void copyFields(Object from, Object to) {
        try {
            for (Field f : fields(from.getClass())) {
                f.set(to, f.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new RealmException(e.toString());
        }
    }

    private static <E> E newInstance(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            return (E) constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Could not create an instance of " + object.getClass().getName() + ": " + e);
        }
    }
}
