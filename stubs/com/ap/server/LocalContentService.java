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
 * here). An HTTP server on 127.0.0.1 that serves, from the data set it is given (or a small
 * sample), what the version asks for: the stories' photos (at /capi/media?m=NUMBER, their
 * addresses carrying a query as the app appends its sizes), the place of a postal code or the
 * nearest to a position (both layers), the registration, locales, hierarchy, story lists, search, lookup, location
 * and page views of the content SDK (under /capi/verve/), the tiles and settings of the app
 * (under /capi/rest/v1/), single stories (under /capi/ap/story/), and the editions,
 * registration, hierarchy and story lists of the second layer (under /capi/, its requests signed
 * with the registration's id and token, which are checked). Point the app at it with the system
 * property ap.service.url = url() (tests start it on a free port). It also stands in for the
 * weather forecast service of the second layer (under /weather, property ap.weather.url =
 * weatherUrl()): the current conditions and five days ahead of a place's postal code, in the
 * feed the app parses (WeatherParser), in Fahrenheit or, asked for metric=1, Celsius; its radar
 * image; and a page of the forecast that the feed's links open.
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
        /** The story's photos, in order. */
        public final List<Photo> photos = new ArrayList<Photo>();
        /** The postal code of the place a local story is of; null for a story of every place. */
        public String postal;

        public Story(String guid, int blockId, String title, String creator, String body, long published) {
            this.guid = guid;
            this.blockId = blockId;
            this.title = title;
            this.creator = creator;
            this.body = body;
            this.published = published;
        }
    }

    /**
     * One photo of a story: its image (PNG or JPEG bytes), served at {@link #photoUrl}. Its id is
     * a number, as the app names its files after the address's "m=" number.
     */
    public static final class Photo {
        public final int id;
        public final String caption;
        public final byte[] image;
        public final int width;
        public final int height;

        public Photo(int id, String caption, byte[] image, int width, int height) {
            this.id = id;
            this.caption = caption;
            this.image = image;
            this.width = width;
            this.height = height;
        }

        String type() {
            return image.length > 1 && (image[0] & 0xff) == 0xff && (image[1] & 0xff) == 0xd8 ? "image/jpeg" : "image/png";
        }
    }

    /** A place the location lookup knows: by postal code, or the nearest to a position. */
    public static final class Place {
        public final String postal;
        public final String city;
        public final String state;
        public final String stateAbbreviation;
        public final double latitude;
        public final double longitude;

        public Place(String postal, String city, String state, String stateAbbreviation, double latitude, double longitude) {
            this.postal = postal;
            this.city = city;
            this.state = state;
            this.stateAbbreviation = stateAbbreviation;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    /** The data set the service serves: its blocks (categories), stories, places and their weather. */
    public static final class DataSet {
        public final List<Block> blocks = new ArrayList<Block>();
        public final List<Story> stories = new ArrayList<Story>();
        public final List<Place> places = new ArrayList<Place>();
        public final List<Weather> weather = new ArrayList<Weather>();
    }

    /**
     * The weather of a place (by the postal code of one of the places): its current conditions and
     * the days ahead (the app shows five), in Fahrenheit and miles per hour, and its radar image
     * (the size it is declared with names it in its address, as the app picks the size it shows).
     */
    public static final class Weather {
        public final String postal;
        public final String text;
        public final int icon;
        public final int temperature;
        public final int feelsLike;
        public final int windSpeed;
        public final String windDirection;
        public final Photo radar;
        public final List<Day> days = new ArrayList<Day>();

        public Weather(String postal, String text, int icon, int temperature, int feelsLike, int windSpeed, String windDirection, Photo radar) {
            this.postal = postal;
            this.text = text;
            this.icon = icon;
            this.temperature = temperature;
            this.feelsLike = feelsLike;
            this.windSpeed = windSpeed;
            this.windDirection = windDirection;
            this.radar = radar;
        }
    }

    /** One day of a forecast: its date, the day's and the night's words, its icon, high and low. */
    public static final class Day {
        public final long date;
        public final String text;
        public final String night;
        public final int icon;
        public final int high;
        public final int low;

        public Day(long date, String text, String night, int icon, int high, int low) {
            this.date = date;
            this.text = text;
            this.night = night;
            this.icon = icon;
            this.high = high;
            this.low = low;
        }
    }

    /** One display block (category) of the data set. */
    public static final class Block {
        public final int id;
        public final String name;
        public final String type;
        public final boolean home;

        public Block(int id, String name, String type, boolean home) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.home = home;
        }
    }

    private static final String LOCALE_KEY = "en-US";
    private static final String LOCALE_NAME = "United States";
    /** The editions of the second layer: key, name. */
    private static final String[][] EDITIONS = { { "en-US", "United States" }, { "en-GB", "International" } };
    private static final String NS_LOCALE = "http://www.garrotor.com/xsd/client/locale";
    private static final String NS_REGISTRATION = "http://www.garrotor.com/xsd/client/registration";
    private static final String MEDIA_NS = "http://search.yahoo.com/mrss/";
    /** The namespace of the weather feed's elements, as the app's parser matches them. */
    private static final String WEATHER_NS = "http://www.accuweather.com";

    private final List<Block> blocks;
    private final List<Story> stories;
    private final List<Place> places;
    private final List<Weather> weather;
    private final Map<String, String> tokens = new HashMap<String, String>();
    private final List<String> pageViews = new ArrayList<String>();
    /** Second layer registrations: api id to token. */
    private final Map<String, String> registrations = new HashMap<String, String>();
    private final List<String> requests = new ArrayList<String>();
    private HttpServer server;

    /** Serves the given data set. */
    public LocalContentService(DataSet data) {
        blocks = data.blocks;
        stories = data.stories;
        places = data.places;
        weather = data.weather;
    }

    /** Serves a small sample data set: five categories of three stories each, and New York. */
    public LocalContentService() {
        this(sample());
    }

    private static DataSet sample() {
        DataSet data = new DataSet();
        List<Block> blocks = data.blocks;
        List<Story> stories = data.stories;
        data.places.add(new Place("10001", "New York", "New York", "NY", 40.75, -73.99));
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
        return data;
    }

    /** The paths the service was asked for, in order. */
    public synchronized List<String> getRequests() {
        return new ArrayList<String>(requests);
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
        server.createContext("/weather", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                try {
                    serveWeather(exchange);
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

    /**
     * The address of a photo: its number in the query ("m="), so the address carries a query
     * already, as the app appends its sizes to it ("&width=...").
     */
    public String photoUrl(Photo photo) {
        return url() + "/media?m=" + photo.id;
    }

    /** The base of this service as the caller reached it (the host it named). */
    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return host == null ? url() : "http://" + host + "/capi";
    }

    /** The url to give the app as ap.service.url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/capi";
    }

    /** The url to give the app as ap.weather.url. */
    public String weatherUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/weather";
    }

    /**
     * The forecast service: "?location=POSTAL&metric=0|1" answers the place's weather feed (a
     * failure for a place without weather), "/radar?location=POSTAL" its radar image and
     * "/page?location=POSTAL" a page of its forecast. The feed puts each element on a line of its
     * own, as the app's parser steps over the text between them.
     */
    private void serveWeather(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        synchronized (this) {
            requests.add(ex.getRequestMethod() + " " + path + "?" + ex.getRequestURI().getRawQuery());
        }
        Weather w = null;
        Place place = null;
        for (Weather each : weather) {
            if (each.postal.equals(q.get("location"))) {
                w = each;
            }
        }
        for (Place each : places) {
            if (w != null && each.postal.equals(w.postal)) {
                place = each;
            }
        }
        String page = weatherUrl() + "/page?location=" + (w == null ? "" : w.postal);
        if (path.equals("/weather/radar")) {
            if (w == null || w.radar == null) {
                send(ex, 404, "text/plain", "no radar");
                return;
            }
            ex.getResponseHeaders().set("Content-Type", w.radar.type());
            ex.sendResponseHeaders(200, w.radar.image.length);
            OutputStream out = ex.getResponseBody();
            out.write(w.radar.image);
            out.close();
        } else if (path.equals("/weather/page") && w != null && place != null) {
            StringBuilder sb = new StringBuilder("<html><body><h1>").append(esc(place.city)).append(", ")
                    .append(esc(place.stateAbbreviation)).append("</h1><p>").append(esc(w.text)).append(", ")
                    .append(w.temperature).append("&deg;F</p>");
            for (int i = 0; i < w.days.size(); i++) {
                Day d = w.days.get(i);
                sb.append("<p id=\"day").append(i + 1).append("\">").append(new SimpleDateFormat("EEEE", Locale.US).format(new Date(d.date)))
                        .append(": ").append(esc(d.text)).append(", ").append(d.high).append("/").append(d.low)
                        .append("&deg;F; night: ").append(esc(d.night)).append("</p>");
            }
            send(ex, 200, "text/html", sb.append("</body></html>").toString());
        } else if (path.equals("/weather") && w != null && place != null) {
            boolean metric = "1".equals(q.get("metric"));
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<adc_database xmlns=\"")
                    .append(WEATHER_NS).append("\">\n<units>\n<temp>").append(metric ? "C" : "F").append("</temp>\n<dist>")
                    .append(metric ? "KM" : "MI").append("</dist>\n<speed>").append(metric ? "KM/H" : "MPH")
                    .append("</speed>\n<pres>").append(metric ? "MB" : "IN").append("</pres>\n<prec>").append(metric ? "MM" : "IN")
                    .append("</prec>\n</units>\n<local>\n<city>").append(esc(place.city)).append("</city>\n<state>")
                    .append(esc(place.stateAbbreviation)).append("</state>\n</local>\n<watchwarnareas zone=\"\" county=\"\" isactive=\"0\">\n<url>")
                    .append(esc(page)).append("</url>\n</watchwarnareas>\n<currentconditions>\n<url>").append(esc(page))
                    .append("</url>\n<observationtime>").append(new SimpleDateFormat("h:mm a", Locale.US).format(new Date()))
                    .append("</observationtime>\n<temperature>").append(degrees(w.temperature, metric))
                    .append("</temperature>\n<realfeel>").append(degrees(w.feelsLike, metric)).append("</realfeel>\n<weathertext>")
                    .append(esc(w.text)).append("</weathertext>\n<weathericon>").append(w.icon).append("</weathericon>\n<windspeed>")
                    .append(metric ? Math.round(w.windSpeed * 1.609344) : w.windSpeed).append("</windspeed>\n<winddirection>")
                    .append(esc(w.windDirection)).append("</winddirection>\n<cloudcover></cloudcover>\n</currentconditions>\n<images>\n<url>")
                    .append(esc(page)).append("</url>\n");
            if (w.radar != null) {
                sb.append("<radar>\n<imgurl>").append(esc(weatherUrl() + "/radar?location=" + w.postal + "&size=" + w.radar.width + "x"
                        + w.radar.height)).append("</imgurl>\n</radar>\n");
            }
            sb.append("</images>\n<forecast>\n<url>").append(esc(page)).append("</url>\n");
            for (int i = 0; i < w.days.size() && i < 5; i++) {
                Day d = w.days.get(i);
                sb.append("<day number=\"").append(i + 1).append("\">\n<url>").append(esc(page + "#day" + (i + 1))).append("</url>\n<obsdate>")
                        .append(new SimpleDateFormat("MM/dd/yyyy", Locale.US).format(new Date(d.date))).append("</obsdate>\n<daycode>")
                        .append(new SimpleDateFormat("EEEE", Locale.US).format(new Date(d.date))).append("</daycode>\n<daytime>\n<txtshort>")
                        .append(esc(d.text)).append("</txtshort>\n<txtlong>").append(esc(d.text)).append("</txtlong>\n<weathericon>")
                        .append(d.icon).append("</weathericon>\n<hightemperature>").append(degrees(d.high, metric))
                        .append("</hightemperature>\n<lowtemperature>").append(degrees(d.low, metric))
                        .append("</lowtemperature>\n<winddirection></winddirection>\n</daytime>\n<nighttime>\n<txtshort>")
                        .append(esc(d.night)).append("</txtshort>\n<txtlong>").append(esc(d.night))
                        .append("</txtlong>\n<lowtemperature>").append(degrees(d.low, metric))
                        .append("</lowtemperature>\n<winddirection></winddirection>\n</nighttime>\n</day>\n");
            }
            send(ex, 200, "text/xml", sb.append("</forecast>\n</adc_database>\n").toString());
        } else if (path.equals("/weather")) {
            send(ex, 200, "text/xml", "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<adc_database xmlns=\"" + WEATHER_NS
                    + "\">\n<failure>no weather for the location</failure>\n</adc_database>\n");
        } else {
            send(ex, 404, "text/plain", "unknown " + path);
        }
    }

    /** A temperature of the data set (Fahrenheit) in the units asked for. */
    private static long degrees(int fahrenheit, boolean metric) {
        return metric ? Math.round((fahrenheit - 32) * 5 / 9.0) : fahrenheit;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/capi".length());
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String body = read(ex.getRequestBody());
        synchronized (this) {
            // a photo's request with its query (its number and the sizes the app asks for)
            requests.add(ex.getRequestMethod() + " " + path + (path.equals("/media") ? "?" + ex.getRequestURI().getRawQuery() : ""));
        }
        Matcher m;
        if (path.equals("/locales")) {
            StringBuilder sb = new StringBuilder("<localeresp xmlns=\"" + NS_LOCALE + "\"><locales>");
            for (int i = 0; i < EDITIONS.length; i++) {
                sb.append("<locale name=\"").append(EDITIONS[i][1]).append("\" locale_key=\"").append(EDITIONS[i][0])
                        .append("\" icon_url=\"\" display_order=\"").append(i + 1).append("\"/>");
            }
            send(ex, 200, "text/xml", sb.append("</locales></localeresp>").toString());
        } else if (path.equals("/register")) {
            if (!body.contains("registerreq")) {
                send(ex, 400, "text/xml", "<registerresp xmlns=\"" + NS_REGISTRATION
                        + "\"><errors><error message=\"no registration request\"/></errors></registerresp>");
                return;
            }
            String id = "ap-" + UUID.randomUUID();
            String token = UUID.randomUUID().toString();
            synchronized (this) {
                registrations.put(id, token);
            }
            send(ex, 200, "text/xml", "<registerresp xmlns=\"" + NS_REGISTRATION + "\"><contentapi baseurl=\"" + base(ex)
                    + "\" hierpage=\"main\"/><onlineads baseurl=\"" + base(ex) + "/ads\"/><apiauth id=\"" + id
                    + "\" token=\"" + token + "\"/></registerresp>");
        } else if (path.equals("/hierarchy") || path.startsWith("/contentlist/") || path.equals("/multilist")
                || path.startsWith("/search/") || path.equals("/batchviews") || path.equals("/querypostal")
                || path.equals("/queryloc")) {
            if (!signed(ex)) {
                send(ex, 401, "text/plain", "not registered");
                return;
            }
            serveSecondLayer(ex, path, q, body);
        } else if (path.equals("/verve/locales")) {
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
                    + "\" baseUrl=\"" + base(ex) + "/verve/api\" hierarchyPage=\"hierarchy\" adBaseUrl=\"" + base(ex)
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
        } else if (path.equals("/media") && q.get("m") != null && q.get("m").matches("\\d+")) {
            Photo photo = findPhoto(Integer.parseInt(q.get("m")));
            if (photo == null) {
                send(ex, 404, "text/plain", "no photo");
            } else {
                ex.getResponseHeaders().set("Content-Type", photo.type());
                ex.sendResponseHeaders(200, photo.image.length);
                OutputStream out = ex.getResponseBody();
                out.write(photo.image);
                out.close();
            }
        } else if (path.startsWith("/rest/v1/adsettings")) {
            // one settings object, every value left to the app's defaults
            send(ex, 200, "application/json", "{\"adappsettings\":[{}]}");
        } else {
            send(ex, 404, "text/plain", "unknown " + path);
        }
    }

    private void serveApi(HttpExchange ex, String call, Map<String, String> q, String body) throws IOException {
        if (call.equals("hierarchy")) {
            // One outline a line, as the service's OPML is laid out.
            StringBuilder sb = new StringBuilder("<opml version=\"1.0\"><body><outline name=\"AP Mobile\" id=\"100\" type=\"root\">\n");
            int order = 0;
            for (Block b : blocks) {
                sb.append("<outline name=\"").append(esc(b.name)).append("\" id=\"").append(b.id).append("\" type=\"")
                        .append(b.type).append("\" displayOrder=\"").append(order++).append("\" displayDefault=\"")
                        .append(b.home ? "true" : "false").append("\" headline=\"").append(b.id == 101).append("\"/>\n");
            }
            // the big-stories group, which the tiles' slots are sorted against (no tile of its own here)
            sb.append("<outline name=\"AP Pulse\" id=\"110\" type=\"Grouping\"/>\n");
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
            Matcher m = Pattern.compile("<feedCategory[^>]*?\\bid=\"(\\d+)\"[^>]*>").matcher(body);
            while (m.find()) {
                Matcher c = Pattern.compile("itemCount=\"(\\d+)\"").matcher(m.group());
                int count = c.find() ? Integer.parseInt(c.group(1)) : Integer.MAX_VALUE;
                int id = Integer.parseInt(m.group(1));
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
                        || (call.equals("search") && s.body.toLowerCase(Locale.US).contains(term))
                        || (call.equals("lookup") && s.guid.toLowerCase(Locale.US).equals(term));
                if (hit && (q.get("db") == null || String.valueOf(s.blockId).equals(q.get("db")))) {
                    list.add(s);
                }
            }
            send(ex, 200, "application/xml", channel(list));
        } else if (call.equals("location")) {
            Place place = place(q);
            if (place == null) {
                send(ex, 404, "text/plain", "no such place");
                return;
            }
            send(ex, 200, "application/xml", "<location city=\"" + esc(place.city) + "\" state=\"" + esc(place.state)
                    + "\" stateAbbreviation=\"" + esc(place.stateAbbreviation) + "\" postal=\"" + esc(place.postal)
                    + "\" localeKey=\"" + LOCALE_KEY + "\"/>");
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

    /**
     * Whether the request carries a valid signature: vid, vdigest and vnonce, the digest being the
     * SHA-1 of "vid:METHOD:url:token:nonce" over the url as it was before signing.
     */
    private boolean signed(HttpExchange ex) {
        String raw = ex.getRequestURI().getRawPath() + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
        Map<String, String> q;
        try {
            q = query(ex.getRequestURI().getRawQuery());
        } catch (IOException e) {
            return false;
        }
        String vid = q.get("vid");
        String token;
        synchronized (this) {
            token = vid == null ? null : registrations.get(vid);
        }
        if (token == null || q.get("vdigest") == null || q.get("vnonce") == null) {
            return false;
        }
        int cut = raw.lastIndexOf("vid=");
        String unsigned = "http://127.0.0.1:" + server.getAddress().getPort() + raw.substring(0, cut - 1);
        String digest = sha1(vid + ":" + ex.getRequestMethod() + ":" + unsigned + ":" + token + ":" + q.get("vnonce"));
        return digest.equals(q.get("vdigest"));
    }

    private static String sha1(String text) {
        try {
            byte[] hash = java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private void serveSecondLayer(HttpExchange ex, String path, Map<String, String> q, String body) throws IOException {
        if (path.equals("/hierarchy")) {
            StringBuilder sb = new StringBuilder("<opml version=\"1.0\"><head><title>AP</title></head><body>")
                    .append("<outline type=\"Page\" id=\"").append(q.get("pageName") == null ? "main" : q.get("pageName"))
                    .append("\" adCategoryId=\"1\" name=\"Main\">");
            int order = 0;
            for (Block b : blocks) {
                sb.append("<outline type=\"").append(b.type).append("\" id=\"").append(b.id).append("\" name=\"")
                        .append(esc(b.name)).append("\" displayOrder=\"").append(order++).append("\" displayDefault=\"")
                        .append(b.home).append("\" headline=\"").append(b.home).append("\" adCategoryId=\"1\"/>");
            }
            send(ex, 200, "text/xml", sb.append("</outline></body></opml>").toString());
        } else if (path.startsWith("/contentlist/db_")) {
            int id = Integer.parseInt(path.substring("/contentlist/db_".length()));
            int count = q.get("itemCount") == null ? Integer.MAX_VALUE : Integer.parseInt(q.get("itemCount"));
            List<Story> list = new ArrayList<Story>();
            for (Story s : stories) {
                if (s.blockId == id && list.size() < count && (s.postal == null || s.postal.equals(q.get("postal_code")))) {
                    list.add(s);
                }
            }
            send(ex, 200, "text/xml", rss(list));
        } else if (path.equals("/multilist")) {
            List<Story> list = new ArrayList<Story>();
            Matcher m = Pattern.compile("<feedCategory[^>]*?\\bid=\"(\\d+)\"[^>]*>").matcher(body);
            while (m.find()) {
                Matcher c = Pattern.compile("itemCount=\"(\\d+)\"").matcher(m.group());
                int count = c.find() ? Integer.parseInt(c.group(1)) : Integer.MAX_VALUE;
                int id = Integer.parseInt(m.group(1));
                int taken = 0;
                for (Story s : stories) {
                    if (s.blockId == id && taken < count) {
                        list.add(s);
                        taken++;
                    }
                }
            }
            send(ex, 200, "text/xml", rss(list));
        } else if (path.equals("/querypostal") || path.equals("/queryloc")) {
            // the second layer's location lookups: a postal code, or a position ("lat", "long")
            Map<String, String> asked = new HashMap<String, String>();
            asked.put("postal", q.get("postal_code"));
            asked.put("lat", q.get("lat"));
            asked.put("lon", q.get("long"));
            Place place = place(asked);
            boolean postal = path.equals("/querypostal");
            String ns = "http://www.garrotor.com/content/" + (postal ? "querypostal" : "queryloc");
            StringBuilder sb = new StringBuilder("<").append(postal ? "QueryPostalResponse" : "QueryLocationResponse")
                    .append(" xmlns=\"").append(ns).append("\"><Status>").append(place == null ? "NotFound" : "OK").append("</Status>");
            if (place != null) {
                String query = postal ? "PostalQuery" : "LocationQuery";
                sb.append('<').append(query).append("><postal_code postal_code=\"").append(esc(place.postal)).append("\" city=\"")
                        .append(esc(place.city)).append("\" state=\"").append(esc(place.state)).append("\" state_abbr=\"")
                        .append(esc(place.stateAbbreviation)).append("\" locale_key=\"").append(LOCALE_KEY).append("\"/></")
                        .append(query).append('>');
            }
            send(ex, 200, "text/xml", sb.append("</").append(postal ? "QueryPostalResponse" : "QueryLocationResponse").append('>').toString());
        } else if (path.startsWith("/search/db_")) {
            String term = q.get("searchTerms") == null ? (q.get("term") == null ? "" : q.get("term")) : q.get("searchTerms");
            List<Story> list = new ArrayList<Story>();
            for (Story s : stories) {
                if (s.title.toLowerCase(Locale.US).contains(term.toLowerCase(Locale.US))) {
                    list.add(s);
                }
            }
            send(ex, 200, "text/xml", rss(list));
        } else {
            synchronized (this) {
                pageViews.add(body);
            }
            send(ex, 200, "text/xml", "<ok/>");
        }
    }

    /** A story list as the second layer reads it: RSS with the content service's metadata. */
    private String rss(List<Story> list) {
        SimpleDateFormat rfc = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
        rfc.setTimeZone(TimeZone.getTimeZone("UTC"));
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\"")
                .append(" xmlns:content=\"http://purl.org/rss/1.0/modules/content/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\"")
                .append(" xmlns:vpm=\"http://rss.garrotor.com/content/metadata/\" xmlns:media=\"" + MEDIA_NS + "\"><channel>");
        int order = 0;
        for (Story s : list) {
            sb.append("<item><title>").append(esc(s.title)).append("</title><link>").append(url()).append("/ap/story/")
                    .append(s.guid).append("</link><pubDate>").append(rfc.format(new Date(s.published)))
                    .append("</pubDate><vpm:guid>").append(s.guid).append("</vpm:guid><dc:creator>").append(esc(s.creator))
                    .append("</dc:creator><content:encoded>").append(esc(s.body)).append("</content:encoded><vpm:displayBlockId>")
                    .append(s.blockId).append("</vpm:displayBlockId><vpm:displayOrder>").append(order++)
                    .append("</vpm:displayOrder><vpm:externalId>").append(s.guid).append("</vpm:externalId><vpm:adCategoryId>1")
                    .append("</vpm:adCategoryId><vpm:partnerModuleId>").append(s.blockId).append("</vpm:partnerModuleId>");
            for (Photo p : s.photos) {
                sb.append("<media:content url=\"").append(esc(photoUrl(p))).append("\" type=\"").append(p.type())
                        .append("\" width=\"").append(p.width).append("\" height=\"").append(p.height).append("\"><media:text>")
                        .append(esc(p.caption)).append("</media:text></media:content>");
            }
            sb.append("</item>");
        }
        return sb.append("</channel></rss>").toString();
    }

    /** The place of the postal code asked for, or the nearest to the position asked for. */
    private Place place(Map<String, String> q) {
        Place found = null;
        double best = Double.MAX_VALUE;
        for (Place p : places) {
            if (q.get("postal") != null) {
                if (p.postal.equals(q.get("postal"))) {
                    return p;
                }
            } else if (q.get("lat") != null && q.get("lon") != null) {
                double dLat = p.latitude - Double.parseDouble(q.get("lat"));
                double dLon = p.longitude - Double.parseDouble(q.get("lon"));
                if (dLat * dLat + dLon * dLon < best) {
                    best = dLat * dLat + dLon * dLon;
                    found = p;
                }
            }
        }
        return found;
    }

    private Photo findPhoto(int id) {
        for (Story s : stories) {
            for (Photo p : s.photos) {
                if (p.id == id) {
                    return p;
                }
            }
        }
        return null;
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
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><rss version=\"2.0\" xmlns:media=\""
                + MEDIA_NS + "\"><channel><title>AP</title>");
        for (Story s : list) {
            sb.append("<item><title>").append(esc(s.title)).append("</title><link>").append(url()).append("/ap/story/")
                    .append(s.guid).append("</link><guid>").append(s.guid).append("</guid><pubDate>")
                    .append(rfc.format(new Date(s.published))).append("</pubDate><creator>").append(esc(s.creator))
                    .append("</creator><encoded>").append(esc(s.body)).append("</encoded><externalId>").append(s.guid)
                    .append("</externalId><displayBlockId>").append(s.blockId).append("</displayBlockId>");
            for (Photo p : s.photos) {
                sb.append("<media:content url=\"").append(esc(photoUrl(p))).append("\" type=\"").append(p.type())
                        .append("\" width=\"").append(p.width).append("\" height=\"").append(p.height)
                        .append("\"><media:thumbnail url=\"").append(esc(photoUrl(p))).append("\"/><media:title>")
                        .append(esc(s.title)).append("</media:title><media:description>").append(esc(p.caption))
                        .append("</media:description></media:content>");
            }
            sb.append("</item>");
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

    private String storyJson(Story s) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return "{\"content\":{\"headline1\":\"" + json(s.title) + "\",\"author\":\"" + json(s.creator) + "\",\"block\":\""
                + json(s.body) + "\",\"url\":\"\",\"published\":\"" + iso.format(new Date(s.published)) + "\"},\"media\":["
                + mediaJson(s) + "]}";
    }

    private String mediaJson(Story s) {
        StringBuilder sb = new StringBuilder();
        for (Photo p : s.photos) {
            sb.append(sb.length() == 0 ? "" : ",").append("{\"caption\":\"").append(json(p.caption)).append("\",\"image_url\":\"")
                    .append(json(photoUrl(p))).append("\",\"thumbnail_url\":\"").append(json(photoUrl(p))).append("\",\"format\":\"")
                    .append(p.type()).append("\",\"width\":\"").append(p.width).append("\",\"height\":\"").append(p.height).append("\"}");
        }
        return sb.toString();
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
