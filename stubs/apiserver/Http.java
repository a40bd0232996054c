// Part of the local stand-in for the app's web API server (development and tests only).
// Request parsing (query, url-encoded form, multipart, JSON body), routing and API errors.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Http {
    private Http() {}

    /** An error answered as {"message", "code"} with the given HTTP status. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        final String code;

        ApiError(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    static ApiError bad(String m) { return new ApiError(400, "bad_request", m); }
    static ApiError unauthorized(String m) { return new ApiError(401, "unauthorized", m); }
    static ApiError forbidden(String m) { return new ApiError(403, "forbidden", m); }
    static ApiError notFound(String m) { return new ApiError(404, "not_found", m); }

    /** One uploaded file part. */
    static final class Part {
        final String filename;
        final String contentType;
        final byte[] bytes;

        Part(String filename, String contentType, byte[] bytes) {
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** A handler returns the object placed under "data" (null means an empty object). */
    interface Handler {
        JsonObject handle(Req q);
    }

    static final class Route {
        final String method;
        final Pattern pattern;
        final boolean open;
        final Handler handler;

        Route(String method, String path, boolean open, Handler handler) {
            this.method = method;
            this.pattern = Pattern.compile(path.replaceAll("\\{[^}]+}", "(\\\\d+)"));
            this.open = open;
            this.handler = handler;
        }
    }

    /** Path patterns with {x} placeholders; every placeholder is a decimal id. */
    static final class Router {
        final List<Route> routes = new ArrayList<>();

        void add(String method, String path, Handler h) { routes.add(new Route(method, path, false, h)); }

        /** A route the client calls without an Authorization header. */
        void open(String method, String path, Handler h) { routes.add(new Route(method, path, true, h)); }

        /** Returns the matching route and fills ids; null when nothing matches. */
        Route match(String method, String path, List<Integer> ids) {
            for (Route r : routes) {
                if (!r.method.equals(method)) continue;
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                for (int i = 1; i <= m.groupCount(); i++) {
                    try {
                        ids.add(Integer.parseInt(m.group(i)));
                    } catch (NumberFormatException e) {
                        throw notFound("No such id: " + m.group(i));
                    }
                }
                return r;
            }
            return null;
        }
    }

    /** One parsed request, with the signed-in user (null on open routes) and a renderer for it. */
    static final class Req {
        final String method;
        final String path;
        final String base;
        final Map<String, String> query;
        final Map<String, String> form = new LinkedHashMap<>();
        final Map<String, Part> files = new LinkedHashMap<>();
        final List<Integer> ids = new ArrayList<>();
        final String authorization;
        Store store;
        Store.User me;
        Render render;

        Req(HttpExchange ex, String base) throws IOException {
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            this.base = base;
            this.query = parseUrlEncoded(ex.getRequestURI().getRawQuery());
            this.authorization = ex.getRequestHeaders().getFirst("Authorization");
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String lower = type.toLowerCase();
            if (lower.startsWith("multipart/")) {
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
                if (!m.find()) throw bad("Multipart body without boundary");
                parseMultipart(body, m.group(1));
            } else if (lower.startsWith("application/json") && body.length > 0) {
                JsonElement e;
                try {
                    e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException bad) {
                    throw bad("The body is not valid JSON");
                }
                if (e.isJsonObject()) {
                    for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                        if (en.getValue().isJsonPrimitive()) form.put(en.getKey(), en.getValue().getAsString());
                    }
                }
            } else if (body.length > 0) {
                form.putAll(parseUrlEncoded(new String(body, StandardCharsets.UTF_8)));
            }
        }

        int id(int i) { return ids.get(i); }

        String q(String name) { return query.get(name); }

        /** A form field or multipart text part, or null. */
        String f(String name) { return form.get(name); }

        String need(String name) {
            String v = form.containsKey(name) ? form.get(name) : query.get(name);
            if (v == null) throw bad("Missing parameter: " + name);
            return v;
        }

        String needText(String name) {
            String v = need(name).trim();
            if (v.isEmpty()) throw bad("Empty parameter: " + name);
            return v;
        }

        int intParam(String name, int def) {
            String v = form.containsKey(name) ? form.get(name) : query.get(name);
            if (v == null || v.isEmpty()) return def;
            try {
                return Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                throw bad("Not a number: " + name);
            }
        }

        /** "true"/"1" is true, "false"/"0" false, anything else a 400; absent gives def. */
        Boolean boolParam(String name, Boolean def) {
            String v = form.containsKey(name) ? form.get(name) : query.get(name);
            if (v == null) return def;
            switch (v.trim().toLowerCase()) {
                case "true": case "1": return true;
                case "false": case "0": return false;
                default: throw bad("Not a boolean: " + name);
            }
        }

        /** Fields sent as tags[0], tags[1], ... in index order; null when none is sent. */
        List<String> tags() {
            TreeMap<Integer, String> byIndex = new TreeMap<>();
            for (Map.Entry<String, String> e : form.entrySet()) {
                Matcher m = Pattern.compile("tags\\[(\\d+)]").matcher(e.getKey());
                if (m.matches()) byIndex.put(Integer.parseInt(m.group(1)), e.getValue());
            }
            if (byIndex.isEmpty()) return null;
            List<String> out = new ArrayList<>();
            for (String t : byIndex.values()) {
                String s = t.trim();
                if (s.startsWith("#")) s = s.substring(1);
                if (!s.isEmpty() && !out.contains(s)) out.add(s);
            }
            return out;
        }

        /**
         * Puts one page of items under key and, when more remain, an absolute next_url that repeats
         * this request with page+1. The page size is the "count" query parameter or defSize.
         */
        <T> JsonObject page(JsonObject data, String key, List<T> items, Function<T, JsonElement> fn, int defSize) {
            int page = Math.max(1, intQuery("page", 1));
            int size = Math.min(100, Math.max(1, intQuery("count", defSize)));
            int from = Math.min(items.size(), (page - 1) * size);
            int to = Math.min(items.size(), from + size);
            JsonArray arr = new JsonArray();
            for (T t : items.subList(from, to)) arr.add(fn.apply(t));
            data.add(key, arr);
            if (to < items.size()) {
                StringBuilder sb = new StringBuilder(base).append(path.substring(1)).append('?');
                for (Map.Entry<String, String> e : query.entrySet()) {
                    if (e.getKey().equals("page")) continue;
                    sb.append(enc(e.getKey())).append('=').append(enc(e.getValue())).append('&');
                }
                data.addProperty("next_url", sb.append("page=").append(page + 1).toString());
            }
            return data;
        }

        private int intQuery(String name, int def) {
            try {
                String v = query.get(name);
                return v == null ? def : Integer.parseInt(v);
            } catch (NumberFormatException e) {
                throw bad("Not a number: " + name);
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delim, 0);
            while (pos >= 0) {
                int start = pos + delim.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                if (headerEnd < 0) throw bad("Broken multipart body");
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                int end = indexOf(body, next, headerEnd + 4);
                if (end < 0) throw bad("Broken multipart body");
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, end);
                String name = headerParam(headers, "name");
                String filename = headerParam(headers, "filename");
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(headers);
                if (name != null) {
                    if (filename != null) {
                        files.put(name, new Part(filename, ct.find() ? ct.group(1) : "", content));
                    } else {
                        form.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
                pos = end + 2;
            }
        }
    }

    private static String headerParam(String headers, String param) {
        Matcher m = Pattern.compile("(?i)[; ]" + param + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    static Map<String, String> parseUrlEncoded(String s) {
        Map<String, String> out = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return out;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            out.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return out;
    }

    static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
