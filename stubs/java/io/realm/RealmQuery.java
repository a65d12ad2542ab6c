// Stand-in for Realm's RealmQuery (Realm is not served): filters a class's rows by reading the named fields.
package io.realm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private interface Condition {
        boolean test(Object fieldValue);
    }

    private final Realm.Store store;
    private final Class<E> clazz;
    private final List<String> fields = new ArrayList<>();
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm.Store store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return add(fieldName, v -> Objects.equals(v, value));
    }

    public RealmQuery<E> contains(String fieldName, String value) {
        return add(fieldName, v -> v != null && ((String) v).contains(value));
    }

    private RealmQuery<E> add(String fieldName, Condition condition) {
        Realm.field(clazz, fieldName);
        fields.add(fieldName);
        conditions.add(condition);
        return this;
    }

    /**
     * Returns a snapshot of the rows matched now, whereas Realm's results keep updating as the
     * data changes.
     */
    public RealmResults<E> findAll() {
        List<E> matched = new ArrayList<>();
        for (RealmObject row : store.rows(clazz)) {
            if (matches(row)) {
                matched.add(clazz.cast(row));
            }
        }
        return new RealmResults<>(matched);
    }

    // Loaded at once: the store is in memory, so there is nothing to wait for.
    public RealmResults<E> findAllAsync() {
        return findAll();
    }

    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(RealmObject row) {
        for (int i = 0; i < conditions.size(); i++) {
            if (!conditions.get(i).test(Realm.read(row, Realm.field(clazz, fields.get(i))))) {
                return false;
            }
        }
        return true;
    }
}
