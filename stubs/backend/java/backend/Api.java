package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in's JSON calls (see BackendServer): each answer is computed from the loaded data file and the
 * request; sessions, verification codes, uploads and edits are kept in memory.
 */
class Api {

    static class Request {
        String method, path, base, session, contentType, setSession;
        Map<String, String> query;
        byte[] body;
    }

    static class Fail extends RuntimeException {
        final int status;

        Fail(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    final Map<String, byte[]> uploads = new HashMap<>();
    final Map<String, String> uploadTypes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;

    Api(JsonObject data) {
        this.data = data;
    }

    String apkName() {
        return str(data.getAsJsonObject("version"), "file");
    }

    String page(String name) {
        return str(data.getAsJsonObject("pages"), name);
    }

    JsonObject call(Request r) throws IOException {
        JsonObject d = new JsonObject();
        Map<String, String> q = r.query;
        r.path = r.path.replaceAll("/+$", "");
        String last = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (is(r, "GET", "check/update")) {
            JsonObject v = pick(data.getAsJsonObject("version"), "client_version", "level", "update_content");
            v.addProperty("download_url", r.base + "download/" + apkName());
            JsonObject s = new JsonObject();
            s.addProperty("default_org", str(data.getAsJsonArray("organizations").get(0).getAsJsonObject(), "id"));
            s.addProperty("images_server_prefix", r.base + "images");
            s.addProperty("protocol_url", r.base + "protocol.html");
            d.add("version", v);
            d.add("settings", s);
        } else if (is(r, "POST", "user/login")) {
            JsonObject b = body(r);
            JsonObject user = one("users", "username", str(b, "username"));
            if (user == null || !str(user, "password").equals(str(b, "password"))) throw new Fail(1, "用户名或密码错误");
            r.setSession = token(16);
            sessions.put(r.setSession, user);
            d.add("user", pick(user, "id", "username", "avatar"));
        } else if (is(r, "GET", "mobile/send/code/*")) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(last, code);
            System.out.println("verification code for " + last + ": " + code);
        } else if (is(r, "POST", "user/password/forget")) {
            JsonObject b = body(r);
            JsonObject user = one("users", "username", str(b, "username"));
            if (user == null) throw new Fail(1, "用户不存在");
            String code = codes.get(str(user, "username"));
            if (code == null || !code.equals(str(b, "code"))) throw new Fail(1, "验证码错误");
            codes.remove(str(user, "username"));
            user.addProperty("password", str(b, "password"));
        } else if (is(r, "GET", "index")) {
            JsonObject index = one("index", "orgid", org(q.get("orgid")));
            JsonObject out = new JsonObject();
            JsonArray banners = new JsonArray();
            for (JsonElement banner : index.getAsJsonArray("banner")) banners.add(link(banner, r.base));
            out.add("banner", banners);
            for (String place : new String[]{"place1", "place2", "place3"}) out.add(place, link(index.get(place), r.base));
            d.add("index", out);
        } else if (is(r, "GET", "course")) {
            JsonObject org = one("organizations", "id", org(q.get("orgid")));
            List<JsonObject> found = where("care_courses", "orgid", q.get("orgid"), "type", q.get("type"));
            if (!found.isEmpty()) {
                JsonObject course = pick(found.get(0), "id", "name", "intro", "charge", "image");
                course.add("organization", pick(org, "id", "name", "address", "phone"));
                d.add("course", course);
            }
        } else if (is(r, "GET", "traing/course")) {
            d.add("courses", page(where("training_courses", "orgid", org(q.get("orgid"))), q,
                    "id", "name", "subtype_name", "charge", "thumbnail"));
        } else if (is(r, "GET", "course/*")) {
            JsonObject course = one("training_courses", "id", last);
            if (course == null) throw new Fail(1, "课程不存在");
            d.add("course", pick(course, "id", "name", "subtype_name", "charge", "intro", "advantage", "image", "course_date"));
        } else if (is(r, "GET", "org/cookbook")) {
            List<JsonObject> found = where("cookbooks", "orgid", org(q.get("orgid")), "date", q.get("date"));
            if (!found.isEmpty()) d.add("cookbook", pick(found.get(0), "lunch", "dinner", "snack"));
        } else {
            return signedIn(r, sessions.get(String.valueOf(r.session)), d, last);
        }
        return d;
    }

    private JsonObject signedIn(Request r, JsonObject user, JsonObject d, String last) throws IOException {
        if (user == null) throw new Fail(401, "未登录");
        Map<String, String> q = r.query;
        if (is(r, "POST", "user/sign")) {
            return d;
        } else if (is(r, "GET", "user")) {
            d.add("user", pick(user, "id", "username", "avatar"));
        } else if (is(r, "PUT", "user/password")) {
            JsonObject b = body(r);
            if (!str(user, "password").equals(str(b, "password"))) throw new Fail(1, "原密码错误");
            user.addProperty("password", str(b, "new_password"));
        } else if (is(r, "POST", "image/upload")) {
            d.add("upload", upload(r));
        } else if (is(r, "GET", "user/student")) {
            JsonArray list = new JsonArray();
            for (JsonObject s : where("students", "parent", str(user, "id"))) {
                JsonObject out = pick(s, "id", "name", "avatar", "diet", "illness", "password");
                List<JsonObject> today = where("healthy", "student", str(s, "id"), "date", LocalDate.now().toString());
                out.addProperty("temperature", today.isEmpty() ? 0 : Integer.parseInt(str(today.get(0), "temperature")));
                out.add("organization", pick(one("organizations", "id", str(s, "orgid")), "id", "name"));
                list.add(out);
            }
            d.add("student", list);
        } else if (is(r, "GET", "user/student/status")) {
            List<JsonObject> found = where("shuttles", "student", student(user, q.get("student")), "date", q.get("date"));
            d.add("shuttle", page(sorted(found, false), q, "crts", "place", "teacher_name", "teacher_phone"));
        } else if (is(r, "GET", "user/student/monitor")) {
            JsonObject s = one("students", "id", student(user, q.get("student")));
            d.add("monitors", page(where("monitors", "orgid", str(s, "orgid")), q,
                    "name", "image", "period", "device_serial", "channel", "verify_code"));
        } else if (is(r, "GET", "user/student/monitor/accesstoken")) {
            d.addProperty("accessToken", "at." + token(16));
        } else if (is(r, "GET", "user/student/feedback")) {
            List<JsonObject> found = where("feedback", "student", student(user, q.get("student")));
            d.add("courses", page(sorted(found, true), q, "crts", "teacher_name", "content"));
        } else if (is(r, "GET", "user/student/class")) {
            d.add("class", page(where("classes", "students", student(user, q.get("student"))), q,
                    "name", "org_area_name", "course_time", "date", "teacher"));
        } else if (is(r, "GET", "user/student/healthy")) {
            List<JsonObject> found = where("healthy", "student", student(user, q.get("student")));
            d.add("healthy", page(sorted(found, true), q, "crts", "temperature"));
        } else if (is(r, "GET", "user/student/*")) {
            d.add("student", pick(one("students", "id", student(user, last)),
                    "id", "name", "avatar", "birthday", "sex", "school_name", "school_year", "diet", "illness"));
        } else if (is(r, "PUT", "user/student/*")) {
            JsonObject s = one("students", "id", student(user, last));
            JsonObject b = body(r);
            for (String key : new String[]{"avatar", "diet", "illness"}) {
                if (b.has(key) && !b.get(key).isJsonNull()) s.add(key, b.get(key));
            }
        } else {
            throw new Fail(404, "接口不存在");
        }
        return d;
    }

    /** Matches the method and the path (trailing slashes already cut); "x/*" stands for one more segment. */
    private static boolean is(Request r, String method, String pattern) {
        if (!r.method.equals(method)) return false;
        if (!pattern.endsWith("/*")) return r.path.equals(pattern);
        String prefix = pattern.substring(0, pattern.length() - 1);
        return r.path.startsWith(prefix) && r.path.length() > prefix.length() && r.path.indexOf('/', prefix.length()) < 0;
    }

    private String org(String id) {
        if (one("organizations", "id", id) == null) throw new Fail(1, "机构不存在");
        return id;
    }

    private String student(JsonObject user, String id) {
        JsonObject s = one("students", "id", id);
        if (s == null || !str(user, "id").equals(str(s, "parent"))) throw new Fail(1, "学生不存在");
        return id;
    }

    /** The records of data[key] whose fields equal the given values (pairs field, value; a null value is no filter). */
    private List<JsonObject> where(String key, String... fieldValues) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            boolean ok = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                ok &= fieldValues[i + 1] == null || matches(e.getAsJsonObject().get(fieldValues[i]), fieldValues[i + 1]);
            }
            if (ok) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static boolean matches(JsonElement e, String value) {
        if (e == null || e.isJsonNull()) return false;
        if (!e.isJsonArray()) return e.getAsString().equals(value);
        for (JsonElement c : e.getAsJsonArray()) if (c.getAsString().equals(value)) return true;
        return false;
    }

    private JsonObject one(String key, String field, String value) {
        List<JsonObject> found = value == null ? Collections.<JsonObject>emptyList() : where(key, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JsonObject> sorted(List<JsonObject> list, final boolean newestFirst) {
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                int c = Long.compare(a.get("crts").getAsLong(), b.get("crts").getAsLong());
                return newestFirst ? -c : c;
            }
        });
        return list;
    }

    /** pageNo is 1-based (0 is taken as the first page); without pageSize the whole list is one page. */
    private static JsonArray page(List<JsonObject> list, Map<String, String> q, String... keys) {
        int size = q.containsKey("pageSize") ? Integer.parseInt(q.get("pageSize")) : list.size();
        int no = Math.max(1, q.containsKey("pageNo") ? Integer.parseInt(q.get("pageNo")) : 1);
        JsonArray out = new JsonArray();
        for (int i = (no - 1) * size; i < Math.min(list.size(), no * size); i++) out.add(pick(list.get(i), keys));
        return out;
    }

    private static JsonObject pick(JsonObject from, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) if (from.has(key)) out.add(key, from.get(key).deepCopy());
        return out;
    }

    /** {image, url}; a relative url names a page of this server. */
    private static JsonObject link(JsonElement e, String base) {
        JsonObject out = pick(e.getAsJsonObject(), "image", "url");
        String url = str(out, "url");
        if (url != null && !url.isEmpty() && !url.startsWith("http")) out.addProperty("url", base + url);
        return out;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? null : o.get(key).getAsString();
    }

    private static JsonObject body(Request r) throws IOException {
        String s = new String(r.body, StandardCharsets.UTF_8).trim();
        if (s.startsWith("{")) return JsonParser.parseString(s).getAsJsonObject();
        JsonObject out = new JsonObject();
        for (Map.Entry<String, String> e : BackendServer.form(s).entrySet()) out.addProperty(e.getKey(), e.getValue());
        return out;
    }

    /** Keeps the multipart part "file" under a new name and answers {path: "/" + that name}. */
    private JsonObject upload(Request r) {
        int at = r.contentType.indexOf("boundary=");
        if (at < 0) throw new Fail(1, "没有上传文件");
        String boundary = "--" + r.contentType.substring(at + 9).split(";")[0].replace("\"", "").trim();
        for (String part : new String(r.body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0 || !part.substring(0, split).contains("name=\"file\"")) continue;
            String head = part.substring(0, split);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
            String fileName = file.find() ? file.group(1) : "";
            String name = "upload-" + token(8) + (fileName.contains(".") ? fileName.substring(fileName.lastIndexOf('.')) : "");
            uploads.put(name, part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1));
            uploadTypes.put(name, type.find() ? type.group(1) : "application/octet-stream");
            JsonObject out = new JsonObject();
            out.addProperty("path", "/" + name);
            return out;
        }
        throw new Fail(1, "没有上传文件");
    }

    private String token(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }
}
