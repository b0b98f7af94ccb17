package com.pritera.store.college.cache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * Keeps downloaded lesson files unplayable outside the app. A finished download is cached: it is
 * registered and stored locked. A locked file has its first bytes scrambled (so its header is
 * unreadable); the player unlocks it before playing and locks it again when the screen stops.
 * Scrambling twice gives the original bytes back. The state of a file is kept beside it, in
 * "&lt;file&gt;.cache" ("locked" or "unlocked"). Lock and unlock change the file, so callers run
 * them off the main thread.
 */
public class CourseCacheManager {
    private static final CourseCacheManager INSTANCE = new CourseCacheManager();
    private static final int SCRAMBLED_BYTES = 1024;
    private static final byte KEY = 0x5A;
    private static final String LOCKED = "locked";
    private static final String UNLOCKED = "unlocked";

    private CourseCacheManager() {
    }

    public static CourseCacheManager getInstance() {
        return INSTANCE;
    }

    /** Whether the file went through cache (whether locked now or not). */
    public synchronized boolean isCached(String path) {
        return marker(path).isFile();
    }

    /** Registers a finished download and stores it locked. */
    public synchronized void cache(String path) {
        if (!isCached(path)) {
            setState(path, UNLOCKED);
        }
        lock(path);
    }

    public synchronized boolean isLocked(String path) {
        return LOCKED.equals(state(path));
    }

    public synchronized void lock(String path) {
        if (!isLocked(path) && scramble(path)) {
            setState(path, LOCKED);
            if (!isLocked(path)) {
                scramble(path);
            }
        }
    }

    public synchronized void unlock(String path) {
        if (isLocked(path) && scramble(path)) {
            setState(path, UNLOCKED);
            if (isLocked(path)) {
                scramble(path);
            }
        }
    }

    private static File marker(String path) {
        return new File(path + ".cache");
    }

    private static String state(String path) {
        File marker = marker(path);
        if (!marker.isFile()) {
            return null;
        }
        try {
            return new String(java.nio.file.Files.readAllBytes(marker.toPath()), StandardCharsets.UTF_8).trim();
        } catch (IOException e) {
            return null;
        }
    }

    private static void setState(String path, String state) {
        try (FileOutputStream out = new FileOutputStream(marker(path))) {
            out.write(state.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            // the state stays as it was
        }
    }

    /** XORs the first bytes of the file with the key; false when the file cannot be changed. */
    private static boolean scramble(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
            byte[] head = new byte[(int) Math.min(SCRAMBLED_BYTES, raf.length())];
            raf.readFully(head);
            for (int i = 0; i < head.length; i++) {
                head[i] ^= KEY;
            }
            raf.seek(0);
            raf.write(head);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
