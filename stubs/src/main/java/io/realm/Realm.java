// Stand-in for the Realm database library (io.realm:realm-android-library; its native core runs on Android devices only).
package io.realm;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * The default database of the app: objects of each model class kept in memory and written, after
 * every write transaction, to the file default.realm in the app's files folder (read back when the
 * first instance is opened). Objects are stored as copies; model classes must be Serializable.
 * <pre>
 * Realm.init(context);
 * Realm realm = Realm.getDefaultInstance();
 * realm.executeTransaction(r -&gt; r.copyToRealm(info));
 * RealmResults&lt;DownloadInfo&gt; all = realm.where(DownloadInfo.class).findAll();
 * realm.close();
 * </pre>
 */
public class Realm implements Closeable {
    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static File defaultFile;

    private final RealmStore store;
    private boolean inTransaction;
    private boolean closed;

    private Realm(RealmStore store) {
        this.store = store;
    }

    /** A block of writes run as one transaction. */
    public interface Transaction {
        void execute(Realm realm);
    }

    /** Must run (once, in the Application) before getDefaultInstance. */
    public static synchronized void init(Context context) {
        defaultFile = new File(context.getFilesDir(), "default.realm");
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultFile == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        RealmStore store = STORES.get(defaultFile.getPath());
        if (store == null) {
            store = new RealmStore(defaultFile);
            STORES.put(defaultFile.getPath(), store);
        }
        return new Realm(store);
    }

    public void beginTransaction() {
        checkOpen();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkTransaction();
        inTransaction = false;
        store.save();
    }

    public void cancelTransaction() {
        checkTransaction();
        inTransaction = false;
        store.reload();
    }

    /** Runs the block in a transaction; a failing block leaves the stored objects as they were. */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (RuntimeException e) {
            if (inTransaction) {
                cancelTransaction();
            }
            throw e;
        }
    }

    /** Stores a copy of the object and returns the stored one. */
    public <E extends RealmObject> E copyToRealm(E object) {
        checkTransaction();
        return store.add(object);
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        checkOpen();
        return new RealmQuery<>(this, store, clazz);
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public void close() {
        if (inTransaction) {
            cancelTransaction();
        }
        closed = true;
    }

    void checkOpen() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    void checkTransaction() {
        checkOpen();
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }
}
