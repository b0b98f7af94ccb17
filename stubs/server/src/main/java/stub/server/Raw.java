// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

/**
 * An answer sent as it is, with its own content type, instead of JSON: a web page or an image
 * (return it from a rawRoute handler).
 */
public class Raw {
    public final String contentType;
    public final byte[] bytes;

    public Raw(String contentType, byte[] bytes) {
        this.contentType = contentType;
        this.bytes = bytes;
    }
}
