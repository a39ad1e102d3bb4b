/*
 * A stand-in for the app's backend and for the weather service (showapi 9-5), for tests and local
 * runs only. It is not the real server: one small HTTP server on 127.0.0.1 with the users and
 * favourites kept in memory, and the places and the weather table read from the classpath resource
 * /places.json. Every reply is computed from the request and that state.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;

/**
 * Routes each request by path: POST /api/ bodies go to the api switch and come back wrapped in
 * ResultBody, GET /9-5 answers with the forecast of the weather row nearest the given lat and lng,
 * and GET /download/childfun.apk streams generated bytes in place of a package. start must run
 * before baseUrl returns anything, because the system properties are only set once the server is
 * listening. Users and favourites live only in static maps for the life of the JVM, and both maps
 * are guarded by the users lock.
 */
public class StandInServer {

    /** The server's own current version; /api/version compares the client's code with it. */
    public static volatile int currentVersion = 104;

    /** While set, the download holds after each chunk until the latch is released. */
    public static volatile CountDownLatch downloadGate;

    static final int APK_SIZE = 3 * 1024 * 1024;
    private static final int CHUNK = 32 * 1024;

    private static List<JSONObject> places;
    private static List<JSONObject> weather;
    private static final Map<String, String> users = new HashMap<String, String>();
    private static final Map<String, LinkedHashSet<String>> favourites =
            new HashMap<String, LinkedHashSet<String>>();

    /** Starts the server once per JVM and sets childfun.base.url and childfun.weather.url. */
    public static synchronized void start() {
        if (System.getProperty("childfun.base.url") != null) {
            return;
        }
        try {
            loadData();
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", StandInServer::handle);
            server.setExecutor(Executors.newFixedThreadPool(4));
            server.start();
            int port = server.getAddress().getPort();
            System.setProperty("childfun.weather.url", "http://127.0.0.1:" + port + "/9-5");
            System.setProperty("childfun.base.url", "http://127.0.0.1:" + port + "/");
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    public static String baseUrl() {
        return System.getProperty("childfun.base.url");
    }

    private static void loadData() throws IOException, JSONException {
        InputStream in = StandInServer.class.getResourceAsStream("/places.json");
        if (in == null) {
            throw new IOException("resource /places.json not found");
        }
        JSONObject data = new JSONObject(new String(readAll(in), StandardCharsets.UTF_8));
        places = toList(data.getJSONArray("places"));
        weather = toList(data.getJSONArray("weather"));
    }

    private static List<JSONObject> toList(JSONArray array) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.getJSONObject(i));
        }
        return Collections.unmodifiableList(list);
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/api/")) {
                if (!"POST".equals(method)) {
                    send(ex, 405, "text/plain", new byte[0]);
                    return;
                }
                byte[] raw = readAll(ex.getRequestBody());
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                JSONObject result = api(path.substring("/api/".length()), query(ex), body);
                if (result == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                } else {
                    sendJson(ex, new JSONObject().put("ResultBody", result));
                }
            } else if (path.equals("/9-5") && "GET".equals(method)) {
                sendJson(ex, weather(query(ex)));
            } else if (path.equals("/download/childfun.apk") && "GET".equals(method)) {
                download(ex);
            } else {
                send(ex, 404, "text/plain", new byte[0]);
            }
        } catch (Exception e) {
            // A malformed body or any other fault; the client sees a plain 500.
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static JSONObject api(String name, Map<String, String> query, JSONObject body)
            throws JSONException {
        switch (name) {
            case "register":
                return register(body.optString("userName"), body.optString("newPassword"));
            case "login":
                return login(body.optString("userName"), body.optString("password"));
            case "scenes":
                return scenes(body);
            case "favourites":
                return page(favouritesOf(body.optString("session_user_name")), body);
            case "favourite":
                return favourite(body);
            case "version":
                String code = query.containsKey("versionCode")
                        ? query.get("versionCode") : body.optString("versionCode");
                return version(code);
            default:
                return null;
        }
    }

    private static JSONObject register(String userName, String password) throws JSONException {
        if (userName.trim().isEmpty() || password.isEmpty()) {
            return refuse("用户名和密码不能为空");
        }
        synchronized (users) {
            if (users.containsKey(userName)) {
                return refuse("用户名已存在");
            }
            users.put(userName, password);
        }
        return ok("注册成功").put("userName", userName);
    }

    private static JSONObject login(String userName, String password) throws JSONException {
        synchronized (users) {
            if (!password.equals(users.get(userName))) {
                return refuse("用户名或密码错误");
            }
        }
        return ok("登录成功").put("userName", userName);
    }

    private static JSONObject scenes(JSONObject body) throws JSONException {
        String opType = body.optString("OpType");
        List<JSONObject> found = new ArrayList<JSONObject>();
        if ("1".equals(opType)) {
            String typeIds = body.optString("SceneTypeId").trim();
            Set<String> wanted = idList(typeIds);
            for (JSONObject p : places) {
                boolean all = typeIds.isEmpty() || "none".equals(typeIds);
                if (all || wanted.contains(p.getString("type"))) {
                    found.add(p);
                }
            }
        } else if ("2".equals(opType)) {
            final double lat = body.optDouble("Latitude");
            final double lng = body.optDouble("Longitude");
            found.addAll(places);
            // A stable sort; without a usable location every distance is NaN and the order stays.
            Collections.sort(found, (a, b) -> Double.compare(
                    distance(lat, lng, a.optDouble("latitude"), a.optDouble("longitude")),
                    distance(lat, lng, b.optDouble("latitude"), b.optDouble("longitude"))));
        } else if ("3".equals(opType)) {
            String sceneName = body.optString("SceneName");
            for (JSONObject p : places) {
                if (p.getString("name").contains(sceneName)) {
                    found.add(p);
                }
            }
        } else {
            return refuse("参数错误").put("record", 0).put("list", new JSONArray());
        }
        return page(found, body);
    }

    private static List<JSONObject> favouritesOf(String userName) throws JSONException {
        List<JSONObject> list = new ArrayList<JSONObject>();
        synchronized (users) {
            Set<String> ids = favourites.get(userName);
            if (ids != null) {
                for (String id : ids) {
                    list.add(place(id));
                }
            }
        }
        return list;
    }

    private static JSONObject favourite(JSONObject body) throws JSONException {
        String userName = body.optString("session_user_name");
        String method = body.optString("method");
        String id = body.optString("id").trim();
        synchronized (users) {
            if (userName.isEmpty() || !users.containsKey(userName)) {
                return refuse("请先登录");
            }
            LinkedHashSet<String> ids = favourites.get(userName);
            if (ids == null) {
                ids = new LinkedHashSet<String>();
                favourites.put(userName, ids);
            }
            if ("add".equals(method)) {
                String placeId = unquote(id);
                if (place(placeId) == null) {
                    return refuse("景点不存在");
                }
                ids.add(placeId);
                return ok("收藏成功");
            } else if ("delete".equals(method)) {
                ids.removeAll(idList(id));
                return ok("删除成功");
            }
        }
        return refuse("参数错误");
    }

    private static JSONObject version(String clientCode) throws JSONException {
        int client;
        try {
            client = Integer.parseInt(clientCode.trim());
        } catch (NumberFormatException e) {
            client = 0;
        }
        int current = currentVersion;
        return ok("")
                .put("hasNewVersion", current > client ? 1 : 0)
                .put("versionCode", String.valueOf(current))
                .put("description", "修复问题，优化体验")
                .put("downloadUrl", baseUrl() + "download/childfun.apk");
    }

    /**
     * The body is exactly APK_SIZE bytes of a repeating 1 to 251 pattern, not an Android package:
     * its first byte is 1 rather than the zip signature, so a client can follow the length and
     * progress but cannot install the file. When downloadGate is set, the stream stops after each
     * chunk until a test releases it.
     */
    private static void download(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, APK_SIZE);
        OutputStream out = ex.getResponseBody();
        byte[] chunk = new byte[CHUNK];
        for (int written = 0; written < APK_SIZE; written += chunk.length) {
            int n = Math.min(chunk.length, APK_SIZE - written);
            for (int i = 0; i < n; i++) {
                chunk[i] = (byte) (1 + (written + i) % 251);
            }
            out.write(chunk, 0, n);
            out.flush();
            pause();
        }
        out.close();
    }

    /** Paces the download at about a chunk per 5 ms, so a client sees it in progress, and waits at the gate. */
    private static void pause() throws IOException {
        try {
            Thread.sleep(5);
            CountDownLatch gate = downloadGate;
            if (gate != null) {
                gate.await();
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    private static JSONObject weather(Map<String, String> query) throws JSONException {
        double lat = number(query.get("lat"));
        double lng = number(query.get("lng"));
        if (Double.isNaN(lat) || Double.isNaN(lng)) {
            return new JSONObject()
                    .put("showapi_res_code", -1)
                    .put("showapi_res_error", "缺少经纬度");
        }
        JSONObject city = null;
        double best = Double.MAX_VALUE;
        for (JSONObject w : weather) {
            double d = distance(lat, lng, w.getDouble("latitude"), w.getDouble("longitude"));
            if (d < best) {
                best = d;
                city = w;
            }
        }
        JSONObject res = new JSONObject();
        res.put("now", new JSONObject()
                .put("weather", city.getString("weather"))
                .put("temperature", city.getString("temperature")));
        int dayCount = "1".equals(query.get("needMoreDay")) ? 4 : 3;
        JSONArray days = city.getJSONArray("days");
        LocalDate today = LocalDate.now(ZoneId.systemDefault());
        for (int n = 1; n <= dayCount; n++) {
            LocalDate date = today.plusDays(n - 1);
            JSONObject day = days.getJSONObject(n - 1);
            res.put("f" + n, new JSONObject()
                    .put("day", date.format(DateTimeFormatter.BASIC_ISO_DATE))
                    .put("weekday", String.valueOf(date.getDayOfWeek().getValue()))
                    .put("day_weather", day.getString("day_weather"))
                    .put("day_air_temperature", day.getString("day_air_temperature"))
                    .put("night_air_temperature", day.getString("night_air_temperature")));
        }
        return new JSONObject()
                .put("showapi_res_code", 0)
                .put("showapi_res_error", "")
                .put("showapi_res_body", res);
    }

    /** One page of places in the app's item shape, with record = the number in all. */
    private static JSONObject page(List<JSONObject> all, JSONObject body) throws JSONException {
        int index = Math.max(1, body.optInt("PageIndex", 1));
        int size = body.optInt("PageSize", 10);
        if (size <= 0) {
            size = 10;
        }
        JSONArray list = new JSONArray();
        long from = (long) (index - 1) * size;
        for (long i = from; i < all.size() && i < from + size; i++) {
            JSONObject p = all.get((int) i);
            list.put(new JSONObject()
                    .put("id", p.getString("id"))
                    .put("name", p.getString("name"))
                    .put("iconUrl", "images/" + p.getString("id") + ".png")
                    .put("latitude", p.getDouble("latitude"))
                    .put("longtitude", p.getDouble("longitude"))
                    .put("description", p.getString("description"))
                    .put("dealUrl", p.getString("dealUrl"))
                    .put("dealEndDate", p.getString("dealEndDate"))
                    .put("address", p.getString("address")));
        }
        return ok("").put("record", all.size()).put("list", list);
    }

    private static JSONObject place(String id) {
        for (JSONObject p : places) {
            if (p.optString("id").equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** Ids from a list like 'a','b' (or a single bare id); blank entries are dropped. */
    private static Set<String> idList(String text) {
        Set<String> ids = new LinkedHashSet<String>();
        for (String part : text.split(",")) {
            String id = unquote(part.trim());
            if (!id.isEmpty()) {
                ids.add(id);
            }
        }
        return ids;
    }

    private static String unquote(String s) {
        if (s.length() >= 2 && (s.startsWith("'") && s.endsWith("'")
                || s.startsWith("\"") && s.endsWith("\""))) {
            return s.substring(1, s.length() - 1).trim();
        }
        return s;
    }

    /** Great-circle distance in kilometres (haversine). */
    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(String s) {
        try {
            double d = Double.parseDouble(s.trim());
            return Double.isInfinite(d) ? Double.NaN : d;
        } catch (RuntimeException e) {
            return Double.NaN;
        }
    }

    private static JSONObject ok(String msg) throws JSONException {
        return new JSONObject().put("success", 1).put("msg", msg);
    }

    private static JSONObject refuse(String msg) throws JSONException {
        return new JSONObject().put("success", 0).put("msg", msg);
    }

    private static Map<String, String> query(HttpExchange ex) throws IOException {
        Map<String, String> map = new LinkedHashMap<String, String>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return map;
    }

    private static void sendJson(HttpExchange ex, JSONObject json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8",
                json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes)
            throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
            out.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
