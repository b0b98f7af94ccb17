// Stand-in for the arouter-register Gradle plugin (com.alibaba:arouter-register; a Gradle build step, not usable in this Maven build).
package com.alibaba.android.arouter.register;

import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * At build time the plugin finds the generated route tables (com.alibaba.android.arouter.routes:
 * ARouter$$Root$$*, ARouter$$Providers$$*, ARouter$$Interceptors$$*) and compiles a
 * LogisticsCenter.register(className) call for each into ARouter's start-up, so ARouter.init need
 * not scan the APK's dex files. This stand-in finds the same classes on the class path (folders and
 * jars) and hands each to the same LogisticsCenter.register. Run it before ARouter.init. On a device
 * the class path lists no class files, so it registers nothing and ARouter.init scans the dex files
 * as usual.
 */
public final class RouteRegister {
    private static final String TAG = "ARouter::";
    private static final String ROUTES = "com/alibaba/android/arouter/routes";
    private static final String[] TABLES = {"ARouter$$Root$$", "ARouter$$Providers$$", "ARouter$$Interceptors$$"};

    private RouteRegister() {
    }

    /** Registers every route table found; returns how many. */
    public static int registerFromClassPath() {
        List<String> names = findTables();
        if (names.isEmpty()) {
            return 0;
        }
        try {
            Class<?> center = Class.forName("com.alibaba.android.arouter.core.LogisticsCenter");
            Method register = center.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String name : names) {
                register.invoke(null, name);
            }
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "register route tables failed", e);
            return 0;
        }
        return names.size();
    }

    private static List<String> findTables() {
        List<String> names = new ArrayList<>();
        try {
            ClassLoader loader = RouteRegister.class.getClassLoader();
            Enumeration<URL> urls = loader.getResources(ROUTES);
            while (urls.hasMoreElements()) {
                URL url = urls.nextElement();
                if ("file".equals(url.getProtocol())) {
                    String[] files = new File(URLDecoder.decode(url.getPath(), "UTF-8")).list();
                    if (files != null) {
                        for (String file : files) {
                            add(names, file);
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    URLConnection connection = url.openConnection();
                    if (connection instanceof JarURLConnection) {
                        JarFile jar = ((JarURLConnection) connection).getJarFile();
                        for (JarEntry entry : Collections.list(jar.entries())) {
                            if (entry.getName().startsWith(ROUTES + "/")) {
                                add(names, entry.getName().substring(ROUTES.length() + 1));
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "scan route tables failed", e);
        }
        return names;
    }

    private static void add(List<String> names, String file) {
        if (!file.endsWith(".class") || file.contains("/")) {
            return;
        }
        String simple = file.substring(0, file.length() - ".class".length());
        for (String table : TABLES) {
            if (simple.startsWith(table)) {
                String name = ROUTES.replace('/', '.') + "." + simple;
                if (!names.contains(name)) {
                    names.add(name);
                }
            }
        }
    }
}
