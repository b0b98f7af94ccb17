// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list, as the app's data.net.Page reads it. Pages are numbered from 1.
 */
public class Page<T> {
    public List<T> data;
    public int totalCount;
    public int totalPage;

    /** Cuts page {@code page} (1-based; values below 1 mean 1) of {@code size} items out of {@code all}. */
    public static <T> Page<T> of(List<T> all, int page, int size) {
        if (page < 1) page = 1;
        if (size < 1) size = 10;
        Page<T> p = new Page<>();
        p.totalCount = all.size();
        p.totalPage = (all.size() + size - 1) / size;
        int from = (int) Math.min((long) (page - 1) * size, all.size());
        int to = Math.min(from + size, all.size());
        p.data = new ArrayList<>(all.subList(from, to));
        return p;
    }
}
