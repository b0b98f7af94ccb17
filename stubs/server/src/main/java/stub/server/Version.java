// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

/**
 * The update record served as app/seller_version.json; field names follow the app's data.model.VersionInfo.
 * An apkUrl without a scheme is served relative to the server's base URL.
 */
public class Version {
    public String apkName;
    public String apkUrl;
    public long lastVsCompelCode;
    /** 0 optional update, 1 forced update, 2 platform notice (exit only). */
    public int compelStatus;
    public String upContent;
    public long vsCode;
    public String vsName;

    public Version copy() {
        Version v = new Version();
        v.apkName = apkName;
        v.apkUrl = apkUrl;
        v.lastVsCompelCode = lastVsCompelCode;
        v.compelStatus = compelStatus;
        v.upContent = upContent;
        v.vsCode = vsCode;
        v.vsName = vsName;
        return v;
    }
}
