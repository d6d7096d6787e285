// Replacement, on this machine, for the news server of the older version (mnn.Android with
// si.garratia.inuit): its API and its storage. A small HTTP server on 127.0.0.1 that serves the
// stories it is given (a sample set, or those a test adds) and answers the requests the app sends: the top-stories
// feed, the feed of a tag (the stories of that topic), cards (of one story, or of the stories a card is given), story contents (with their pictures, or a lead video of the video player SDK, of YouTube or a video file, whose picture it serves), full search (the stories holding the words of the query, the topics whose name holds it), the featured topics (those of its stories) and the account
// calls (installation, login checked against the stored passwords, registration, the
// password reset: its code is kept here for the address, and sets a new password; the account's bookmarks, and its saved stories), and the radio: the global
// settings that name the stream, and the stream itself (it keeps the paths it was asked for). The app is pointed at it
// through mnn.Android.api.ServerSetting.
package mnn.Android.api.replacement;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class LocalNewsServer {

    /** Stories held: id, headline, first paragraph, topic, then the captions of its pictures. */
    private final List<String[]> stories = Collections.synchronizedList(new ArrayList<String[]>());

    /** Accounts: email, password, account id. */
    private final List<String[]> accounts = Collections.synchronizedList(new ArrayList<String[]>());

    /** The saved lists of each account (favoriteContentObjs, favoriteCardObjs), by account id. */
    private final Map<String, JsonObject> bookmarks = Collections.synchronizedMap(new LinkedHashMap<String, JsonObject>());

    /** The password-reset codes sent (kept here: no mail leaves the machine), by email. */
    private final Map<String, String> resetCodes = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    {
        accounts.add(new String[] {"reader@example.com", "correct-horse", "acc-1"});
    }

    /** Path of the radio stream named in the global settings. */
    public static final String RADIO_STREAM_PATH = "/radio/live.mp3";

    private final Gson gson = new Gson();
    private final List<String> requestedPaths = Collections.synchronizedList(new ArrayList<String>());
    private ServerSocket serverSocket;
    private Thread thread;

    /** A server holding a small sample data set (the last story has a gallery of two pictures). */
    public static LocalNewsServer withSampleContent() {
        LocalNewsServer server = new LocalNewsServer();
        server.addStory("c1", "City council approves new riverside park", "The council voted 7-2 to turn the old rail yard by the river into a public park.", "Local");
        server.addStory("c2", "Storm brings heavy rain to the coast", "Forecasters expect up to four inches of rain before the storm moves inland on Friday.", "Weather");
        server.addStory("c3", "Local team wins regional championship", "The team came back from ten points down to win the final in overtime.", "Sports");
        server.addStory("c4", "Library extends weekend opening hours", "Starting next month the main library will stay open until 8 p.m. on Saturdays and Sundays.", "Local",
                "Readers at the main library on a Saturday", "The library's new evening reading room");
        return server;
    }

    /**
     * Adds a story to the top stories and to its topic's feed; with captions given, the story has
     * a gallery of that many pictures.
     */
    public void addStory(String id, String headline, String text, String topic, String... captions) {
        String[] story = new String[4 + captions.length];
        story[0] = id;
        story[1] = headline;
        story[2] = text;
        story[3] = topic;
        System.arraycopy(captions, 0, story, 4, captions.length);
        stories.add(story);
    }

    /** The stories whose page is HTML of their own (with the placeholders of their media): story id, its HTML. */
    private final Map<String, String> storyHtml = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    /** Gives a story's page this HTML in place of its text in a paragraph; its feed row keeps the text. */
    public void setStoryHtml(String id, String html) {
        storyHtml.put(id, html);
    }

    /** Cards of several stories (a push may name one), by card id: the ids of their stories. */
    private final Map<String, List<String>> cards = Collections.synchronizedMap(new LinkedHashMap<String, List<String>>());

    /** Adds a card holding the stories of the given ids, asked for by its id. */
    public void addCard(String cardId, String... storyIds) {
        cards.put(cardId, Arrays.asList(storyIds));
    }

    /** Hub peek cards, shown above the stories of the top stories: title, then the entries of its feed. */
    private final List<String[]> hubPeeks = Collections.synchronizedList(new ArrayList<String[]>());

    /**
     * Adds a hub peek card above the top stories, whose feed holds a card for each entry: a story
     * id gives that story's card, "gallery:" and a story id that story as a media gallery card, and
     * "" a story card without contents.
     */
    public void addHubPeek(String title, String... entries) {
        String[] hubPeek = new String[1 + entries.length];
        hubPeek[0] = title;
        System.arraycopy(entries, 0, hubPeek, 1, entries.length);
        hubPeeks.add(hubPeek);
    }

    private JsonObject hubPeek(String[] hubPeek) {
        JsonArray feed = new JsonArray();
        for (int i = 1; i < hubPeek.length; i++) {
            String entry = hubPeek[i];
            JsonObject card = entry.isEmpty() ? card("card-empty-" + i, Collections.<String>emptyList())
                    : card(entry.replaceFirst("^gallery:", ""));
            if (entry.startsWith("gallery:")) {
                card.addProperty("cardType", "Media Gallery");
            }
            feed.add(card);
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", "hub-peek-" + hubPeek[0]);
        card.addProperty("cardType", "Hub Peek");
        card.addProperty("cardTitle", hubPeek[0]);
        card.add("feed", feed);
        return card;
    }

    /** The stories whose lead is a video of the video player SDK: story id, the video's media id there. */
    private final Map<String, String> leadVideos = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    /** Adds a story led by a video that the video player SDK plays (by its media id there). */
    public void addVideoStory(String id, String headline, String text, String topic, String playerMediaId) {
        addStory(id, headline, text, topic);
        leadVideos.put(id, playerMediaId);
    }

    /** The stories whose lead is a YouTube video: story id, the video's id on YouTube. */
    private final Map<String, String> youtubeVideos = Collections.synchronizedMap(new LinkedHashMap<String, String>());

    /** Adds a story led by a YouTube video (by its id there). */
    public void addYoutubeStory(String id, String headline, String text, String topic, String youtubeId) {
        addStory(id, headline, text, topic);
        youtubeVideos.put(id, youtubeId);
    }

    /** The stories whose lead is a video file served here: story id, the picture shown for it. */
    private final Map<String, byte[]> fileVideos = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());

    /** Adds a story led by a video file served here, shown by its picture (PNG bytes) until it plays. */
    public void addFileVideoStory(String id, String headline, String text, String topic, byte[] picture) {
        addStory(id, headline, text, topic);
        fileVideos.put(id, picture);
    }

    /**
     * Starts listening on a free port of 127.0.0.1.
     */
    public synchronized void start() throws IOException {
        serverSocket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                acceptLoop();
            }
        }, "LocalNewsServer");
        thread.setDaemon(true);
        thread.start();
    }

    /**
     * Base URL to store in ServerSetting, ending in '/'.
     */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/";
    }

    /** Paths of the requests received so far, in order. */
    public List<String> getRequestedPaths() {
        synchronized (requestedPaths) {
            return new ArrayList<>(requestedPaths);
        }
    }

    public synchronized void stop() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
            serverSocket = null;
        }
    }

    private void acceptLoop() {
        while (true) {
            final Socket socket;
            try {
                ServerSocket server = serverSocket;
                if (server == null) {
                    return;
                }
                socket = server.accept();
            } catch (IOException e) {
                return;
            }
            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        handle(socket);
                    } catch (IOException ignored) {
                        // The client went away.
                    } finally {
                        try {
                            socket.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            });
            worker.setDaemon(true);
            worker.start();
        }
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String requestLine = readLine(in);
        if (requestLine == null || requestLine.isEmpty()) {
            return;
        }
        String[] parts = requestLine.split(" ");
        String method = parts[0];
        String target = parts.length > 1 ? parts[1] : "/";
        int contentLength = 0;
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase("Content-Length")) {
                contentLength = Integer.parseInt(line.substring(colon + 1).trim());
            }
        }
        byte[] body = new byte[contentLength];
        int read = 0;
        while (read < contentLength) {
            int n = in.read(body, read, contentLength - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        String path = target;
        Map<String, String> query = new LinkedHashMap<>();
        int q = target.indexOf('?');
        if (q >= 0) {
            path = target.substring(0, q);
            for (String pair : target.substring(q + 1).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        requestedPaths.add(path);
        Response response = route(method, path, query, new String(body, 0, read, StandardCharsets.UTF_8));
        byte[] bytes = response.data != null ? response.data : response.body.getBytes(StandardCharsets.UTF_8);
        OutputStream out = socket.getOutputStream();
        String head = "HTTP/1.1 " + response.status + " " + (response.status == 200 ? "OK" : "Error") + "\r\n"
                + "Content-Type: application/json; charset=utf-8\r\n"
                + "Content-Length: " + bytes.length + "\r\n"
                + "Connection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.US_ASCII));
        out.write(bytes);
        out.flush();
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c < 0 && line.size() == 0) {
            return null;
        }
        return line.toString("UTF-8");
    }

    private Response route(String method, String path, Map<String, String> query, String body) {
        if (path.equals("/storage/feeds/apf-topnews_full_196.json.gz") || path.equals("/api/feed/tag/cache/mobile")) {
            return ok(storiesResponse(null));
        }
        if (path.equals("/api/feed/tag") || (path.startsWith("/storage/feeds/") && path.endsWith("_mobile.json.gz"))) {
            // The app asks for a topic's mobile feed from the storage as "feeds/<topic>_mobile".
            String tag = path.startsWith("/storage/feeds/")
                    ? path.substring("/storage/feeds/".length(), path.length() - "_mobile.json.gz".length())
                    : query.get("tags") == null ? "" : query.get("tags");
            JsonArray cards = new JsonArray();
            for (String[] story : snapshot()) {
                if (story[3].equalsIgnoreCase(tag)) {
                    cards.add(card(story[0]));
                }
            }
            JsonObject response = new JsonObject();
            response.add("cards", cards);
            JsonArray tagObjs = new JsonArray();
            if (cards.size() > 0) {
                tagObjs.add(topic(tag));
            }
            response.add("tagObjs", tagObjs);
            return ok(response);
        }
        if (path.equals("/storage/global_settings/global_settings.json")) {
            JsonObject settings = new JsonObject();
            settings.addProperty("radioURL", getBaseUrl() + RADIO_STREAM_PATH.substring(1));
            // The video settings the app reads as given: the ad breaks' view counts, the feature
            // switches, and no comScore measurement.
            settings.addProperty("xViewsForFirstAD", 3);
            settings.addProperty("yViewsForSecondAD", 5);
            settings.addProperty("enableTodayInHistory", false);
            settings.addProperty("mobileAutoplayTopNewsVideo", false);
            settings.addProperty("comscore", false);
            return ok(settings);
        }
        if (path.equals(RADIO_STREAM_PATH)) {
            // No audio is held here: the stream answers with an empty body.
            return new Response(200, "");
        }
        if (path.equals("/storage/static/notifications_list")) {
            JsonObject response = new JsonObject();
            response.add("cards", new JsonArray());
            return ok(response);
        }
        if (path.startsWith("/videos/") && path.endsWith(".png")) {
            // A video file's picture: "videos/<story id>/<size>.png" (the video files are not held here).
            byte[] picture = fileVideos.get(path.substring("/videos/".length(), path.lastIndexOf('/')));
            return picture != null ? new Response(200, picture) : error(404, "Picture not found.");
        }
        if (path.startsWith("/storage/contents/")) {
            JsonObject content = content(path.substring("/storage/contents/".length()));
            return content != null ? ok(content) : error(404, "Story not found.");
        }
        if (path.startsWith("/api/card/")) {
            // A card is asked for by its own id ("card-<story id>") or its story's.
            String cardId = path.substring(path.lastIndexOf('/') + 1);
            if (cards.containsKey(cardId)) {
                return ok(card(cardId, cards.get(cardId)));
            }
            String id = cardId.replaceFirst("^card-", "");
            JsonObject card = card(id);
            return card != null ? ok(card) : error(404, "Card not found.");
        }
        if (path.equals("/storage/tags/navigation_tags.json")) {
            // The featured topics: those of the stories held.
            JsonArray topics = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (String[] story : snapshot()) {
                if (!seen.contains(story[3])) {
                    seen.add(story[3]);
                    topics.add(topic(story[3]));
                }
            }
            JsonObject response = new JsonObject();
            response.add("featuredLinks", topics);
            return ok(response);
        }
        if (path.equals("/api/feed/full_search")) {
            String words = query.get("qs");
            JsonObject response = new JsonObject();
            // The topics of the stories held whose name holds the query.
            JsonArray topics = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (String[] story : snapshot()) {
                if (words != null && !words.trim().isEmpty() && story[3].toLowerCase(Locale.US).contains(words.trim().toLowerCase(Locale.US))
                        && !seen.contains(story[3])) {
                    seen.add(story[3]);
                    topics.add(topic(story[3]));
                }
            }
            response.add("tagResults", topics);
            response.add("feedResults", storiesResponse(words == null ? "" : words).get("cards"));
            return ok(response);
        }
        if (path.startsWith("/api/feed/account/") && path.endsWith("/favorites")) {
            // The account's bookmarked stories, newest first, each as its card; none for an account not known here.
            JsonObject saved = bookmarks.get(path.substring("/api/feed/account/".length(), path.length() - "/favorites".length()));
            JsonArray cards = new JsonArray();
            for (JsonElement item : saved != null ? saved.getAsJsonArray("favoriteContentObjs") : new JsonArray()) {
                JsonObject card = card(string(item.getAsJsonObject(), "id"));
                if (card != null) {
                    cards.add(card);
                }
            }
            JsonObject response = new JsonObject();
            response.add("cards", cards);
            return ok(response);
        }
        if (path.equals("/api/installation") && method.equals("POST")) {
            return ok(new JsonObject());
        }
        JsonObject request = method.equals("POST") && body.trim().startsWith("{") ? JsonParser.parseString(body).getAsJsonObject() : new JsonObject();
        if (path.equals("/api/account/login") && method.equals("POST")) {
            return login(request);
        }
        if (path.equals("/api/account/register") && method.equals("POST")) {
            return register(request);
        }
        if (path.startsWith("/api/account/bookmark/") && method.equals("POST")) {
            // The account's saved stories and cards, as the app sends them whole.
            String[] account = accountById(path.substring("/api/account/bookmark/".length()));
            if (account == null) {
                return error(404, "Account not found.");
            }
            JsonObject saved = new JsonObject();
            saved.add("favoriteContentObjs", request.has("favoriteContentObjs") ? request.get("favoriteContentObjs") : new JsonArray());
            saved.add("favoriteCardObjs", request.has("favoriteCardObjs") ? request.get("favoriteCardObjs") : new JsonArray());
            bookmarks.put(account[2], saved);
            JsonObject response = new JsonObject();
            response.add("account", account(account));
            return ok(response);
        }
        if (path.equals("/api/account/pwresetinitiate") && method.equals("POST")) {
            String email = string(request, "email").trim();
            if (account(email) == null) {
                return error(404, "There is no account with this email.");
            }
            resetCodes.put(email.toLowerCase(Locale.US), String.format(Locale.US, "%06d", new java.util.Random().nextInt(1000000)));
            return ok(new JsonObject());
        }
        if (path.equals("/api/account/pwreset") && method.equals("POST")) {
            String email = string(request, "email").trim();
            String[] account = account(email);
            String code = resetCodes.get(email.toLowerCase(Locale.US));
            if (account == null || code == null || !code.equals(string(request, "pin").trim())) {
                return error(403, "The code you entered is not valid.");
            }
            account[1] = string(request, "password");
            resetCodes.remove(email.toLowerCase(Locale.US));
            return ok(new JsonObject());
        }
        return error(404, "Not found: " + path);
    }

    /**
     * Checks the email and the password against the stored accounts.
     */
    private Response login(JsonObject request) {
        String[] account = account(string(request, "email"));
        if (account != null && account[1].equals(string(request, "password"))) {
            return ok(session(account));
        }
        // 403, not 401: the JVM's HttpURLConnection (the one under Robolectric) cannot read the body
        // of a 401 answer to a streamed POST, and the app shows the message of that body.
        return error(403, "The email or password you entered is incorrect.");
    }

    /** Creates the account, unless one has the email; signs it in. */
    private Response register(JsonObject request) {
        String email = string(request, "email").trim();
        if (email.isEmpty() || string(request, "password").isEmpty()) {
            return error(400, "Enter an email and a password.");
        }
        synchronized (accounts) {
            if (account(email) != null) {
                return error(409, "An account with this email already exists.");
            }
            String[] account = {email, string(request, "password"), "acc-" + (accounts.size() + 1)};
            accounts.add(account);
            return ok(session(account));
        }
    }

    /** The code of the last password reset asked for the email, or null. */
    public String resetCode(String email) {
        return resetCodes.get(email.trim().toLowerCase(Locale.US));
    }

    private String[] accountById(String id) {
        synchronized (accounts) {
            for (String[] account : accounts) {
                if (account[2].equals(id)) {
                    return account;
                }
            }
        }
        return null;
    }

    private String[] account(String email) {
        synchronized (accounts) {
            for (String[] account : accounts) {
                if (account[0].equalsIgnoreCase(email.trim())) {
                    return account;
                }
            }
        }
        return null;
    }

    private JsonObject session(String[] account) {
        JsonObject accountJson = account(account);
        accountJson.addProperty("token", UUID.randomUUID().toString());
        accountJson.addProperty("refresh", UUID.randomUUID().toString());
        // Lifetimes of the tokens, in seconds: an hour, and thirty days.
        accountJson.addProperty("accessExpire", 3600);
        accountJson.addProperty("refreshExpire", 30 * 24 * 3600);
        JsonObject response = new JsonObject();
        response.add("account", accountJson);
        return response;
    }

    /** The account as the app keeps it: its id, email and its (possibly empty) saved lists. */
    private JsonObject account(String[] account) {
        JsonObject accountJson = new JsonObject();
        accountJson.addProperty("id", account[2]);
        accountJson.addProperty("email", account[0]);
        JsonObject saved = bookmarks.get(account[2]);
        accountJson.add("favoriteContentObjs", saved != null ? saved.get("favoriteContentObjs") : new JsonArray());
        accountJson.add("favoriteCardObjs", saved != null ? saved.get("favoriteCardObjs") : new JsonArray());
        accountJson.add("tagObjs", new JsonArray());
        accountJson.add("tagPositions", new JsonObject());
        return accountJson;
    }

    /** The ids of the stories that the account of [email] has bookmarked, newest first. */
    public List<String> bookmarkedStories(String email) {
        List<String> ids = new ArrayList<>();
        JsonObject saved = bookmarks.get(account(email)[2]);
        if (saved != null) {
            for (JsonElement item : saved.getAsJsonArray("favoriteContentObjs")) {
                ids.add(string(item.getAsJsonObject(), "id"));
            }
        }
        return ids;
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element == null || element.isJsonNull() ? "" : element.getAsString();
    }

    /**
     * The stories as a feed of wire-story cards; with words given, only the stories whose
     * headline or text holds every word.
     */
    private JsonObject storiesResponse(String words) {
        JsonArray cards = new JsonArray();
        if (words == null) {
            synchronized (hubPeeks) {
                for (String[] hubPeek : hubPeeks) {
                    cards.add(hubPeek(hubPeek));
                }
            }
        }
        for (String[] story : snapshot()) {
            if (words == null || matches(story, words)) {
                cards.add(card(story[0]));
            }
        }
        JsonObject response = new JsonObject();
        response.add("cards", cards);
        return response;
    }

    private static boolean matches(String[] story, String words) {
        String text = (story[1] + " " + story[2] + " " + story[3]).toLowerCase(Locale.US);
        String[] wanted = words.toLowerCase(Locale.US).trim().split("\\s+");
        if (wanted.length == 0 || wanted[0].isEmpty()) {
            return false;
        }
        for (String word : wanted) {
            if (!text.contains(word)) {
                return false;
            }
        }
        return true;
    }

    private static JsonObject topic(String name) {
        JsonObject topic = new JsonObject();
        topic.addProperty("id", name);
        topic.addProperty("canonicalName", name);
        topic.addProperty("name", name);
        return topic;
    }

    private JsonObject card(String storyId) {
        return card("card-" + storyId, Collections.singletonList(storyId));
    }

    private JsonObject card(String cardId, List<String> storyIds) {
        JsonArray contents = new JsonArray();
        for (String storyId : storyIds) {
            JsonObject content = content(storyId);
            if (content == null) {
                return null;
            }
            contents.add(content);
        }
        JsonObject card = new JsonObject();
        card.addProperty("id", cardId);
        card.addProperty("cardType", "Wire Story");
        card.add("contents", contents);
        return card;
    }

    private JsonObject content(String id) {
        for (String[] story : snapshot()) {
            if (story[0].equals(id)) {
                JsonObject content = new JsonObject();
                content.addProperty("id", story[0]);
                content.addProperty("shortId", story[0]);
                content.addProperty("headline", story[1]);
                content.addProperty("flattenedFirstWords", story[2]);
                content.addProperty("storyHTML", storyHtml.getOrDefault(story[0], "<p>" + story[2] + "</p>"));
                content.addProperty("contentType", "text");
                content.add("relatedStoryEmbeds", new JsonArray());
                String video = leadVideos.get(story[0]);
                if (video != null) {
                    JsonObject media = new JsonObject();
                    media.addProperty("id", story[0] + "-v1");
                    media.addProperty("type", "Video");
                    media.addProperty("jwMediaId", video);
                    media.addProperty("isPlayer", "JW");
                    media.addProperty("jwVideoStatus", true);
                    JsonArray list = new JsonArray();
                    list.add(media);
                    content.add("media", list);
                    content.addProperty("leadVideoId", story[0] + "-v1");
                    content.addProperty("isLeadVideo", true);
                    content.addProperty("mediaCount", 1);
                }
                String youtube = youtubeVideos.get(story[0]);
                if (youtube != null) {
                    JsonObject media = new JsonObject();
                    media.addProperty("id", story[0] + "-y1");
                    media.addProperty("type", "YouTube");
                    media.addProperty("externalId", youtube);
                    JsonArray list = new JsonArray();
                    list.add(media);
                    content.add("media", list);
                    content.addProperty("leadVideoId", story[0] + "-y1");
                    content.addProperty("mediaCount", 1);
                }
                if (fileVideos.containsKey(story[0])) {
                    JsonObject media = new JsonObject();
                    media.addProperty("id", story[0] + "-f1");
                    media.addProperty("type", "Video");
                    media.addProperty("gcsBaseUrl", getBaseUrl() + "videos/" + story[0] + "/");
                    media.addProperty("imageFileExtension", ".png");
                    JsonArray sizes = new JsonArray();
                    sizes.add(600);
                    media.add("imageRenderedSizes", sizes);
                    media.addProperty("videoFileExtension", ".mp4");
                    JsonArray list = new JsonArray();
                    list.add(media);
                    content.add("media", list);
                    content.addProperty("leadVideoId", story[0] + "-f1");
                    content.addProperty("mediaCount", 1);
                }
                if (story.length > 4) {
                    content.add("media", pictures(story));
                    // The first picture leads the story.
                    content.addProperty("leadPhotoId", story[0] + "-p1");
                    content.addProperty("mediaCount", story.length - 4);
                }
                return content;
            }
        }
        return null;
    }

    /** The pictures of a story's gallery (their files are not held here). */
    private JsonArray pictures(String[] story) {
        String storyId = story[0];
        JsonArray media = new JsonArray();
        for (int i = 0; i < story.length - 4; i++) {
            JsonObject picture = new JsonObject();
            picture.addProperty("id", storyId + "-p" + (i + 1));
            picture.addProperty("type", "Photo");
            picture.addProperty("flattenedCaption", story[4 + i]);
            picture.addProperty("gcsBaseUrl", getBaseUrl() + "images/" + storyId + "-p" + (i + 1) + "/");
            picture.addProperty("imageFileExtension", ".jpg");
            JsonArray sizes = new JsonArray();
            sizes.add(600);
            picture.add("imageRenderedSizes", sizes);
            media.add(picture);
        }
        return media;
    }

    private List<String[]> snapshot() {
        synchronized (stories) {
            return new ArrayList<>(stories);
        }
    }

    private Response ok(JsonObject body) {
        body.addProperty("success", true);
        return new Response(200, gson.toJson(body));
    }

    private Response error(int status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("success", false);
        body.addProperty("status_code", status);
        body.addProperty("message", message);
        return new Response(status, gson.toJson(body));
    }

    private static class Response {
        final int status;
        final String body;
        final byte[] data;

        Response(int status, String body) {
            this.status = status;
            this.body = body;
            this.data = null;
        }

        Response(int status, byte[] data) {
            this.status = status;
            this.body = null;
            this.data = data;
        }
    }
}
