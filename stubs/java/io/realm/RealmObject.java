// Stand-in for Realm's RealmObject (Realm is not served): a stored instance is the row itself.
package io.realm;

public abstract class RealmObject {
    transient Realm.Store realmStore;

    public final void deleteFromRealm() {
        if (realmStore == null) {
            throw new IllegalStateException("Object not managed by Realm, so it cannot be removed.");
        }
        realmStore.remove(this);
    }
}
