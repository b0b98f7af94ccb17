// Stand-in for the Realm database library (io.realm:realm-android-library; its native core runs on Android devices only).
package io.realm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The objects of one database file, by model class name, in the order they were stored.
 */
class RealmStore {
    private final File file;
    private LinkedHashMap<String, ArrayList<Object>> objects = new LinkedHashMap<>();

    RealmStore(File file) {
        this.file = file;
        reload();
    }

    synchronized <E> E add(E object) {
        if (!(object instanceof Serializable)) {
            throw new IllegalArgumentException(object.getClass().getName() + " must be Serializable to be stored");
        }
        // copyToRealm hands back this deserialized copy, a plain unmanaged object, whereas Realm
        // returns a managed proxy whose later field changes are written through to the database.
        E copy = copy(object);
        list(object.getClass().getName()).add(copy);
        return copy;
    }

    synchronized List<Object> all(Class<?> clazz) {
        return new ArrayList<>(list(clazz.getName()));
    }

    synchronized void remove(Object object) {
        list(object.getClass().getName()).remove(object);
    }

    private ArrayList<Object> list(String className) {
        ArrayList<Object> list = objects.get(className);
        if (list == null) {
            list = new ArrayList<>();
            objects.put(className, list);
        }
        return list;
    }

    /** Writes every stored object to the file. */
    synchronized void save() {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file))) {
            out.writeObject(objects);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
    }

    /** Reads the objects back from the file (none when there is no file yet). */
    @SuppressWarnings("unchecked")
    synchronized void reload() {
        if (!file.isFile()) {
            objects = new LinkedHashMap<>();
            return;
        }
        // This reads only a Java serialization stream; a default.realm written by the real Realm
        // library is in its own format, so reading such a file ends in the IllegalStateException
        // below.
        try (ObjectInputStream in = new LoaderObjectInputStream(new FileInputStream(file))) {
            objects = (LinkedHashMap<String, ArrayList<Object>>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
                out.writeObject(object);
            }
            try (ObjectInputStream in = new LoaderObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
                return (E) in.readObject();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("cannot copy " + object, e);
        }
    }

    /** Resolves the model classes through the class loader that loaded the stand-in. */
    private static class LoaderObjectInputStream extends ObjectInputStream {
        LoaderObjectInputStream(java.io.InputStream in) throws IOException {
            super(in);
        }

        @Override
        protected Class<?> resolveClass(java.io.ObjectStreamClass desc) throws IOException, ClassNotFoundException {
            try {
                return Class.forName(desc.getName(), false, RealmStore.class.getClassLoader());
            } catch (ClassNotFoundException e) {
                return super.resolveClass(desc);
            }
        }
    }
}
