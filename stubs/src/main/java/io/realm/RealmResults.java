// Stand-in for the Realm database library (io.realm:realm-android-library; its native core runs on Android devices only).
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * The result of a query: the objects that matched when it ran (a snapshot, so the stored objects
 * may be deleted while it is iterated).
 */
public class RealmResults<E extends RealmObject> extends AbstractList<E> {
    private final Realm realm;
    private final RealmStore store;
    private final List<E> objects;

    RealmResults(Realm realm, RealmStore store, List<E> objects) {
        this.realm = realm;
        this.store = store;
        this.objects = objects;
    }

    @Override
    public E get(int index) {
        return objects.get(index);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /** Deletes these objects from the database; must run in a write transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkTransaction();
        for (E object : objects) {
            store.remove(object);
        }
        boolean any = !objects.isEmpty();
        objects.clear();
        return any;
    }
}
