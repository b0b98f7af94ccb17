// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

/**
 * A request the backend turns down. The message reaches the app as errorMsg, the code as errorCode.
 */
public class ApiException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /** Not logged in or the Shop-Token is unknown; the app's QuietSubscriber then opens login. */
    public static final int NOT_LOGGED_IN = 1;
    /** The request was understood but refused (wrong password, wrong order status ...). */
    public static final int FAILED = 2;
    /** A parameter is missing or malformed. */
    public static final int BAD_PARAM = 3;

    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public static ApiException failed(String message) {
        return new ApiException(FAILED, message);
    }

    public static ApiException badParam(String message) {
        return new ApiException(BAD_PARAM, message);
    }
}
