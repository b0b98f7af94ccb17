package com.pritera.store.college.db;

/**
 * Holds the one DownloadDao of the process, the store of the offline downloads (getDao,
 * getDownloadDao and getDownloadManager return the same one, under the names the screens use).
 * Realm must be initialised (Realm.init in the Application) before the first use.
 */
public class DownloadComponent {
    private static final DownloadComponent INSTANCE = new DownloadComponent();

    private final DownloadDao dao = new DownloadDao();

    private DownloadComponent() {
    }

    public static DownloadComponent getInstance() {
        return INSTANCE;
    }

    public DownloadDao getDao() {
        return dao;
    }

    public DownloadDao getDownloadDao() {
        return dao;
    }

    public DownloadDao getDownloadManager() {
        return dao;
    }
}
