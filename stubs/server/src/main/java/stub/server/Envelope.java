// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

/**
 * The JSON wrapper every store endpoint answers with; field names match the app's data.net.Response.
 * errorCode 0 means success, and successful answers carry a short message because some screens
 * toast errorMsg even on success.
 */
public class Envelope {
    public boolean success;
    public String errorMsg;
    public int errorCode;
    public Object result;

    public static Envelope ok(Object result, String message) {
        Envelope e = new Envelope();
        e.success = true;
        e.errorCode = 0;
        e.errorMsg = message;
        e.result = result;
        return e;
    }

    public static Envelope fail(int code, String message) {
        Envelope e = new Envelope();
        e.success = false;
        e.errorCode = code;
        e.errorMsg = message;
        return e;
    }
}
