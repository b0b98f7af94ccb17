// Stand-in backend for the merchant app's store and update servers (local tests and manual runs only).
package stub.server;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One incoming request: the route it matched, its query and form fields, its headers, and the
 * logged-in account when the route needs one.
 */
public class Call {
    public final String method;
    /** Path without leading slash and with repeated slashes collapsed, e.g. "order/listOrderForPage". */
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    public final Map<String, String> headers;
    /** Set by the server before the handler runs on routes that need a login; null otherwise. */
    public Account account;
    /** The raw request body (the JSON of a Retrofit @Body); "" when there is none. */
    public String body = "";
    /** The same body as bytes (a multipart upload keeps its file bytes here). */
    public byte[] rawBody = new byte[0];

    public Call(String method, String path, Map<String, String> query, Map<String, String> form,
                Map<String, String> headers) {
        this.method = method;
        this.path = path;
        this.query = query;
        this.form = form;
        this.headers = headers;
    }

    /** A form field, else a query parameter; an exact name first, then one differing only in case. */
    public String param(String name) {
        String v = lookup(form, name);
        return v != null ? v : lookup(query, name);
    }

    public String header(String name) {
        return lookup(headers, name);
    }

    public String requireString(String name) {
        String v = param(name);
        if (v == null || v.isEmpty()) throw ApiException.badParam("缺少参数 " + name);
        return v;
    }

    public int requireInt(String name) {
        String v = requireString(name);
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badParam("参数 " + name + " 不是整数: " + v);
        }
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        if (v == null || v.isEmpty()) return fallback;
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            throw ApiException.badParam("参数 " + name + " 不是整数: " + v);
        }
    }

    private static String lookup(Map<String, String> map, String name) {
        String v = map.get(name);
        if (v != null) return v;
        for (Map.Entry<String, String> e : map.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
        }
        return null;
    }

    /** Parses "a=1&b=%E4%B8%AD" (query string or form body) into a map; the last value of a repeated name wins. */
    public static Map<String, String> parseUrlEncoded(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return out;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(decode(k), decode(v));
        }
        return out;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }
}
