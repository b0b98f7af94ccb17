// Stand-in for the Realm database library (io.realm:realm-android-library; its native core runs on Android devices only).
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A query over the stored objects of one model class; conditions name the model's fields.
 */
public class RealmQuery<E extends RealmObject> {
    private final Realm realm;
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Object[]> conditions = new ArrayList<>();

    RealmQuery(Realm realm, RealmStore store, Class<E> clazz) {
        this.realm = realm;
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        field(fieldName);
        conditions.add(new Object[]{fieldName, value});
        return this;
    }

    /** The matching objects, in the order they were stored. */
    @SuppressWarnings("unchecked")
    public RealmResults<E> findAll() {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        for (Object o : store.all(clazz)) {
            if (matches(o)) {
                found.add((E) o);
            }
        }
        return new RealmResults<>(realm, store, found);
    }

    /** The first matching object, or null. */
    public E findFirst() {
        RealmResults<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private boolean matches(Object o) {
        for (Object[] condition : conditions) {
            try {
                if (!Objects.equals(field((String) condition[0]).get(o), condition[1])) {
                    return false;
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    private Field field(String name) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException ignored) {
            }
        }
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + clazz.getSimpleName());
    }
}
