package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's REST backend (<host>/tuoguan/v1): HTTP plumbing, the JSON envelope, images,
 * pages and the Range-capable APK download. The JSON calls themselves are in {@link Api}.
 */
public class BackendServer {

    static final String BASE = "/tuoguan/v1/";

    private final HttpServer server;
    private final ExecutorService pool;
    private final File dir;
    private final Api api;

    public static BackendServer start(int port, File dataFile) throws IOException {
        return new BackendServer(port, dataFile);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File data = new File(args.length > 1 ? args[1] : "stubs/backend/data/sample.json");
        BackendServer backend = start(port, data);
        System.out.println("backend listening on http://127.0.0.1:" + backend.port() + "/tuoguan/v1");
        Thread.currentThread().join();
    }

    private BackendServer(int port, File dataFile) throws IOException {
        dir = dataFile.getAbsoluteFile().getParentFile();
        JsonObject data;
        try (InputStreamReader in = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(in).getAsJsonObject();
        }
        relativeDates(data, LocalDate.now());
        api = new Api(data);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }
        });
        server.setExecutor(pool);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    /** Records with a "day" offset (0 = today) and an optional "time" get a real "date" and "crts" (epoch ms). */
    private static void relativeDates(JsonElement e, LocalDate today) {
        if (e.isJsonArray()) {
            for (JsonElement c : e.getAsJsonArray()) relativeDates(c, today);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : o.entrySet()) relativeDates(entry.getValue(), today);
            if (o.has("day")) {
                LocalDate d = today.plusDays(o.get("day").getAsInt());
                LocalTime t = LocalTime.parse(o.has("time") ? o.get("time").getAsString() : "08:00");
                o.addProperty("date", d.toString());
                o.addProperty("crts", d.atTime(t).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            }
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String status;
        try {
            String p = path.startsWith(BASE) ? path.substring(BASE.length()) : null;
            if (p == null) {
                status = "" + raw(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            } else if (p.startsWith("images/")) {
                status = "" + image(ex, p.substring(7).replaceFirst("^/+", ""));
            } else if (p.startsWith("download/")) {
                status = "" + download(ex, p.substring(9));
            } else if (p.endsWith(".html")) {
                String page = api.page(p);
                status = "" + raw(ex, page == null ? 404 : 200, "text/html; charset=utf-8",
                        (page == null ? "not found" : page).getBytes(StandardCharsets.UTF_8));
            } else {
                status = json(ex, p);
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = "" + raw(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + status);
    }

    private String json(HttpExchange ex, String p) throws IOException {
        Api.Request r = new Api.Request();
        r.method = ex.getRequestMethod();
        r.path = p;
        r.base = "http://" + ex.getRequestHeaders().getFirst("Host") + BASE;
        r.query = form(ex.getRequestURI().getRawQuery());
        r.session = cookie(ex.getRequestHeaders().getFirst("Cookie"), "SESSION");
        r.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        r.body = readAll(ex.getRequestBody());
        JsonObject envelope = new JsonObject();
        try {
            JsonObject data;
            synchronized (api) {
                data = api.call(r);
            }
            envelope.addProperty("status", 0);
            envelope.add("data", data);
        } catch (Api.Fail f) {
            envelope.addProperty("status", f.status);
            envelope.addProperty("msg", f.getMessage());
        }
        if (r.setSession != null) ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + r.setSession + "; Path=/");
        raw(ex, 200, "application/json; charset=utf-8", envelope.toString().getBytes(StandardCharsets.UTF_8));
        return "status " + envelope.get("status");
    }

    private int image(HttpExchange ex, String name) throws IOException {
        byte[] uploaded;
        synchronized (api) {
            uploaded = api.uploads.get(name);
        }
        return raw(ex, 200, uploaded != null ? api.uploadTypes.get(name) : "image/png",
                uploaded != null ? uploaded : png(name.hashCode() & 0xffffff));
    }

    private int download(HttpExchange ex, String name) throws IOException {
        if (!name.equals(api.apkName())) return raw(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        byte[] all = Files.readAllBytes(new File(dir, name).toPath());
        String range = ex.getRequestHeaders().getFirst("Range");
        int from = 0, to = all.length - 1, code = 200;
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        if (range != null && range.startsWith("bytes=")) {
            String[] r = range.substring(6).split("-", -1);
            from = Integer.parseInt(r[0].trim());
            if (!r[1].trim().isEmpty()) to = Math.min(to, Integer.parseInt(r[1].trim()));
            if (from > to) {
                ex.getResponseHeaders().add("Content-Range", "bytes */" + all.length);
                return raw(ex, 416, "text/plain", new byte[0]);
            }
            code = 206;
            ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + to + "/" + all.length);
        }
        return raw(ex, code, "application/vnd.android.package-archive", Arrays.copyOfRange(all, from, to + 1));
    }

    private static int raw(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
        return code;
    }

    /** A 16x16 solid-colour PNG (RGB, 8 bit). */
    static byte[] png(int rgb) throws IOException {
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        for (int y = 0; y < 16; y++) {
            pixels.write(0);
            for (int x = 0; x < 16; x++) {
                pixels.write(rgb >> 16 & 255);
                pixels.write(rgb >> 8 & 255);
                pixels.write(rgb & 255);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(zipped)) {
            z.write(pixels.toByteArray());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10});
        chunk(out, "IHDR", new byte[]{0, 0, 0, 16, 0, 0, 0, 16, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", zipped.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        DataOutputStream o = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        o.writeInt(body.length);
        o.write(t);
        o.write(body);
        o.writeInt((int) crc.getValue());
    }

    static Map<String, String> form(String raw) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            map.put(URLDecoder.decode(k, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return map;
    }

    private static String cookie(String header, String name) {
        if (header == null) return null;
        for (String c : header.split(";")) {
            String[] kv = c.trim().split("=", 2);
            if (kv.length == 2 && kv[0].equals(name)) return kv[1];
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
