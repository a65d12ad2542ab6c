// Stand-in for Realm's generated-proxy contract (Realm is not served); the in-memory store makes no proxies.
package io.realm.internal;

public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
