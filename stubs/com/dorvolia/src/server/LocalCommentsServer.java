package com.dorvolia.src.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/*
 * Local replacement of the comments service (the live comments API of the unserved comments SDK,
 * whose servers cannot be reached here). An HTTP server on 127.0.0.1 that keeps, in memory, the
 * comments it is sent: it lists a container's comments (sorted as asked, paged by starting_from
 * and limit; the featured filter lists the picked ones, none), creates comments and replies (an empty one is refused with 400), returns one
 * comment and its direct replies, deletes, and keeps likes, dislikes and flags; it also keeps each
 * container's settings (contentcontainer/id, {containerUuid}/settings), and lists the trending
 * containers (trending: the most commented, with the page of their comments). The paths are
 * those of com.dorvolia.src.services.network.services.LiveCommentsApiService under
 * /v4/livecomments/. Point the app at it with the system property comments.server_url = url()
 * (tests start it on a free port); the SDK's other services then come to this server too, each
 * under its own path (viafoura2.ViafouraEndpoint).
 *
 * It also answers the SDK's main API (MainApiService, under /v2/{siteDomain}/): the bootstrap
 * (the site's settings), the cookie login, the user lookup, the token refresh and the logout.
 * A cookie login is checked as the comments service checks it: the publisher's session cookie is
 * sent to the publisher's account service (the system property zephr.service.url, the account
 * service the app itself uses; its blaize/profile answers for a live session), and the account it
 * names becomes (or is again) the comments user of that email, with new access and refresh tokens.
 * Posting a comment or a reply needs a session (the access token as "Authorization: Bearer");
 * without one it is refused with 401, and a posted comment carries its author's uuid (actor_uuid).
 */
public class LocalCommentsServer {

    /** One kept comment. */
    public static final class Comment {
        public final String uuid;
        public final String containerId;
        public final String parentUuid;
        public final String threadUuid;
        public final String content;
        public final long created;
        public long likes;
        public long dislikes;
        public long flags;
        public final List<String> flagReasons = new ArrayList<>();
        public final List<Comment> replies = new ArrayList<>();
        /** The uuid of the user who posted it. */
        public String author;
        /** The metadata the comment was posted with (its page, for the origin_url), or empty. */
        public JsonObject metadata = new JsonObject();

        Comment(String containerId, Comment parent, String content, long created) {
            this.uuid = UUID.randomUUID().toString();
            this.containerId = containerId;
            this.parentUuid = parent == null ? containerId : parent.uuid;
            this.threadUuid = parent == null ? uuid : parent.threadUuid;
            this.content = content;
            this.created = created;
        }

        long totalReplies() {
            long n = replies.size();
            for (Comment reply : replies) {
                n += reply.totalReplies();
            }
            return n;
        }
    }

    public static final String PROPERTY = "comments.server_url";
    private static final String BASE = "/v4/livecomments/";
    private static final String API = "/v2/";

    /** A comments user: made at its first login, from the account the publisher's service names; each login takes the account's name again. */
    public static final class User {
        public final String uuid = UUID.randomUUID().toString();
        public final long id;
        public final String email;
        public volatile String name;
        public final long created = System.currentTimeMillis();

        User(long id, String email, String name) {
            this.id = id;
            this.email = email;
            this.name = name;
        }
    }

    private final Map<String, User> usersByEmail = new LinkedHashMap<>();
    private final Map<String, User> accessTokens = new HashMap<>();
    private final Map<String, User> refreshTokens = new HashMap<>();

    private final HttpServer server;
    private final Map<String, List<Comment>> containers = new HashMap<>();
    private final Map<String, Comment> byUuid = new LinkedHashMap<>();
    private final Map<String, JsonObject> settingsByContainer = new HashMap<>();
    private long clock = System.currentTimeMillis();

    public LocalCommentsServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext(BASE, this::handle);
        server.createContext(API, this::handleApi);
    }

    public LocalCommentsServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** Base URL of the live comments API, ending in '/'. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + BASE;
    }

    /** The comments kept for a container, newest first. */
    public synchronized List<Comment> comments(String containerId) {
        List<Comment> list = new ArrayList<>(containers.getOrDefault(containerId, Collections.emptyList()));
        list.sort(Comparator.comparingLong((Comment c) -> c.created).reversed());
        return list;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String[] p = exchange.getRequestURI().getPath().substring(BASE.length()).split("/");
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            // p[0] is the site id; p[1] the container id.
            if (p.length == 3 && p[1].equals("contentcontainer") && p[2].equals("id") && method.equals("GET")) {
                String containerId = query.get("container_id");
                if (containerId == null) {
                    send(exchange, 400, null);
                    return;
                }
                send(exchange, 200, container(containerId));
                return;
            }
            if (p.length == 3 && p[2].equals("settings") && method.equals("POST")) {
                JsonObject container = containerByUuid(p[1]);
                JsonObject body = body(exchange);
                if (container == null || body == null) {
                    send(exchange, container == null ? 404 : 400, null);
                    return;
                }
                JsonObject settings = container.getAsJsonObject("settings");
                for (String key : new String[] {"is_hidden", "expiry_time", "is_content_premoderation_enabled"}) {
                    settings.add(key, body.has(key) ? body.get(key) : JsonNull.INSTANCE);
                }
                send(exchange, 200, null);
                return;
            }
            if (p.length == 3 && p[2].equals("comments")) {
                if (method.equals("GET")) {
                    List<Comment> list = new ArrayList<>(containers.getOrDefault(p[1], Collections.emptyList()));
                    if ("featured".equals(query.get("filtered_by"))) {
                        // The featured list holds the moderators' picks; no comment here is picked (is_picked).
                        list.clear();
                    }
                    sort(list, query.get("sorted_by"));
                    send(exchange, 200, page(list, query));
                } else if (method.equals("POST")) {
                    create(exchange, p[1], null);
                } else {
                    send(exchange, 405, null);
                }
                return;
            }
            if (p.length == 2 && p[1].equals("trending") && method.equals("GET")) {
                send(exchange, 200, trending(p[0], query));
                return;
            }
            Comment comment = p.length >= 4 ? byUuid.get(p[3]) : null;
            if (comment == null || !comment.containerId.equals(p[1])) {
                send(exchange, 404, null);
                return;
            }
            if (p.length == 4 && p[2].equals("comments")) {
                if (method.equals("POST")) {
                    create(exchange, p[1], comment);
                } else if (method.equals("DELETE")) {
                    remove(comment);
                    send(exchange, 200, null);
                } else {
                    send(exchange, 405, null);
                }
                return;
            }
            String action = p.length == 5 ? p[2] + "/" + p[4] : "";
            boolean post = method.equals("POST");
            switch (action) {
                case "comments/single":
                    send(exchange, 200, json(comment));
                    return;
                case "content/direct":
                    send(exchange, 200, page(new ArrayList<>(comment.replies), query));
                    return;
                case "comments/like":
                    comment.likes = Math.max(0, comment.likes + (post ? 1 : -1));
                    break;
                case "comments/dislike":
                    comment.dislikes = Math.max(0, comment.dislikes + (post ? 1 : -1));
                    break;
                case "comments/flag":
                    if (post) {
                        JsonObject body = body(exchange);
                        comment.flagReasons.add(body != null && body.has("reason") ? body.get("reason").getAsString() : null);
                        comment.flags++;
                    } else if (comment.flags > 0) {
                        comment.flags--;
                        comment.flagReasons.remove(comment.flagReasons.size() - 1);
                    }
                    break;
                default:
                    send(exchange, 404, null);
                    return;
            }
            send(exchange, 200, null);
        } catch (RuntimeException e) {
            send(exchange, 400, null);
        }
    }

    /** The container's record (its uuid and settings), made with default settings on first use. */
    public synchronized JsonObject container(String containerId) {
        return settingsByContainer.computeIfAbsent(containerId, id -> {
            JsonObject container = new JsonObject();
            container.addProperty("container_id", id);
            container.addProperty("content_container_uuid", UUID.randomUUID().toString());
            JsonObject settings = new JsonObject();
            settings.addProperty("is_hidden", false);
            settings.addProperty("is_content_premoderation_enabled", false);
            settings.add("expiry_time", JsonNull.INSTANCE);
            container.add("settings", settings);
            return container;
        });
    }

    private JsonObject containerByUuid(String uuid) {
        for (JsonObject container : settingsByContainer.values()) {
            if (container.get("content_container_uuid").getAsString().equalsIgnoreCase(uuid)) {
                return container;
            }
        }
        return null;
    }

    private void create(HttpExchange exchange, String containerId, Comment parent) throws IOException {
        User author = bearer(exchange, accessTokens);
        if (author == null) {
            send(exchange, 401, error(401, "A session is needed to post"));
            return;
        }
        JsonObject body = body(exchange);
        JsonElement content = body == null ? null : body.get("content");
        String text = content == null || content.isJsonNull() ? "" : content.getAsString();
        if (text.trim().isEmpty()) {
            send(exchange, 400, null);
            return;
        }
        Comment comment = new Comment(containerId, parent, text, ++clock);
        comment.author = author.uuid;
        if (body.has("metadata") && body.get("metadata").isJsonObject()) {
            comment.metadata = body.getAsJsonObject("metadata");
        }
        byUuid.put(comment.uuid, comment);
        if (parent == null) {
            containers.computeIfAbsent(containerId, k -> new ArrayList<>()).add(comment);
        } else {
            parent.replies.add(comment);
        }
        send(exchange, 200, json(comment));
    }

    private void remove(Comment comment) {
        byUuid.remove(comment.uuid);
        List<Comment> top = containers.get(comment.containerId);
        if (top != null) {
            top.remove(comment);
        }
        Comment parent = byUuid.get(comment.parentUuid);
        if (parent != null) {
            parent.replies.remove(comment);
        }
    }

    private static void sort(List<Comment> list, String sortedBy) {
        Comparator<Comment> newest = Comparator.comparingLong((Comment c) -> c.created).reversed();
        if ("oldest".equals(sortedBy)) {
            list.sort(Comparator.comparingLong(c -> c.created));
        } else if ("num_likes_desc".equals(sortedBy)) {
            list.sort(Comparator.comparingLong((Comment c) -> c.likes).reversed().thenComparing(newest));
        } else if ("num_replies_desc".equals(sortedBy)) {
            list.sort(Comparator.comparingLong(Comment::totalReplies).reversed().thenComparing(newest));
        } else {
            list.sort(newest);
        }
    }

    /**
     * The trending list: the containers kept that have comments, each with the page its first
     * comment was posted on (the comment's metadata: origin_title, origin_url...) and its count of
     * comments and replies, the most commented first when sorted_by asks for it, at most limit.
     */
    private JsonObject trending(String siteId, Map<String, String> query) {
        List<JsonObject> entries = new ArrayList<>();
        for (Map.Entry<String, List<Comment>> kept : containers.entrySet()) {
            List<Comment> list = new ArrayList<>(kept.getValue());
            if (list.isEmpty()) {
                continue;
            }
            list.sort(Comparator.comparingLong(c -> c.created));
            long count = 0;
            for (Comment c : list) {
                count += 1 + c.totalReplies();
            }
            JsonObject record = containerByUuid(kept.getKey());
            JsonObject entry = new JsonObject();
            entry.addProperty("section_uuid", siteId);
            entry.addProperty("container_id", record != null ? record.get("container_id").getAsString() : kept.getKey());
            if (record != null) {
                entry.addProperty("content_container_uuid", kept.getKey());
            }
            for (String key : new String[] {"origin_title", "origin_summary", "origin_url", "origin_image_url"}) {
                JsonElement value = list.get(0).metadata.get(key);
                entry.add(key, value != null ? value : JsonNull.INSTANCE);
            }
            entry.add("container_title", entry.get("origin_title"));
            entry.addProperty("total_visible_contents", count);
            entries.add(entry);
        }
        if ("total_visible_contents".equals(query.get("sorted_by"))) {
            entries.sort(Comparator.comparingLong((JsonObject e) -> e.get("total_visible_contents").getAsLong()).reversed());
        }
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : entries.size();
        JsonArray trending = new JsonArray();
        for (JsonObject entry : entries.subList(0, Math.min(limit, entries.size()))) {
            trending.add(entry);
        }
        JsonObject out = new JsonObject();
        out.addProperty("sorted_by", query.get("sorted_by"));
        out.add("trending", trending);
        return out;
    }

    /** One page: the comments after starting_from (a comment uuid), at most limit of them. */
    private JsonObject page(List<Comment> list, Map<String, String> query) {
        int from = 0;
        String start = query.get("starting_from");
        if (start != null && !start.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).uuid.equals(start)) {
                    from = i + 1;
                }
            }
        }
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : list.size();
        int to = Math.min(list.size(), from + limit);
        JsonArray contents = new JsonArray();
        for (Comment c : list.subList(Math.min(from, to), to)) {
            contents.add(json(c));
        }
        JsonObject page = new JsonObject();
        page.addProperty("more_available", to < list.size());
        page.add("contents", contents);
        return page;
    }

    private static JsonObject json(Comment c) {
        JsonObject o = new JsonObject();
        o.addProperty("content_container_uuid", c.containerId);
        o.addProperty("content_uuid", c.uuid);
        o.addProperty("parent_uuid", c.parentUuid);
        o.addProperty("thread_uuid", c.threadUuid);
        o.addProperty("actor_uuid", c.author);
        o.addProperty("content", c.content);
        o.addProperty("date_created", c.created);
        o.addProperty("time", c.created);
        o.addProperty("total_replies", c.totalReplies());
        o.addProperty("total_direct_replies", (long) c.replies.size());
        o.addProperty("total_likes", c.likes);
        o.addProperty("total_dislikes", c.dislikes);
        o.addProperty("total_flags", c.flags);
        o.add("metadata", c.metadata);
        o.addProperty("state", "visible");
        o.addProperty("is_edited", false);
        o.addProperty("is_pinned", false);
        o.addProperty("is_picked", false);
        return o;
    }

    /** The main API: p[0] is the site domain. */
    private synchronized void handleApi(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String[] p = exchange.getRequestURI().getPath().substring(API.length()).split("/");
            String route = method + " " + String.join("/", java.util.Arrays.copyOfRange(p, 1, p.length));
            if (route.equals("POST bootstrap/v2")) {
                JsonObject result = new JsonObject();
                result.add("settings", bootstrapSettings());
                JsonObject out = new JsonObject();
                out.addProperty("http_status", 200);
                out.add("result", result);
                send(exchange, 200, out);
            } else if (route.equals("POST users/login/cookie")) {
                JsonObject body = body(exchange);
                JsonElement token = body == null ? null : body.get("token");
                JsonObject account = token == null || token.isJsonNull() ? null : publisherAccount(token.getAsString());
                if (account == null || !account.has("email")) {
                    send(exchange, 401, error(401, "The session cookie is not valid"));
                    return;
                }
                String email = account.get("email").getAsString().toLowerCase(java.util.Locale.ROOT);
                boolean isNew = !usersByEmail.containsKey(email);
                User user = usersByEmail.computeIfAbsent(email, e -> new User(usersByEmail.size() + 1, e, displayName(account, e)));
                user.name = displayName(account, email);
                JsonObject out = tokens(user);
                JsonObject result = json(user);
                result.addProperty("isNewUser", isNew);
                out.add("result", result);
                send(exchange, 200, out);
            } else if (route.equals("GET users/refreshusertoken")) {
                User user = bearer(exchange, refreshTokens);
                if (user == null) {
                    send(exchange, 401, error(401, "The refresh token is not valid"));
                    return;
                }
                refreshTokens.remove(token(exchange));
                send(exchange, 200, tokens(user));
            } else if (route.equals("DELETE users/logout")) {
                User user = bearer(exchange, accessTokens);
                if (user != null) {
                    accessTokens.values().removeIf(user::equals);
                    refreshTokens.values().removeIf(user::equals);
                }
                send(exchange, 200, new JsonObject());
            } else if (method.equals("GET") && p.length == 3 && p[1].equals("users")) {
                User user = null;
                for (User u : usersByEmail.values()) {
                    if (u.uuid.equalsIgnoreCase(p[2])) {
                        user = u;
                    }
                }
                send(exchange, user == null ? 404 : 200, user == null ? error(404, "No such user") : json(user));
            } else {
                send(exchange, 404, error(404, "No such endpoint"));
            }
        } catch (RuntimeException e) {
            send(exchange, 400, error(400, String.valueOf(e.getMessage())));
        }
    }

    /**
     * A comments session for the user of this email, as a cookie login gives it: the user's uuid
     * and access token (for tests that post without going through the app's sign-in).
     */
    public synchronized String[] signIn(String email) {
        User user = usersByEmail.computeIfAbsent(email, e -> new User(usersByEmail.size() + 1, e, displayName(new JsonObject(), e)));
        return new String[] {user.uuid, tokens(user).get("access_token").getAsString()};
    }

    /** The user kept under this uuid, or null. */
    public synchronized User user(String uuid) {
        for (User u : usersByEmail.values()) {
            if (u.uuid.equals(uuid)) {
                return u;
            }
        }
        return null;
    }

    /** Whether the site's settings turn on the comments' trending articles (off unless set). */
    public volatile boolean trendingArticles;

    /** The site's settings: the SDK on, comment sorting and dislikes on, no custom report reasons. */
    private JsonObject bootstrapSettings() {
        JsonObject s = new JsonObject();
        s.addProperty("sdk_enabled", 1);
        s.addProperty("minimum_android_sdk_version", "2.0.0");
        s.addProperty("minimum_ios_sdk_version", "2.0.0");
        s.addProperty("lang", "en");
        s.addProperty("enable_comment_sorting", 1);
        s.addProperty("enable_dislikes", 1);
        s.addProperty("enable_muting", 1);
        s.addProperty("enable_reporting_reasons", 1);
        s.addProperty("reporting_reasons_enable_user_disagree", 0);
        s.addProperty("reporting_reasons_community_guidelines_enabled", 0);
        s.addProperty("reporting_reasons_terms_service_enabled", 0);
        s.addProperty("enable_reporting_reasons_custom_1", 0);
        s.addProperty("enable_reporting_reasons_custom_2", 0);
        s.addProperty("enable_top_comments_filtering", 0);
        s.addProperty("top_comment_enable_reply_previews", 0);
        s.addProperty("enable_comments_trending_articles", trendingArticles ? 1 : 0);
        s.addProperty("enable_tray_trending_articles", 0);
        s.addProperty("enable_recaptcha", 0);
        s.addProperty("disable_cookie_avatars", 0);
        s.addProperty("feedback_survey_sdk_enabled", 0);
        s.addProperty("feedback_survey_web_enabled", 0);
        s.addProperty("show_more_character_limit", 500);
        s.addProperty("livechat_message_max_length", 500);
        s.addProperty("first_promo_position_conversations", 0);
        s.addProperty("promo_interval_conversations", 0);
        s.addProperty("promo_interval_replies_conversations", 0);
        return s;
    }

    /** The publisher's account behind this session cookie (its profile), or null when it is no live session. */
    private static JsonObject publisherAccount(String sessionId) {
        String accounts = System.getProperty("zephr.service.url");
        if (accounts == null || sessionId.isEmpty()) {
            return null;
        }
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(accounts + "blaize/profile").openConnection();
            connection.setRequestProperty("Cookie", "blaize_session=" + sessionId);
            if (connection.getResponseCode() != 200) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                JsonElement e = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                return e.isJsonObject() ? e.getAsJsonObject() : null;
            }
        } catch (IOException e) {
            return null;
        }
    }

    private static String displayName(JsonObject account, String email) {
        for (String key : new String[] {"username", "first-name"}) {
            JsonElement v = account.get(key);
            if (v != null && !v.isJsonNull() && !v.getAsString().isEmpty()) {
                return v.getAsString();
            }
        }
        return email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
    }

    private JsonObject tokens(User user) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, user);
        refreshTokens.put(refresh, user);
        JsonObject out = new JsonObject();
        out.addProperty("http_status", 200);
        out.addProperty("access_token", access);
        out.addProperty("refresh_token", refresh);
        return out;
    }

    private static User bearer(HttpExchange exchange, Map<String, User> tokens) {
        String token = token(exchange);
        return token == null ? null : tokens.get(token);
    }

    private static String token(HttpExchange exchange) {
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? auth.substring("Bearer ".length()).trim() : null;
    }

    private static JsonObject json(User user) {
        JsonObject o = new JsonObject();
        o.addProperty("id", user.id);
        o.addProperty("uuid", user.uuid);
        o.addProperty("email", user.email);
        o.addProperty("name", user.name);
        o.addProperty("badge_trusted", 0);
        o.addProperty("date_created", user.created);
        return o;
    }

    private static JsonObject error(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("http_status", status);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        String s = out.toString("UTF-8");
        if (s.isEmpty()) {
            return null;
        }
        JsonElement e = JsonParser.parseString(s);
        return e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return out;
    }

    private static void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
