/*
 * Stand-in for the app's backend, which cannot be had here: a small in-memory HTTP server that
 * implements the part of the backend's API the app needs to sign in (OTP by email or phone),
 * read and update the profile, upload and manage photos, load translations, legal texts and
 * the init settings, and chat: conversations of matched users, their messages (paged, sent, seen)
 * and each conversation's live stream of new messages (server-sent events). State lives in memory only and is lost when the server stops. It listens on
 * 127.0.0.1 only. Tests start it in-process; main() runs it by hand (args[0] = port, default 8080).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.util.*;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    private static final Pattern PHONE = Pattern.compile("\\+?[0-9]{7,15}");
    private static final int MAX_PHOTO_BYTES = 10 * 1024 * 1024;
    /** The largest photo taken; a test may lower it to see a refusal. */
    public volatile int maxPhotoBytes = MAX_PHOTO_BYTES;

    /** Profile fields a client may set with PATCH api/v1/users/me/update/, by JSON type. */
    private static final Map<String, Class<?>> SETTABLE = new HashMap<>();

    static {
        List.of("age_from", "age_till", "height", "height_from", "height_till", "radius", "birth")
                .forEach(f -> SETTABLE.put(f, Long.class));
        List.of("first_name", "sex", "country", "city", "confession", "lang", "google_firebase_token",
                "app_version", "phone_model", "android_subscription_token", "about_me", "location")
                .forEach(f -> SETTABLE.put(f, String.class));
        List.of("is_hidden", "geo_search", "feed_same_confession")
                .forEach(f -> SETTABLE.put(f, Boolean.class));
        SETTABLE.put("user_taps", List.class);
    }

    /** The store's products that the backend knows: subscriptions (days) and superlike packs (count). */
    private static final Map<String, Integer> SUBSCRIPTION_DAYS =
            Map.of("premium_week", 7, "premium_month", 30, "premium_year", 365);
    private static final Map<String, Integer> SUPERLIKE_PACKS = Map.of("superlikes_5", 5);

    /** A photo: the bytes are served at media/{id}. */
    private static final class Photo {
        final String id = UUID.randomUUID().toString();
        final String ownerId;
        int order;
        byte[] bytes;
        String contentType;
        String targetArea;

        Photo(String ownerId) {
            this.ownerId = ownerId;
        }
    }

    /** A request failure, answered with the given status and JSON body. */
    private static final class Failure extends RuntimeException {
        final int status;
        final JsonObject body;

        Failure(int status, JsonObject body) {
            super(null, null, false, false);
            this.status = status;
            this.body = body;
        }
    }

    private record Otp(String code, String lang) {}

    private record Feedback(String userId, String contentType, byte[] body) {}

    private record Reply(int status, String contentType, byte[] body) {}

    /** A match's conversation between two users. */
    private record Conversation(String id, String user1, String user2) {
        String other(String userId) {
            return user1.equals(userId) ? user2 : user1;
        }
    }

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final SecureRandom random = new SecureRandom();
    private final long i18nTimestamp = System.currentTimeMillis();
    private final JsonObject translations;

    // All state below is guarded by "this".
    private final Map<String, Otp> codes = new HashMap<>();          // address -> last code
    private final Map<String, JsonObject> users = new HashMap<>();   // user id -> stored fields
    private final Map<String, String> userByAddress = new HashMap<>(); // address -> user id
    private final Map<String, String> tokens = new HashMap<>();      // token -> user id
    private final Map<String, Photo> photos = new LinkedHashMap<>(); // photo id -> photo, oldest first
    private final List<Feedback> feedback = new ArrayList<>();
    private final Map<String, String> promoCodes = new HashMap<>(); // user id -> the promo code given
    private final Map<String, Conversation> conversations = new HashMap<>();
    private final Map<String, List<JsonObject>> messages = new HashMap<>(); // conversation id -> oldest first
    private final Map<String, JsonObject> messageById = new HashMap<>();
    private final Map<String, List<BlockingQueue<JsonObject>>> streams = new HashMap<>(); // conversation id -> open streams
    private final Set<String> purchaseTokens = new HashSet<>();

    /** Binds 127.0.0.1:port (0 = any free port); call start() to serve. */
    public BackendStandIn(int port) {
        String resource = "/stubs/backend/translations.json";
        try (InputStream in = BackendStandIn.class.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException(resource + " is not on the classpath");
            }
            translations = JsonParser.parseReader(
                    new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            server = HttpServer.create(
                    new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public BackendStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The last OTP code issued for that email or phone and not yet used, or null. */
    public synchronized String codeFor(String address) {
        Otp otp = address == null ? null : codes.get(normalize(address));
        return otp == null ? null : otp.code();
    }

    /** Makes a match between two users; returns the id of their conversation. */
    public synchronized String makeMatch(String userId1, String userId2) {
        if (!users.containsKey(userId1) || !users.containsKey(userId2) || userId1.equals(userId2)) {
            throw new IllegalArgumentException("a match needs two known users");
        }
        Conversation c = new Conversation(UUID.randomUUID().toString(), userId1, userId2);
        conversations.put(c.id(), c);
        messages.put(c.id(), new ArrayList<>());
        return c.id();
    }

    /** The messages of a conversation, oldest first (copies). */
    public synchronized List<JsonObject> messages(String conversationId) {
        List<JsonObject> out = new ArrayList<>();
        messages.getOrDefault(conversationId, List.of()).forEach(m -> out.add(m.deepCopy()));
        return out;
    }

    /** How many live streams of the conversation are open. */
    public synchronized int openStreams(String conversationId) {
        return streams.getOrDefault(conversationId, List.of()).size();
    }

    /** The texts of the feedback sent so far, oldest first (JSON feedback only). */
    public synchronized List<String> feedbackTexts() {
        List<String> out = new ArrayList<>();
        for (Feedback f : feedback) {
            if (f.contentType() != null && f.contentType().startsWith("application/json")) {
                out.add(string(parseObject(f.body()), "text"));
            }
        }
        return out;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendStandIn backend = new BackendStandIn(port).start();
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("Backend stand-in listening on " + backend.url());
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        if (method.equals("GET") && path.startsWith("/sub/conversation/")) {
            stream(ex, path);
            return;
        }
        // the app may be pointed at any base path on this server (the debug sheet's custom path)
        int api = path.indexOf("/api/");
        if (api > 0) {
            path = path.substring(api);
        }
        Reply reply;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                reply = route(ex, method, path, body);
            }
        } catch (Failure f) {
            reply = json(f.status, f.body);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = json(500, detail("Server error."));
        }
        send(ex, method + " " + path, reply);
    }

    private static void send(HttpExchange ex, String request, Reply reply) throws IOException {
        System.out.println(request + " " + reply.status());
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        ex.getResponseBody().write(reply.body());
        ex.close();
    }

    private Reply route(HttpExchange ex, String method, String path, byte[] body) {
        Matcher m;
        String key = method + " " + path;
        if (key.equals("GET /api/init/")) {
            return json(200, init());
        } else if ((m = match("GET /api/v1/translation/([^/]+)/", key)) != null) {
            JsonObject out = new JsonObject();
            out.add(m.group(1), texts(m.group(1)));
            return json(200, out);
        } else if (key.equals("POST /api/auth/otp/")) {
            return json(200, requestOtp(parseObject(body)));
        } else if (key.equals("POST /api/auth/otp/verify/")) {
            return json(200, verifyOtp(parseObject(body)));
        } else if (key.equals("GET /api/v1/users/me/profile/")) {
            return json(200, userJson(auth(ex)));
        } else if (key.equals("PATCH /api/v1/users/me/update/")) {
            return json(200, updateUser(auth(ex), parseObject(body)));
        } else if (key.equals("POST /api/v1/photo/")) {
            return json(200, addPhoto(auth(ex), contentType(ex), body));
        } else if ((m = match("PATCH /api/v1/photo/([^/]+)/update/", key)) != null) {
            return json(200, updatePhoto(auth(ex), m.group(1), contentType(ex), body));
        } else if ((m = match("GET /media/([^/]+)", key)) != null) {
            Photo photo = photos.get(m.group(1));
            if (photo == null) {
                throw notFound();
            }
            return new Reply(200, photo.contentType, photo.bytes);
        } else if (key.equals("POST /api/auth/logout/")) {
            auth(ex);
            tokens.remove(token(ex));
            return json(200, new JsonObject());
        } else if (key.equals("GET /api/v1/billing/status/")) {
            return json(200, billingStatus(auth(ex)));
        } else if (key.equals("POST /api/v1/billing/purchase/")) {
            return json(200, purchase(auth(ex), parseObject(body), false));
        } else if (key.equals("POST /api/v1/billing/subscription/")) {
            return json(200, purchase(auth(ex), parseObject(body), true));
        } else if (key.equals("GET /api/v1/billing/promocode/consume/")) {
            // each user is given one promo code, the same on each ask
            String code = promoCodes.computeIfAbsent(auth(ex).get("id").getAsString(), k -> {
                byte[] raw = new byte[6];
                random.nextBytes(raw);
                return HexFormat.of().withUpperCase().formatHex(raw);
            });
            JsonObject out = new JsonObject();
            out.addProperty("promocode", code);
            return json(200, out);
        } else if ((m = match("GET /api/v1/legal/([^/]+)/(policy|terms)/", key)) != null) {
            texts(m.group(1)); // 404 for an unknown language
            JsonObject out = new JsonObject();
            boolean policy = m.group(2).equals("policy");
            out.addProperty("title", policy ? "Privacy policy" : "Terms of use");
            out.addProperty("page", policy
                    ? "This is a test server. Data you enter is kept in memory only and is lost when it stops."
                    : "This is a test server. It offers no service and no purchases.");
            return json(200, out);
        } else if (key.equals("POST /api/v1/people/refresh/")) {
            auth(ex); // the feed starts anew; this server keeps no feed to reset
            return json(200, new JsonObject());
        } else if (key.equals("POST /api/v1/feedback/")) {
            JsonObject user = auth(ex);
            String type = contentType(ex);
            if (type == null || !Multipart.isMultipart(type)) {
                String text = string(parseObject(body), "text");
                if (text == null || text.isBlank()) {
                    throw new Failure(400, errorBody(1000, "invalid_request", "Field text must not be empty."));
                }
            }
            feedback.add(new Feedback(user.get("id").getAsString(), contentType(ex), body));
            return json(200, new JsonObject());
        } else if ((m = match("GET /api/v1/users/([^/]+)/", key)) != null) {
            auth(ex);
            JsonObject user = users.get(m.group(1));
            if (user == null) {
                throw notFound();
            }
            JsonObject out = userJson(user);
            List.of("email", "phone", "google_firebase_token").forEach(out::remove);
            return json(200, out);
        } else if (key.equals("GET /api/v2/conversations/")) {
            return json(200, conversationList(auth(ex)));
        } else if ((m = match("GET /api/v2/conversation/([^/]+)/", key)) != null) {
            return json(200, messagePage(auth(ex), m.group(1), ex.getRequestURI().getQuery()));
        } else if (key.equals("POST /api/v1/message/")) {
            return json(200, sendMessage(auth(ex), parseObject(body)));
        } else if ((m = match("PATCH /api/v1/message/([^/]+)/", key)) != null) {
            return json(200, updateMessage(auth(ex), m.group(1), parseObject(body)));
        }
        throw notFound();
    }

    private static Matcher match(String regex, String key) {
        Matcher m = Pattern.compile(regex).matcher(key);
        return m.matches() ? m : null;
    }

    // ---------------------------------------------------------------- endpoints

    /** Photo limits: phe/pwi minimal height/width and pmh/pmw maximal, px; pwe/pmwe size, bytes. */
    private JsonObject init() {
        JsonObject out = JsonParser.parseString("""
                {"min_radius": 1, "max_radius": 200, "force_update": false, "otp_interval": 60,
                 "free_feed_limit": 200,
                 "langs": [{"id": "en", "local_name": "English", "name": "English"},
                           {"id": "es", "local_name": "Español", "name": "Spanish"}], "taps": [], "laft": 10,
                 "phe": 200, "pwi": 200, "pwe": 0, "pmh": 4096, "pmw": 4096}
                """).getAsJsonObject();
        out.addProperty("pmwe", MAX_PHOTO_BYTES);
        out.addProperty("i18n_timestamp", i18nTimestamp);
        return out;
    }

    /**
     * A store purchase: a known product and a purchase token not used before (the store's own check
     * of the token cannot be had here). Superlikes add to the user's count; a subscription makes the
     * user premium for its period, after any time still paid.
     */
    private JsonObject purchase(JsonObject user, JsonObject body, boolean subscription) {
        String sku = string(body, "android_sku_id");
        String token = string(body, subscription ? "android_subscription_token" : "android_purchase_token");
        Integer amount = sku == null ? null : (subscription ? SUBSCRIPTION_DAYS : SUPERLIKE_PACKS).get(sku);
        if (amount == null || token == null || token.isBlank()) {
            throw error(4002, "billing_invalid_purchase");
        }
        if (!purchaseTokens.add(token)) {
            throw error(4003, "billing_purchase_used");
        }
        long now = System.currentTimeMillis() / 1000;
        if (subscription) {
            JsonObject status = billingStatus(user);
            boolean paid = !status.get("paid_status").getAsString().equals("free");
            user.addProperty("paid_status", "premium");
            user.addProperty("paid_from", paid ? status.get("paid_from").getAsLong() : now);
            user.addProperty("paid_till", (paid ? status.get("paid_till").getAsLong() : now) + amount * 86_400L);
        } else {
            user.addProperty("available_superlikes", user.get("available_superlikes").getAsInt() + amount);
        }
        return billingStatus(user);
    }

    /** The user's purchases; a subscription whose time is over is free again. */
    private JsonObject billingStatus(JsonObject user) {
        JsonElement till = user.get("paid_till");
        if (till == null || till.getAsLong() < System.currentTimeMillis() / 1000) {
            user.addProperty("paid_status", "free");
            user.addProperty("paid_from", 0L);
            user.addProperty("paid_till", 0L);
        }
        JsonObject out = new JsonObject();
        for (String field : List.of("available_superlikes", "paid_status", "paid_from", "paid_till")) {
            out.add(field, user.get(field));
        }
        return out;
    }

    private JsonObject texts(String lang) {
        JsonElement texts = translations.get(lang);
        if (texts == null || !texts.isJsonObject()) {
            throw notFound();
        }
        return texts.getAsJsonObject();
    }

    private JsonObject requestOtp(JsonObject body) {
        String address = address(body);
        String code = String.format("%04d", random.nextInt(10_000));
        codes.put(address, new Otp(code, string(body, "lang")));
        System.out.println("OTP " + address + " " + code);
        JsonObject out = new JsonObject();
        out.addProperty("otp_interval", 60);
        return out;
    }

    private JsonObject verifyOtp(JsonObject body) {
        String address = address(body);
        Otp otp = codes.get(address);
        String code = string(body, "code");
        if (otp == null || code == null || !otp.code().equals(code.trim())) {
            throw error(2005, "otp_wrong_code");
        }
        codes.remove(address);
        String userId = userByAddress.get(address);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            JsonObject user = JsonParser.parseString("""
                    {"is_new": true, "is_banned": false, "available_superlikes": 0, "paid_status": "free"}
                    """).getAsJsonObject();
            user.addProperty("id", userId);
            user.addProperty("uuid", userId);
            user.addProperty(address.contains("@") ? "email" : "phone", address);
            user.addProperty("lang", otp.lang() != null ? otp.lang() : "en");
            user.addProperty("created_at", System.currentTimeMillis());
            users.put(userId, user);
            userByAddress.put(address, userId);
        }
        byte[] raw = new byte[20];
        random.nextBytes(raw);
        String token = HexFormat.of().formatHex(raw);
        tokens.put(token, userId);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("is_new", users.get(userId).get("is_new").getAsBoolean());
        return out;
    }

    /** The email or phone of an OTP request, normalized; 400 (2001) unless exactly one is valid. */
    private String address(JsonObject body) {
        String email = string(body, "email");
        String phone = string(body, "phone");
        boolean hasEmail = email != null && !email.isBlank();
        boolean hasPhone = phone != null && !phone.isBlank();
        if (hasEmail == hasPhone) {
            throw error(2001, "otp_invalid_address");
        }
        String address = normalize(hasEmail ? email : phone);
        if (hasEmail ? !EMAIL.matcher(address).matches() : !PHONE.matcher(address).matches()) {
            throw error(2001, "otp_invalid_address");
        }
        return address;
    }

    private static String normalize(String address) {
        String a = address.trim();
        return a.contains("@") ? a.toLowerCase() : a.replaceAll("[\\s()-]", "");
    }

    private JsonObject updateUser(JsonObject user, JsonObject body) {
        JsonElement deleted = body.get("is_deleted");
        if (deleted != null && deleted.isJsonPrimitive() && deleted.getAsJsonPrimitive().isBoolean()
                && deleted.getAsBoolean()) {
            String id = user.get("id").getAsString();
            users.remove(id);
            userByAddress.values().removeIf(id::equals);
            tokens.values().removeIf(id::equals);
            photos.values().removeIf(p -> p.ownerId.equals(id));
            return new JsonObject();
        }
        // Check every field first, so a bad value leaves the user unchanged.
        Map<String, JsonElement> changes = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            Class<?> type = SETTABLE.get(e.getKey());
            if (type != null) {
                changes.put(e.getKey(), coerce(e.getKey(), type, e.getValue()));
            }
        }
        JsonElement lang = changes.get("lang");
        if (lang != null && !lang.isJsonNull() && !translations.has(lang.getAsString())) {
            throw new Failure(400, errorBody(1000, "invalid_request", "Unknown language."));
        }
        changes.forEach(user::add);
        JsonElement name = user.get("first_name");
        JsonElement birth = user.get("birth");
        if (name != null && !name.isJsonNull() && !name.getAsString().isBlank()
                && birth != null && !birth.isJsonNull()) {
            user.addProperty("is_new", false);
        }
        return userJson(user);
    }

    /** The value as the field's JSON type (numbers and booleans may come as strings), else 400. */
    private static JsonElement coerce(String field, Class<?> type, JsonElement value) {
        if (value == null || value.isJsonNull()) {
            return JsonNull.INSTANCE;
        }
        try {
            if (type == List.class) {
                JsonArray out = new JsonArray();
                for (JsonElement item : value.getAsJsonArray()) {
                    out.add(item.getAsJsonPrimitive().getAsString());
                }
                return out;
            }
            String text = value.getAsJsonPrimitive().getAsString().trim();
            if (type == Long.class) {
                return new JsonPrimitive(new BigDecimal(text).longValueExact()); // 170.0 is fine
            } else if (type == Boolean.class) {
                if (!text.equals("true") && !text.equals("false")) {
                    throw new IllegalArgumentException();
                }
                return new JsonPrimitive(Boolean.parseBoolean(text));
            }
            return new JsonPrimitive(value.getAsJsonPrimitive().getAsString());
        } catch (RuntimeException e) { // wrong JSON shape, or not a whole number
            throw new Failure(400, errorBody(1000, "invalid_request",
                    "Field " + field + " has a value of the wrong type."));
        }
    }

    /** The user as UserResponse JSON: stored fields plus age and photos. */
    private JsonObject userJson(JsonObject user) {
        JsonObject out = user.deepCopy();
        JsonElement birth = user.get("birth");
        if (birth != null && !birth.isJsonNull()) {
            LocalDate born = LocalDate.ofInstant(Instant.ofEpochSecond(birth.getAsLong()), ZoneOffset.UTC);
            out.addProperty("age", Period.between(born, LocalDate.now(ZoneOffset.UTC)).getYears());
        }
        JsonArray list = new JsonArray();
        String id = user.get("id").getAsString();
        photos.values().stream()
                .filter(p -> p.ownerId.equals(id))
                .sorted(Comparator.comparingInt(p -> p.order))
                .forEach(p -> list.add(photoJson(p)));
        out.add("photos", list);
        return out;
    }

    private JsonObject addPhoto(JsonObject user, String contentType, byte[] body) {
        List<Multipart.Part> parts = Multipart.isMultipart(contentType)
                ? Multipart.parse(contentType, body) : List.of();
        Photo photo = new Photo(user.get("id").getAsString());
        setImage(photo, parts);
        Multipart.Part orderPart = part(parts, "order");
        if (orderPart != null) {
            photo.order = parseOrder(orderPart.text());
        } else {
            photo.order = (int) photos.values().stream()
                    .filter(p -> p.ownerId.equals(photo.ownerId)).count();
        }
        photos.put(photo.id, photo);
        return photoJson(photo);
    }

    private JsonObject updatePhoto(JsonObject user, String photoId, String contentType, byte[] body) {
        Photo photo = photos.get(photoId);
        if (photo == null || !photo.ownerId.equals(user.get("id").getAsString())) {
            throw notFound();
        }
        if (Multipart.isMultipart(contentType)) {
            List<Multipart.Part> parts = Multipart.parse(contentType, body);
            Multipart.Part area = part(parts, "target_area");
            setImage(photo, parts);
            if (area != null) {
                photo.targetArea = area.text();
            }
            return photoJson(photo);
        }
        JsonObject changes = parseObject(body);
        JsonElement order = changes.get("order");
        Integer newOrder = order == null || order.isJsonNull() ? null : parseOrder(
                order.isJsonPrimitive() ? order.getAsString() : order.toString());
        JsonElement area = changes.get("target_area");
        if (area != null) {
            photo.targetArea = area.isJsonPrimitive() ? area.getAsString() : area.toString();
        }
        if (newOrder != null) {
            photo.order = newOrder;
        }
        JsonElement active = changes.get("is_active");
        if (active != null && active.isJsonPrimitive() && "false".equals(active.getAsString())) {
            photos.remove(photo.id);
        }
        return photoJson(photo);
    }

    /** Takes the image from the file part; 400 (3001) when missing, empty, too big or not JPEG/PNG. */
    private void setImage(Photo photo, List<Multipart.Part> parts) {
        Multipart.Part file = parts.stream().filter(p -> p.filename() != null).findFirst()
                .orElse(parts.stream()
                        .filter(p -> !"order".equals(p.name()) && !"target_area".equals(p.name()))
                        .findFirst().orElse(null));
        byte[] data = file == null ? new byte[0] : file.data();
        String type = imageType(data);
        if (type == null || data.length > maxPhotoBytes) {
            throw error(3001, "photo_validation_low_quality_body");
        }
        photo.bytes = data;
        photo.contentType = type;
    }

    private static String imageType(byte[] d) {
        if (d.length >= 3 && (d[0] & 0xff) == 0xFF && (d[1] & 0xff) == 0xD8 && (d[2] & 0xff) == 0xFF) {
            return "image/jpeg";
        }
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
        if (d.length >= 8 && Arrays.equals(d, 0, 8, png, 0, 8)) {
            return "image/png";
        }
        return null;
    }

    private static int parseOrder(String text) {
        try {
            return Integer.parseInt(text.replace("\"", "").trim());
        } catch (NumberFormatException e) {
            throw new Failure(400, errorBody(1000, "invalid_request", "Field order must be a number."));
        }
    }

    private static Multipart.Part part(List<Multipart.Part> parts, String name) {
        return parts.stream().filter(p -> name.equals(p.name())).findFirst().orElse(null);
    }

    private JsonObject photoJson(Photo photo) {
        String link = url() + "media/" + photo.id;
        JsonObject out = new JsonObject();
        out.addProperty("id", photo.id);
        out.addProperty("is_banned", false);
        out.addProperty("moderation", "moderate");
        out.addProperty("order", photo.order);
        for (String size : List.of("icon", "middle", "original", "picture")) {
            out.addProperty(size, link);
        }
        return out;
    }

    // ---------------------------------------------------------------- chat

    /** The conversation, if the user is in it; else 404. */
    private Conversation conversation(JsonObject user, String id) {
        Conversation c = id == null ? null : conversations.get(id);
        String me = user.get("id").getAsString();
        if (c == null || !(c.user1().equals(me) || c.user2().equals(me))) {
            throw notFound();
        }
        return c;
    }

    /** The user's conversations, with the other user and the last message of each. */
    private JsonObject conversationList(JsonObject user) {
        String me = user.get("id").getAsString();
        JsonArray list = new JsonArray();
        for (Conversation c : conversations.values()) {
            if (!c.user1().equals(me) && !c.user2().equals(me)) {
                continue;
            }
            JsonObject other = users.get(c.other(me));
            List<JsonObject> all = messages.get(c.id());
            JsonObject last = all.isEmpty() ? null : all.get(all.size() - 1);
            JsonObject out = new JsonObject();
            out.addProperty("id", c.id());
            for (String flag : List.of("is_blocked", "is_disliked", "is_hidden", "is_unpaid")) {
                out.addProperty(flag, false);
            }
            out.addProperty("user_id", c.other(me));
            out.add("user_name", other == null ? JsonNull.INSTANCE : other.get("first_name"));
            out.add("last_message_text", last == null ? JsonNull.INSTANCE : last.get("text"));
            out.add("last_message_created", last == null ? JsonNull.INSTANCE : last.get("created"));
            out.addProperty("last_message_seen", last == null || last.get("seen").getAsBoolean());
            out.addProperty("not_seen_count", all.stream()
                    .filter(m -> m.get("to_user").getAsString().equals(me) && !m.get("seen").getAsBoolean()).count());
            list.add(out);
        }
        JsonObject out = new JsonObject();
        out.add("response", list);
        return out;
    }

    /** A page of the conversation's messages, newest first: limit (default 20) from offset. */
    private JsonObject messagePage(JsonObject user, String conversationId, String query) {
        Conversation c = conversation(user, conversationId);
        Map<String, String> params = new HashMap<>();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            params.put(kv[0], kv.length > 1 ? kv[1] : "");
        }
        int limit, offset;
        try {
            limit = Integer.parseInt(params.getOrDefault("limit", "20"));
            offset = Integer.parseInt(params.getOrDefault("offset", "0"));
        } catch (NumberFormatException e) {
            throw new Failure(400, errorBody(1000, "invalid_request", "limit and offset must be numbers."));
        }
        if (limit < 1 || offset < 0) {
            throw new Failure(400, errorBody(1000, "invalid_request", "limit must be positive, offset not negative."));
        }
        List<JsonObject> all = new ArrayList<>(messages.get(c.id()));
        Collections.reverse(all);
        JsonArray results = new JsonArray();
        all.stream().skip(offset).limit(limit).forEach(results::add);
        String base = url() + "api/v2/conversation/" + c.id() + "/?limit=" + limit + "&offset=";
        JsonObject out = new JsonObject();
        out.addProperty("count", all.size());
        out.addProperty("next", offset + limit < all.size() ? base + (offset + limit) : null);
        out.addProperty("previous", offset > 0 ? base + Math.max(0, offset - limit) : null);
        out.add("results", results);
        return out;
    }

    /** Sends a text to the other user of the conversation, and to the conversation's streams. */
    private JsonObject sendMessage(JsonObject user, JsonObject body) {
        Conversation c = conversation(user, string(body, "conversation"));
        String me = user.get("id").getAsString();
        String from = string(body, "from_user");
        String to = string(body, "to_user");
        String text = string(body, "text");
        if (from != null && !from.equals(me)) {
            throw new Failure(403, detail("Messages are sent as the signed-in user."));
        }
        if (to != null && !to.equals(c.other(me))) {
            throw new Failure(400, errorBody(1000, "invalid_request", "to_user is not in this conversation."));
        }
        if (text == null || text.isBlank()) {
            throw new Failure(400, errorBody(1000, "invalid_request", "The text must not be empty."));
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("created", System.currentTimeMillis() / 1000);
        message.addProperty("updated", (Number) null);
        message.addProperty("from_user", me);
        message.addProperty("to_user", c.other(me));
        message.addProperty("conversation", c.id());
        message.addProperty("text", text);
        message.addProperty("seen", false);
        message.addProperty("is_sent", true);
        message.addProperty("is_deleted", false);
        message.add("online_at", user.get("online_at"));
        messages.get(c.id()).add(message);
        messageById.put(message.get("id").getAsString(), message);
        streams.getOrDefault(c.id(), List.of()).forEach(q -> q.offer(message.deepCopy()));
        return message;
    }

    /** Marks a message seen; only its receiver may. */
    private JsonObject updateMessage(JsonObject user, String messageId, JsonObject body) {
        JsonObject message = messageById.get(messageId);
        if (message == null) {
            throw notFound();
        }
        conversation(user, message.get("conversation").getAsString());
        JsonElement seen = body.get("seen");
        if (seen == null || !seen.isJsonPrimitive() || !seen.getAsJsonPrimitive().isBoolean()) {
            throw new Failure(400, errorBody(1000, "invalid_request", "seen must be true or false."));
        }
        if (!message.get("to_user").getAsString().equals(user.get("id").getAsString())) {
            throw new Failure(403, detail("Only the receiver marks a message seen."));
        }
        message.addProperty("seen", seen.getAsBoolean());
        message.addProperty("updated", System.currentTimeMillis() / 1000);
        return message.deepCopy();
    }

    /**
     * The conversation's live stream: each new message as a "data:" line of JSON, a comment line
     * every 10 s to keep the connection; it ends when the client goes or the server stops.
     */
    private void stream(HttpExchange ex, String path) throws IOException {
        BlockingQueue<JsonObject> queue = new LinkedBlockingQueue<>();
        String id;
        try {
            synchronized (this) {
                Matcher m = match("/sub/conversation/([^/]+)/", path);
                id = conversation(auth(ex), m == null ? null : m.group(1)).id();
                streams.computeIfAbsent(id, k -> new ArrayList<>()).add(queue);
            }
        } catch (Failure f) {
            send(ex, "GET " + path, json(f.status, f.body));
            return;
        }
        System.out.println("GET " + path + " 200 (stream)");
        ex.getResponseHeaders().set("Content-Type", "text/event-stream");
        ex.sendResponseHeaders(200, 0);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(":\n\n".getBytes(StandardCharsets.UTF_8));
            out.flush();
            while (true) {
                JsonObject message = queue.poll(10, TimeUnit.SECONDS);
                String event = message == null ? ":\n\n" : "data: " + GSON.toJson(message) + "\n\n";
                out.write(event.getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
        } catch (IOException | InterruptedException e) {
            // the client went, or the server stops
        } finally {
            synchronized (this) {
                streams.get(id).remove(queue);
            }
            ex.close();
        }
    }

    // ---------------------------------------------------------------- helpers

    private static String token(HttpExchange ex) {
        String header = ex.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Token ") ? header.substring(6).trim() : null;
    }

    /** The signed-in user; 401 for a missing or unknown token. */
    private JsonObject auth(HttpExchange ex) {
        String token = token(ex);
        JsonObject user = token == null ? null : users.get(tokens.get(token));
        if (user == null) {
            throw new Failure(401, detail("Invalid token."));
        }
        user.addProperty("online_at", System.currentTimeMillis());
        return user;
    }

    private static String contentType(HttpExchange ex) {
        return ex.getRequestHeaders().getFirst("Content-Type");
    }

    private static JsonObject parseObject(byte[] body) {
        try {
            JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (json.isJsonObject()) {
                return json.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // answered below
        }
        throw new Failure(400, errorBody(1000, "invalid_request", "The body must be a JSON object."));
    }

    private static String string(JsonObject body, String field) {
        JsonElement e = body.get(field);
        return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
    }

    private Failure error(int code, String i18n) {
        JsonElement text = translations.getAsJsonObject("en").get(i18n);
        return new Failure(400, errorBody(code, i18n, text != null ? text.getAsString() : i18n));
    }

    private static JsonObject errorBody(int code, String i18n, String detail) {
        JsonObject out = new JsonObject();
        out.addProperty("error", code);
        out.add("event", JsonNull.INSTANCE);
        out.addProperty("i18n", i18n);
        // the app's error dialog shows the texts of these two keys
        out.addProperty("title", "error_title");
        out.addProperty("body", i18n);
        out.addProperty("detail", detail);
        return out;
    }

    private static Failure notFound() {
        return new Failure(404, detail("Not found."));
    }

    private static JsonObject detail(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("detail", text);
        return out;
    }

    private static Reply json(int status, JsonObject body) {
        return new Reply(status, "application/json", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }
}
