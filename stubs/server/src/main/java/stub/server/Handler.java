// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

/**
 * One endpoint. Returns the result object (wrapped as a success with "操作成功"), or an Envelope
 * to choose the message itself; throws ApiException to refuse. Runs while holding the Store lock.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Call call);
}
