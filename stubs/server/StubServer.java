// Stand-in for the app's backend, for tests and the start command only; not shipped in the app.
// Plain JDK HTTP server on 127.0.0.1 with all data in memory: a generic store of JSON items per resource,
// routing and multipart parsing here, the app's endpoints in Endpoints.java.
// Paths are matched after "/mobile-back/" (Volley and the new Retrofit API) or from the last "/ws_..." segment
// (the old API), so the base URL in front of them does not matter.
// Test data the app itself only reads (catalogues, fees, priority messages, flags of a fraccionamiento) is put
// in through POST /stub/{resource} (a JSON object or array; an item with a known id is merged) or add(...);
// GET /stub/{resource} lists a resource, DELETE /stub/{resource}/{id} removes an item.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    interface Handler { Object run(Req r) throws Exception; }

    /** One request: path groups g(i), query or form parameters q(name), JSON body, multipart parts. */
    static final class Req {
        String method, host;
        Matcher m;
        Map<String, String> q = new HashMap<>();
        JsonObject body = new JsonObject();
        Map<String, byte[]> parts = new HashMap<>();
        Map<String, String> partFile = new HashMap<>(), partType = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        String g(int i) { return m.group(i); }
        String q(String k) { return q.get(k); }
    }

    /** A reply other than 200 JSON. */
    static final class Reply {
        final int status; final Object body; final String type;
        Reply(int status, Object body, String type) { this.status = status; this.body = body; this.type = type; }
    }

    private static final class Route {
        final String method; final Pattern p; final Handler h;
        Route(String method, String regex, Handler h) { this.method = method; this.p = Pattern.compile(regex); this.h = h; }
    }

    /** Name of the id field of each resource; others use "id". */
    static final Map<String, String> IDS = new HashMap<>();
    static {
        String[] ids = {"usuarios", "idUsuario", "fraccionamientos", "idFraccionamiento", "viviendas", "idVivienda",
                "autos", "id_auto", "serviciosDomesticos", "id_serviciodom", "visitantes", "id_visita", "mensajes", "idNotif",
                "qr", "qr", "comprobantesCuota", "idComprobanteCuota", "comprobantesVenta", "idComprobanteVenta",
                "productos", "idProducto", "redvecinal", "idRedVecinal", "marcas", "idMarca", "colores", "idColor",
                "modelos", "idModelo", "proveedores", "consec", "proveedoresPeaton", "consec", "dispositivos", "serieCel"};
        for (int i = 0; i < ids.length; i += 2) IDS.put(ids[i], ids[i + 1]);
    }

    private final Map<String, List<JsonObject>> db = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private int seq;

    public StubServer() {
        on("POST", "stub/(\\w+)", r -> {
            JsonElement e = r.body.has("_array") ? r.body.get("_array") : r.body;
            JsonArray out = new JsonArray();
            for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : single(e)) out.add(add(r.g(1), x.getAsJsonObject()));
            return out;
        });
        on("GET", "stub/archivos/(\\d+)", r -> {
            JsonObject f = get("archivos", r.g(1));
            return f == null ? fail(404, "No existe") : new Reply(200, files.get(r.g(1)), s(f, "tipo"));
        });
        on("GET", "stub/(\\w+)", r -> arr(store(r.g(1))));
        on("DELETE", "stub/(\\w+)/([^/]+)", r -> remove(r.g(1), r.g(2)) ? ok(null) : fail(404, "No existe"));
        Endpoints.install(this);
    }

    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::exchange);
        http.start();
        return this;
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:" + port(), the value for the app's privada.server setting. */
    public String url() { return "http://127.0.0.1:" + port(); }

    public void stop() { if (http != null) http.stop(0); http = null; }

    /** Starts on the port given as the first argument (default 8080) and runs until killed. */
    public static void main(String[] args) throws IOException {
        StubServer s = new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server on http://127.0.0.1:" + s.port());
    }

    // ---- store -------------------------------------------------------------------------------------------

    void on(String method, String regex, Handler h) { routes.add(new Route(method, regex, h)); }

    synchronized List<JsonObject> store(String res) { return db.computeIfAbsent(res, k -> new ArrayList<>()); }

    static String idKey(String res) { return IDS.getOrDefault(res, "id"); }

    synchronized int nextId() { return ++seq; }

    /** Adds an item (a new numeric id when it has none) or merges it into the item with the same id. */
    public synchronized JsonObject add(String res, JsonObject o) {
        String k = idKey(res);
        if (s(o, k) == null) o.addProperty(k, nextId());
        else {
            JsonObject old = get(res, s(o, k));
            if (old != null) { merge(old, o); return old; }
            if (o.get(k).getAsJsonPrimitive().isNumber()) seq = Math.max(seq, o.get(k).getAsInt());
        }
        store(res).add(o);
        return o;
    }

    /** Adds items given as JSON (an object or an array), from a test. */
    public synchronized String add(String res, String json) {
        JsonElement e = JsonParser.parseString(json);
        JsonArray out = new JsonArray();
        for (JsonElement x : e.isJsonArray() ? e.getAsJsonArray() : single(e)) out.add(add(res, x.getAsJsonObject()));
        return out.toString();
    }

    /** The items of a resource as a JSON array, for a test. */
    public synchronized String list(String res) { return arr(store(res)).toString(); }

    synchronized JsonObject get(String res, String id) {
        for (JsonObject o : store(res)) if (id != null && id.equals(s(o, idKey(res)))) return o;
        return null;
    }

    synchronized boolean remove(String res, String id) { return store(res).removeIf(o -> id.equals(s(o, idKey(res)))); }

    /** Items whose fields (dotted paths allowed) equal the given values: where(res, "idVivienda", "3", ...). */
    synchronized List<JsonObject> where(String res, String... kv) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : store(res)) {
            boolean all = true;
            for (int i = 0; i < kv.length; i += 2) all &= kv[i + 1] != null && kv[i + 1].equals(s(o, kv[i]));
            if (all) out.add(o);
        }
        return out;
    }

    static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : l) if (p.test(o)) out.add(o);
        return out;
    }

    // ---- JSON helpers ------------------------------------------------------------------------------------

    private static JsonArray single(JsonElement e) { JsonArray a = new JsonArray(); a.add(e); return a; }

    static void merge(JsonObject into, JsonObject from) { for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue()); }

    /** A field as text (dotted path), null when missing or null. */
    static String s(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(k);
        }
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static int i(JsonObject o, String path, int def) {
        String v = s(o, path);
        try { return v == null ? def : (int) Double.parseDouble(v); } catch (NumberFormatException e) { return def; }
    }

    /** A number when the text is an integer, else the text; null stays null. */
    static JsonElement num(String v) {
        if (v == null) return JsonNull.INSTANCE;
        return v.matches("-?\\d{1,9}") ? new JsonPrimitive(Integer.parseInt(v)) : new JsonPrimitive(v);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    static JsonArray arr(List<JsonObject> l) { JsonArray a = new JsonArray(); for (JsonObject o : l) a.add(o); return a; }

    /** New API envelope {exito, error, data}. */
    static JsonObject ok(JsonElement data) {
        JsonObject o = obj("exito", 1, "error", null);
        if (data != null) o.add("data", data);
        return o;
    }

    static Reply fail(int status, String error) { return new Reply(status, obj("exito", 0, "error", error), null); }

    static String date(String pattern, long plusMillis) { return new SimpleDateFormat(pattern).format(new Date(System.currentTimeMillis() + plusMillis)); }

    static Date parse(String pattern, String text) {
        try { return text == null ? null : new SimpleDateFormat(pattern).parse(text); } catch (java.text.ParseException e) { return null; }
    }

    // ---- HTTP --------------------------------------------------------------------------------------------

    /** The part of the path the routes match: after "/mobile-back/", or the last "ws_..." segment. */
    static String rest(String path) {
        int i = path.indexOf("/mobile-back/");
        String r = i >= 0 ? path.substring(i + 13) : path.lastIndexOf("/ws_") >= 0 ? path.substring(path.lastIndexOf("/ws_") + 1) : path;
        return r.replaceAll("^/+|/+$", "");
    }

    private void exchange(HttpExchange ex) throws IOException {
        Object out;
        try {
            out = dispatch(ex);
        } catch (IllegalArgumentException e) {
            out = fail(400, e.getMessage());
        } catch (Exception e) {
            out = fail(500, String.valueOf(e));
        }
        Reply rep = out instanceof Reply ? (Reply) out : new Reply(200, out, null);
        byte[] bytes = rep.body instanceof byte[] ? (byte[]) rep.body : String.valueOf(rep.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", rep.type != null ? rep.type : "application/json; charset=utf-8");
        ex.sendResponseHeaders(rep.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.host = ex.getRequestHeaders().getFirst("Host");
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        form(ex.getRequestURI().getRawQuery(), r.q);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) multipart(body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"), r);
        else if (type.startsWith("application/x-www-form-urlencoded")) form(new String(body, StandardCharsets.UTF_8), r.q);
        else if (body.length > 0) {
            try {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) r.body = e.getAsJsonObject();
                else r.body.add("_array", e);
            } catch (com.google.gson.JsonParseException e) {
                r.q.put("_text", new String(body, StandardCharsets.UTF_8));
            }
        }
        String path = rest(ex.getRequestURI().getPath());
        boolean pathMatched = false;
        for (Route route : routes) {
            Matcher m = route.p.matcher(path);
            if (!m.matches()) continue;
            pathMatched = true;
            if (!route.method.equals(r.method)) continue;
            r.m = m;
            synchronized (this) { return route.h.run(r); }
        }
        r.m = Pattern.compile("(.*)").matcher(path);
        r.m.matches();
        // Kept so a test can see what the app asked for where the code computes a path of hidden (empty) pieces only.
        add("sinRuta", obj("method", r.method, "path", path));
        return fail(pathMatched ? 405 : 404, "Sin ruta: " + r.method + " " + path);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String kv : raw.split("&")) {
            int e = kv.indexOf('=');
            String k = e < 0 ? kv : kv.substring(0, e), v = e < 0 ? "" : kv.substring(e + 1);
            into.put(dec(k), dec(v));
        }
    }

    private static String dec(String s) {
        try { return URLDecoder.decode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    /** Splits a multipart/form-data body into named parts (text parts also go to q). */
    private static void multipart(byte[] body, String boundary, Req r) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, sep, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int end = next - 2;
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, end));
            String name = head.replaceAll("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
            r.parts.put(name, content);
            if (head.contains("filename=")) r.partFile.put(name, head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1"));
            else r.q.put(name, new String(content, StandardCharsets.UTF_8));
            if (head.toLowerCase().contains("content-type:")) r.partType.put(name, head.replaceAll("(?is).*content-type:\\s*([^\\r\\n]+).*", "$1").trim());
            pos = next;
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
