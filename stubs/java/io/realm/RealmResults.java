// Stand-in for Realm's RealmResults (Realm is not served): the rows a query matched when it ran.
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final List<E> rows;

    RealmResults(List<E> rows) {
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean deleteAllFromRealm() {
        boolean any = !rows.isEmpty();
        for (E row : rows) {
            if (row.realmStore != null) {
                row.realmStore.remove(row);
            }
        }
        rows.clear();
        return any;
    }
}
