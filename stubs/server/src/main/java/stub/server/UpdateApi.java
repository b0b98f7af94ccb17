// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

/**
 * The update server (app's UpdateServer, base URL ending in "app/"): the version record as bare
 * JSON, without the store envelope, and the update APK its seed apkUrl names (a few stand-in bytes).
 */
public class UpdateApi {
    private final Store store;

    UpdateApi(Store store) {
        this.store = store;
    }

    void register(StoreServer server) {
        server.rawRoute("GET", "app/seller_version.json", call -> {
            Version v = store.version();
            if (v.apkUrl != null && !v.apkUrl.contains("://")) {
                v.apkUrl = server.baseUrl() + (v.apkUrl.startsWith("/") ? v.apkUrl.substring(1) : v.apkUrl);
            }
            return v;
        });
        String apk = store.version().apkUrl;
        if (apk != null && !apk.contains("://")) {
            server.rawRoute("GET", apk, call -> {
                Version v = store.version();
                return new Raw("application/vnd.android.package-archive",
                        ("stand-in " + v.apkName + " " + v.vsName).getBytes(java.nio.charset.StandardCharsets.UTF_8));
            });
        }
    }
}
