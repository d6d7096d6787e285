package com.ap.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/*
 * Local replacement of the content service of the com.ap version (its servers cannot be reached
 * here). An HTTP server on 127.0.0.1 that serves, from the small data set it holds, what the
 * version asks for: the registration, locales, hierarchy, story lists, search, lookup, location
 * and page views of the content SDK (under /capi/verve/), the tiles and settings of the app
 * (under /capi/rest/v1/) and single stories (under /capi/ap/story/). Point the app at it with the
 * system property ap.service.url = url() (tests start it on a free port).
 */
public class LocalContentService {

    /** One story of the data set. */
    public static final class Story {
        public final String guid;
        public final int blockId;
        public final String title;
        public final String creator;
        public final String body;
        public final long published;

        Story(String guid, int blockId, String title, String creator, String body, long published) {
            this.guid = guid;
            this.blockId = blockId;
            this.title = title;
            this.creator = creator;
            this.body = body;
            this.published = published;
        }
    }

    /** One display block (category) of the data set. */
    public static final class Block {
        public final int id;
        public final String name;
        public final String type;
        public final boolean home;

        Block(int id, String name, String type, boolean home) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.home = home;
        }
    }

    private static final String LOCALE_KEY = "en-US";
    private static final String LOCALE_NAME = "United States";

    private final List<Block> blocks = new ArrayList<Block>();
    private final List<Story> stories = new ArrayList<Story>();
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final List<String> pageViews = new ArrayList<String>();
    private HttpServer server;

    public LocalContentService() {
        long now = System.currentTimeMillis();
        blocks.add(new Block(101, "Top News", "contentModule", true));
        blocks.add(new Block(102, "U.S. News", "contentModule", true));
        blocks.add(new Block(103, "World News", "contentModule", true));
        blocks.add(new Block(104, "Business", "contentModule", false));
        blocks.add(new Block(105, "Sports", "contentModule", false));
        String[][] text = {
            { "Council approves new budget for city parks", "The city council voted on Tuesday to approve a budget that adds funds for park upkeep." },
            { "Storm expected to reach the coast by evening", "Forecasters said the storm would bring heavy rain and strong wind along the coast." },
            { "Local school wins national science prize", "Students from the school took first place with a project on clean water." },
            { "Markets close higher after a quiet session", "Shares rose slightly as traders waited for next week's reports." },
            { "Team clinches a place in the final", "A late goal sent the home side through to the final on Sunday." },
        };
        int n = 0;
        for (Block b : blocks) {
            for (int i = 0; i < 3; i++) {
                String[] t = text[(n + i) % text.length];
                String guid = "story-" + b.id + "-" + (i + 1);
                stories.add(new Story(guid, b.id, t[0] + " (" + b.name + " " + (i + 1) + ")", "Staff writer",
                        "<p>" + t[1] + "</p>", now - (n * 3 + i) * 600000L));
            }
            n++;
        }
    }

    public List<Block> getBlocks() {
        return blocks;
    }

    public List<Story> getStories() {
        return stories;
    }

    public synchronized List<String> getPageViews() {
        return new ArrayList<String>(pageViews);
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/capi/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serve(exchange);
                } catch (RuntimeException e) {
                    send(exchange, 500, "text/plain", String.valueOf(e));
                }
            }
        });
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** The url to give the app as ap.service.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/capi";
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/capi".length());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = read(ex.getRequestBody());
        Matcher m;
        if (path.equals("/verve/locales")) {
            send(ex, 200, "application/xml", "<locales>" + localeXml() + "</locales>");
        } else if (path.equals("/verve/register")) {
            if (q.get("appId") == null || q.get("deviceId") == null) {
                send(ex, 400, "text/plain", "appId and deviceId required");
                return;
            }
            if (q.get("locale") != null && !LOCALE_KEY.equals(q.get("locale"))) {
                send(ex, 200, "application/xml", "<locales>" + localeXml() + "</locales>");
                return;
            }
            String apiId = "api-" + q.get("deviceId");
            String token = UUID.randomUUID().toString();
            synchronized (this) {
                tokens.put(apiId, token);
            }
            send(ex, 200, "application/xml", "<registration apiId=\"" + esc(apiId) + "\" authToken=\"" + token
                    + "\" baseUrl=\"" + url() + "/verve/api\" hierarchyPage=\"hierarchy\" adBaseUrl=\"" + url()
                    + "/ads\">" + localeXml() + "</registration>");
        } else if (path.startsWith("/verve/api/")) {
            String token;
            synchronized (this) {
                token = tokens.get(q.get("apiId"));
            }
            if (token == null || !token.equals(q.get("token"))) {
                send(ex, 401, "text/plain", "not registered");
                return;
            }
            serveApi(ex, path.substring("/verve/api/".length()), q, body);
        } else if ((m = Pattern.compile("/rest/v1/tiles/get/(\\w+)").matcher(path)).matches()) {
            send(ex, 200, "application/json", tilesJson());
        } else if ((m = Pattern.compile("/ap/story/([\\w-]+)").matcher(path)).matches()) {
            Story s = find(m.group(1));
            if (s == null) {
                send(ex, 404, "text/plain", "no story");
            } else {
                send(ex, 200, "application/json", storyJson(s));
            }
        } else if (path.startsWith("/rest/v1/adsettings")) {
            send(ex, 200, "application/json", "{}");
        } else {
            send(ex, 404, "text/plain", "unknown " + path);
        }
    }

    private void serveApi(HttpExchange ex, String call, Map<String, String> q, String body) throws IOException {
        if (call.equals("hierarchy")) {
            StringBuilder sb = new StringBuilder("<opml version=\"1.0\"><body><outline name=\"AP Mobile\" id=\"100\" type=\"root\">");
            int order = 0;
            for (Block b : blocks) {
                sb.append("<outline name=\"").append(esc(b.name)).append("\" id=\"").append(b.id).append("\" type=\"")
                        .append(b.type).append("\" displayOrder=\"").append(order++).append("\" displayDefault=\"")
                        .append(b.home ? "true" : "false").append("\" headline=\"").append(b.id == 101).append("\"/>");
            }
            send(ex, 200, "application/xml", sb.append("</outline></body></opml>").toString());
        } else if (call.startsWith("contentlist/db_")) {
            int id = Integer.parseInt(call.substring("contentlist/db_".length()).replace("/", ""));
            int count = q.get("itemCount") == null ? Integer.MAX_VALUE : Integer.parseInt(q.get("itemCount"));
            List<Story> list = new ArrayList<Story>();
            for (Story s : stories) {
                if (s.blockId == id && list.size() < count) {
                    list.add(s);
                }
            }
            send(ex, 200, "application/xml", channel(list));
        } else if (call.equals("multilist")) {
            List<Story> list = new ArrayList<Story>();
            Matcher m = Pattern.compile("<feedCategory[^>]*id=\"(\\d+)\"[^>]*?(?:itemCount=\"(\\d+)\")?[^>]*/?>").matcher(body);
            while (m.find()) {
                int id = Integer.parseInt(m.group(1));
                int count = m.group(2) == null ? Integer.MAX_VALUE : Integer.parseInt(m.group(2));
                int taken = 0;
                for (Story s : stories) {
                    if (s.blockId == id && taken < count) {
                        list.add(s);
                        taken++;
                    }
                }
            }
            send(ex, 200, "application/xml", channel(list));
        } else if (call.equals("search") || call.equals("lookup")) {
            String term = q.get("term") == null ? "" : q.get("term").toLowerCase(Locale.US);
            List<Story> list = new ArrayList<Story>();
            for (Story s : stories) {
                boolean hit = s.title.toLowerCase(Locale.US).contains(term)
                        || (call.equals("search") && s.body.toLowerCase(Locale.US).contains(term));
                if (hit && (q.get("db") == null || String.valueOf(s.blockId).equals(q.get("db")))) {
                    list.add(s);
                }
            }
            send(ex, 200, "application/xml", channel(list));
        } else if (call.equals("location")) {
            String postal = q.get("postal") != null ? q.get("postal") : "10001";
            send(ex, 200, "application/xml", "<location city=\"New York\" state=\"New York\" stateAbbreviation=\"NY\" postal=\""
                    + esc(postal) + "\" localeKey=\"" + LOCALE_KEY + "\"/>");
        } else if (call.equals("pageviews")) {
            Matcher m = Pattern.compile("<pageView [^>]*/>").matcher(body);
            synchronized (this) {
                while (m.find()) {
                    pageViews.add(m.group());
                }
            }
            send(ex, 200, "application/xml", "<ok/>");
        } else if (call.equals("preferences")) {
            send(ex, 200, "application/xml", "<ok/>");
        } else {
            send(ex, 404, "text/plain", "unknown " + call);
        }
    }

    private Story find(String guid) {
        for (Story s : stories) {
            if (s.guid.equals(guid)) {
                return s;
            }
        }
        return null;
    }

    private static String localeXml() {
        return "<locale key=\"" + LOCALE_KEY + "\" name=\"" + LOCALE_NAME + "\" displayOrder=\"1\" iconUrl=\"\"/>";
    }

    private String channel(List<Story> list) {
        SimpleDateFormat rfc = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        rfc.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"><channel><title>AP</title>");
        for (Story s : list) {
            sb.append("<item><title>").append(esc(s.title)).append("</title><link>").append(url()).append("/ap/story/")
                    .append(s.guid).append("</link><guid>").append(s.guid).append("</guid><pubDate>")
                    .append(rfc.format(new Date(s.published))).append("</pubDate><creator>").append(esc(s.creator))
                    .append("</creator><encoded>").append(esc(s.body)).append("</encoded><externalId>").append(s.guid)
                    .append("</externalId><displayBlockId>").append(s.blockId).append("</displayBlockId></item>");
        }
        return sb.append("</channel></rss>").toString();
    }

    private String tilesJson() {
        StringBuilder sb = new StringBuilder("{\"TileMatrixProperties\":{\"TilesPerRow\":2,\"MaxCount\":20},\"Tiles\":[");
        int order = 0;
        for (Block b : blocks) {
            if (order > 0) {
                sb.append(',');
            }
            sb.append("{\"Caption\":\"").append(b.name).append("\",\"HierarchyType\":\"AP Mobile\",\"ListIndex\":").append(order)
                    .append(",\"DataSourceProperties\":{\"Id\":").append(b.id).append(",\"URL\":\"\",\"isFullScreen\":false}")
                    .append(",\"DataSourceType\":\"DisplayBlock\",\"DateUpdated\":\"2014-01-01 00:00:00.0\",\"Id\":\"tile-")
                    .append(b.id).append("\",\"DisplayOrder\":").append(order)
                    .append(",\"TileProperties\":{\"DefaultDisplay\":").append(b.home)
                    .append(",\"Dimensions\":{\"Width\":1,\"Height\":1},\"HomeURL\":null,\"Movable\":true,\"Removable\":true")
                    .append(",\"HomeTileStatus\":true,\"Size\":\"1x1\"}}");
            order++;
        }
        return sb.append("]}").toString();
    }

    private static String storyJson(Story s) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "{\"content\":{\"headline1\":\"" + json(s.title) + "\",\"author\":\"" + json(s.creator) + "\",\"block\":\""
                + json(s.body) + "\",\"url\":\"\",\"published\":\"" + iso.format(new Date(s.published)) + "\"},\"media\":[]}";
    }

    private static String json(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<String, String>();
        if (raw != null) {
            for (String part : raw.split("&")) {
                int i = part.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(part.substring(0, i), "UTF-8"), URLDecoder.decode(part.substring(i + 1), "UTF-8"));
                }
            }
        }
        return q;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange ex, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes("UTF-8");
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
