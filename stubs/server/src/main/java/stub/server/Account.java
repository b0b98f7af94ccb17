// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

/**
 * A merchant login. The password is kept as the app sends it: MD5 of the plain text, lowercase hex.
 */
public class Account {
    public int userId;
    public String phone;
    public String password;
    public int shopId;
    public String xcxAcode;
    public boolean hasCommitShopInfo;
    /** The one session token currently valid for this account, or null when logged out. */
    public transient String token;
}
