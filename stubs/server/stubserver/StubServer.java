// Stands in for the servers the app talks to and that cannot be had here: the app's own API (ApiUtilsCdac), Google's
// web APIs (geocode), the speech pipeline (ApiUtilsBashini), the NPCI form (ApiUtils), Places autocomplete and Remote
// Config (for the stand-ins in stubs/android). One HTTP server on 127.0.0.1; state in memory; answers are computed from
// the request and the made-up data in stubs/server/data.json. The endpoints live in the *Endpoints files beside it.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public final class StubServer {
    /** The app's shared secret (misc/CryptoMain.kt secretKey); a setting so that a run with the real key can match. */
    public static final String SECRET = System.getProperty("stubserver.secret", "SECRET_KEY_PLACEHOLDER");
    /** The data file: made-up places, highways, toll plazas, PIUs, amenities, weather, vehicles, pages. */
    public static final String DATA = System.getProperty("stubserver.data", "stubs/server/data.json");

    /** An answer of an endpoint that is not the sealed ResponsePayload. */
    public static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        public Reply(int status, String type, String body) {
            this(status, type, body.getBytes(StandardCharsets.UTF_8));
        }

        public Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        public static Reply json(Object value) {
            return new Reply(200, "application/json", GSON.toJson(value));
        }
    }

    /** Refuses a call: the answer carries the message in errorMsg and resultString, with no payload. */
    public static final class Failure extends RuntimeException {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }

        public Failure(String message) {
            this(400, message);
        }
    }

    public static final class Request {
        public final String path;
        public final Map<String, String> query;
        public final Map<String, List<String>> headers;
        public final byte[] body;
        /** The request's JSON: the opened envelope ("data"), or the plain body; empty when there is none. */
        public JsonObject json = new JsonObject();
        /** The signed-in user of x-access-token (on the endpoints that send it). */
        public User user;
        /** The resultString of a sealed answer (the app shows it for some calls, e.g. userRating). */
        public String message = "Success";

        Request(String path, Map<String, String> query, Map<String, List<String>> headers, byte[] body) {
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, List<String>> e : headers.entrySet())
                if (e.getKey() != null && e.getKey().equalsIgnoreCase(name) && !e.getValue().isEmpty()) return e.getValue().get(0);
            return null;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        public String str(String key) {
            JsonElement e = json.get(key);
            if (e == null || e.isJsonNull()) throw new Failure("Missing " + key);
            return e.getAsString();
        }

        public double num(String key) {
            try {
                return Double.parseDouble(str(key));
            } catch (NumberFormatException e) {
                throw new Failure("Invalid " + key);
            }
        }

        public String opt(String key, String fallback) {
            JsonElement e = json.get(key);
            return e == null || e.isJsonNull() ? fallback : e.getAsString();
        }
    }

    public interface Endpoint {
        Object answer(Request request) throws Exception;
    }

    /** How a route reads its request and writes its answer. */
    public enum Kind {
        /** envelope in ({"data": sealed}, or no body), sealed ResponsePayload out, x-access-token required */
        SEALED,
        /** as SEALED, without the token (login, verifyotp, emailLogin) */
        OPEN,
        /** plain JSON (or query) in; the endpoint returns a Reply or a value written as plain JSON */
        PLAIN
    }

    private static final class Route {
        final Kind kind;
        final Endpoint endpoint;

        Route(Kind kind, Endpoint endpoint) {
            this.kind = kind;
            this.endpoint = endpoint;
        }
    }

    public static final Gson GSON = new Gson();
    private static final SecureRandom RANDOM = new SecureRandom();

    public final Envelope envelope = new Envelope(SECRET);
    public final JsonObject data;
    // State in memory.
    public final List<User> users = new ArrayList<>();
    public final Map<String, User> tokens = new ConcurrentHashMap<>();
    public final Map<String, String> otps = new ConcurrentHashMap<>();
    /** Numbers waiting to be joined to an e-mail account by verifyMobile, by mobile → user id. */
    public final Map<String, Integer> pendingMobiles = new ConcurrentHashMap<>();
    public final List<JsonObject> complaints = new ArrayList<>();
    public final Map<String, byte[]> images = new ConcurrentHashMap<>();
    public final List<JsonObject> ratings = new ArrayList<>();
    public final List<JsonObject> feedback = new ArrayList<>();

    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final HttpServer http;

    private StubServer(int port) throws IOException {
        data = new JsonParser().parse(new String(Files.readAllBytes(Paths.get(DATA)), StandardCharsets.UTF_8)).getAsJsonObject();
        LoginEndpoints.register(this);
        JourneyEndpoints.register(this);
        HighwayEndpoints.register(this);
        MapsEndpoints.register(this);
        ReportEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.createContext("/", this::serve);
        http.start();
        log("listening on " + baseUrl());
    }

    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Points the app's base-URL settings (read by the ApiUtils* objects) at this server. */
    public void useForApp() {
        String base = baseUrl();
        System.setProperty("rajmargyatra.cdac.url", base + "cdac/");
        System.setProperty("rajmargyatra.maps.url", base + "maps/");
        System.setProperty("rajmargyatra.roads.url", base + "roads/");
        System.setProperty("rajmargyatra.bhashini.url", base + "bhashini/");
        System.setProperty("rajmargyatra.npci.url", base + "npci/");
        System.setProperty("rajmargyatra.places.url", base + "places/");
        System.setProperty("rajmargyatra.remoteconfig.url", base + "remoteconfig");
        System.setProperty("rajmargyatra.portal.url", base + "cdac/");
    }

    /** The last OTP sent to a number (as the SMS would show it), or null. */
    public String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    public void stop() {
        http.stop(0);
    }

    /** Adds a route; path is relative to the server root, e.g. "cdac/login". */
    public void on(String path, Kind kind, Endpoint endpoint) {
        routes.put(path, new Route(kind, endpoint));
    }

    public static void log(String line) {
        System.out.println("[stubserver] " + line);
    }

    // ---- users and sessions ----

    public static final class User {
        public int userid;
        public String mobile;
        public String name = "";
        public String emailid = "";
        public String vehicletype = "";
        public String city = "";
        public int notification = 1;
        public int profile_completed = 0;
        public String emergency_number;
        public String api_token = "";
        public boolean is_logged_email;
        public String fcm_token = "";

        public JsonObject toJson() {
            return GSON.toJsonTree(this).getAsJsonObject();
        }
    }

    public synchronized User userByMobile(String mobile, boolean create) {
        for (User u : users) if (mobile.equals(u.mobile)) return u;
        if (!create) return null;
        User u = newUser();
        u.mobile = mobile;
        return u;
    }

    public synchronized User userByEmail(String email, boolean create) {
        for (User u : users) if (email.equalsIgnoreCase(u.emailid)) return u;
        if (!create) return null;
        User u = newUser();
        u.emailid = email;
        u.is_logged_email = true;
        return u;
    }

    private User newUser() {
        User u = new User();
        u.userid = users.size() + 1;
        users.add(u);
        return u;
    }

    public synchronized User userById(int id) {
        for (User u : users) if (u.userid == id) return u;
        return null;
    }

    /** Issues a fresh session token for the user. */
    public String newToken(User user) {
        user.api_token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(user.api_token, user);
        return user.api_token;
    }

    /** Creates a 4-digit OTP for the number and "sends" it: the log stands for the SMS. */
    public String sendOtp(String mobile) {
        String otp = String.valueOf(1000 + RANDOM.nextInt(9000));
        otps.put(mobile, otp);
        log("SMS to " + mobile + ": " + otp + " is your OTP to sign in.");
        return otp;
    }

    // ---- helpers for the endpoints ----

    /** The user of the request's x-access-token; refuses the call when the token is missing or unknown. */
    public User signedIn(Request request) {
        String token = request.header("x-access-token");
        request.user = token == null ? null : tokens.get(token);
        if (request.user == null) throw new Failure(401, "Invalid or expired session, please sign in again");
        return request.user;
    }

    /** A ResponsePayload whose payload is plain JSON, not sealed (getpiu). */
    public static Reply plainPayload(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("resultCode", 200);
        answer.addProperty("resultString", "Success");
        answer.add("payload", payload);
        return Reply.json(answer);
    }

    /** What the back office does to a complaint: closes it at its current level with a remark. */
    public void closeComplaint(String complaintToken, String remarks) {
        ReportEndpoints.close(this, complaintToken, remarks);
    }

    public JsonArray list(String key) {
        return data.getAsJsonArray(key);
    }

    /** A number of the data file (stored as a number or as text). */
    public static double num(JsonObject o, String key) {
        return o.get(key).getAsDouble();
    }

    /** Great-circle distance in km. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The point of segment a-b nearest to (lat, lng), as {lat, lng, km away} (flat projection; fine over a few hundred km). */
    public static double[] nearestOnSegment(double lat, double lng, double aLat, double aLng, double bLat, double bLng) {
        double k = Math.cos(Math.toRadians((aLat + bLat) / 2));
        double px = (lng - aLng) * k, py = lat - aLat, bx = (bLng - aLng) * k, by = bLat - aLat;
        double len = bx * bx + by * by;
        double t = len == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len));
        double nLat = aLat + t * by, nLng = aLng + t * (bLng - aLng);
        return new double[] {nLat, nLng, km(lat, lng, nLat, nLng), t};
    }

    /** Google's encoded polyline format (what PolyUtil.decode reads). */
    public static String encodePolyline(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq < 0) query.put(decode(pair), "");
                else query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        }
        Request request = new Request(path, query, exchange.getRequestHeaders(), readAll(exchange.getRequestBody()));
        Route route = routes.get(path);
        Reply reply;
        if (route == null) {
            log(exchange.getRequestMethod() + " /" + path + " → 404");
            reply = new Reply(404, "text/plain", "no such endpoint: /" + path);
        } else {
            reply = run(route, request);
            log(exchange.getRequestMethod() + " /" + path + " → " + reply.status);
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type + "; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    private Reply run(Route route, Request request) {
        try {
            if (route.kind != Kind.PLAIN) {
                if (route.kind == Kind.SEALED) signedIn(request);
                String text = request.text().trim();
                if (text.startsWith("{")) {
                    JsonObject outer = new JsonParser().parse(text).getAsJsonObject();
                    if (!outer.has("data")) throw new Failure("Missing data");
                    request.json = new JsonParser().parse(envelope.decrypt(outer.get("data").getAsString())).getAsJsonObject();
                }
                log("  request " + request.json);
                Object payload = route.endpoint.answer(request);
                if (payload instanceof Reply) return (Reply) payload;
                String json = payload instanceof String ? (String) payload : GSON.toJson(payload);
                JsonObject answer = new JsonObject();
                answer.addProperty("resultCode", 200);
                answer.addProperty("resultString", request.message);
                answer.addProperty("payload", envelope.encrypt(json));
                answer.add("errorMsg", null);
                return Reply.json(answer);
            }
            String text = request.text().trim();
            if (text.startsWith("{")) request.json = new JsonParser().parse(text).getAsJsonObject();
            Object answer = route.endpoint.answer(request);
            return answer instanceof Reply ? (Reply) answer : Reply.json(answer);
        } catch (Failure f) {
            log("  refused: " + f.getMessage());
            JsonObject answer = new JsonObject();
            answer.addProperty("resultCode", f.code);
            answer.addProperty("resultString", f.getMessage());
            answer.add("payload", null);
            answer.addProperty("errorMsg", f.getMessage());
            return new Reply(200, "application/json", new Gson().newBuilder().serializeNulls().create().toJson(answer));
        } catch (Exception e) {
            e.printStackTrace(System.out);
            return new Reply(500, "text/plain", String.valueOf(e));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
