/*
 * Stand-in for the content GraphQL API, which cannot be reached here: a small HTTP server on
 * 127.0.0.1 that runs the app's own query documents (the `document()` text of the operations in
 * net/sydalor/android/graphql) against the small data set it holds, and answers in the GraphQL
 * response format. The app is pointed at it through ContentServerSetting (system property
 * `net.sydalor.android.graphql_url`); the app's own endpoints in AppEnvironment stay as they are.
 * It also serves the web host's environments file (/app/environments.json, held in the data set
 * under that path), reached through `net.sydalor.android.web_url`.
 */
package net.sydalor.android.contentserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class LocalContentServer {

    private static final Gson JSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).serializeNulls().create();

    private final Map<String, Object> data;
    private HttpServer server;

    /** The data set: each root field of the schema maps a page path ("*" when none is asked) to its object. */
    public LocalContentServer(Map<String, Object> data) {
        this.data = data;
    }

    public static LocalContentServer withSampleContent() {
        return new LocalContentServer(SampleContent.load());
    }

    /** Starts on a free port of 127.0.0.1 and points the app at it. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/graphql", this::handle);
        server.createContext("/app/environments.json", this::environments);
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort();
        String url = host + "/graphql";
        System.setProperty(ContentServerSetting.PROPERTY, url);
        System.setProperty(ContentServerSetting.WEB_PROPERTY, host);
        return url;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
            System.clearProperty(ContentServerSetting.PROPERTY);
            System.clearProperty(ContentServerSetting.WEB_PROPERTY);
        }
    }

    /** The environments file the data set holds, or 404 when it holds none. */
    private void environments(HttpExchange exchange) throws IOException {
        Object file = data.get("/app/environments.json");
        byte[] body = file == null ? new byte[0] : JSON.toJson(file).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> request;
        if ("GET".equals(exchange.getRequestMethod())) {
            request = new LinkedHashMap<>();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq < 0) continue;
                    String key = URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8);
                    String value = URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    request.put(key, key.equals("query") || key.equals("operationName") ? value : JSON.fromJson(value, Object.class));
                }
            }
        } else {
            request = JSON.fromJson(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
        }
        byte[] body = JSON.toJson(answer(request)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs one GraphQL request {query, variables, operationName} and gives the response object. */
    @SuppressWarnings("unchecked")
    public Map<String, Object> answer(Map<String, Object> request) {
        Map<String, Object> response = new LinkedHashMap<>();
        Object query = request == null ? null : request.get("query");
        if (!(query instanceof String)) {
            // An automatic persisted query sent by hash only: ask the client for the document.
            response.put("errors", Collections.singletonList(Collections.singletonMap("message", "PersistedQueryNotFound")));
            return response;
        }
        Object variables = request.get("variables");
        Map<String, Object> vars = variables instanceof Map ? (Map<String, Object>) variables : Collections.emptyMap();
        try {
            GraphQlDocument document = GraphQlDocument.parse((String) query);
            GraphQlDocument.Operation operation = document.operation((String) request.get("operationName"));
            response.put("data", resolveRoot(document, operation.selections, vars));
        } catch (RuntimeException e) {
            response.put("errors", Collections.singletonList(Collections.singletonMap("message", String.valueOf(e.getMessage()))));
        }
        return response;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> resolveRoot(GraphQlDocument document, List<GraphQlDocument.Selection> selections, Map<String, Object> vars) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (GraphQlDocument.Selection selection : selections) {
            if (!(selection instanceof GraphQlDocument.Field)) continue;
            GraphQlDocument.Field field = (GraphQlDocument.Field) selection;
            if (field.name.equals("__typename")) {
                result.put(field.responseKey(), "Query");
                continue;
            }
            Object byPath = data.get(field.name);
            Object value = null;
            if (byPath instanceof Map) {
                Object path = field.argument("path", vars);
                // The section navigation is asked for a location by its key (local news).
                if (path == null) path = field.argument("locationKey", vars);
                // A link's page type is asked for by the page it names (resolvePath), when the root holds that page.
                Object resolve = field.argument("resolvePath", vars);
                if (resolve != null && ((Map<String, Object>) byPath).containsKey(String.valueOf(resolve))) path = resolve;
                value = ((Map<String, Object>) byPath).get(path == null ? "*" : String.valueOf(path));
            }
            // An object asked for by its id (local news' module) is the held one only when the ids match.
            if (field.arguments.containsKey("id") && value instanceof Map && ((Map<String, Object>) value).containsKey("id")
                    && !String.valueOf(((Map<String, Object>) value).get("id")).equals(String.valueOf(field.argument("id", vars)))) {
                value = null;
            }
            // A site search's q carries the term and then its options ("bridge&s=1": sort order).
            Object term = field.argument("q", vars);
            if (term != null && value instanceof Map && ((Map<String, Object>) value).get("results") instanceof List) {
                value = matching((Map<String, Object>) value, String.valueOf(term).split("&", 2)[0]);
            }
            // A paged page (the live blog's: pages count from 1, none asked is the first) is held
            // here as its first page; a later page is the same page with no posts.
            Object page = field.argument("page", vars);
            if (page != null && Double.parseDouble(String.valueOf(page)) > 1 && value instanceof Map) {
                value = new LinkedHashMap<>((Map<String, Object>) value);
                ((Map<String, Object>) value).put("currentPosts", Collections.emptyList());
            }
            result.put(field.responseKey(), complete(document, field, value, vars));
        }
        return result;
    }

    /**
     * A search page whose results are those whose title or description holds [term] (case aside),
     * and whose spotlights (topics) are those whose title or module title holds it.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> matching(Map<String, Object> page, String term) {
        List<Object> results = holding((List<Object>) page.get("results"), term, "title", "description");
        Map<String, Object> answer = new LinkedHashMap<>(page);
        answer.put("results", results);
        answer.put("count", (long) results.size());
        if (page.get("spotlights") instanceof List) {
            answer.put("spotlights", holding((List<Object>) page.get("spotlights"), term, "title", "moduleTitle"));
        }
        return answer;
    }

    /** The entries of [entries] one of whose [fields] holds [term] (case aside). */
    @SuppressWarnings("unchecked")
    private static List<Object> holding(List<Object> entries, String term, String... fields) {
        String wanted = term.toLowerCase(java.util.Locale.ROOT);
        List<Object> held = new ArrayList<>();
        for (Object entry : entries) {
            for (String field : fields) {
                if (String.valueOf(((Map<String, Object>) entry).get(field)).toLowerCase(java.util.Locale.ROOT).contains(wanted)) {
                    held.add(entry);
                    break;
                }
            }
        }
        return held;
    }

    @SuppressWarnings("unchecked")
    private Object complete(GraphQlDocument document, GraphQlDocument.Field field, Object value, Map<String, Object> vars) {
        if (value == null || field.selections.isEmpty()) {
            return value;
        }
        if (value instanceof List) {
            List<Object> items = new ArrayList<>();
            for (Object item : (List<Object>) value) {
                items.add(complete(document, field, item, vars));
            }
            return items;
        }
        Map<String, Object> object = (Map<String, Object>) value;
        Map<String, Object> result = new LinkedHashMap<>();
        collect(document, field.selections, object, result, vars);
        return result;
    }

    @SuppressWarnings("unchecked")
    private void collect(GraphQlDocument document, List<GraphQlDocument.Selection> selections, Map<String, Object> object,
                         Map<String, Object> result, Map<String, Object> vars) {
        String typename = (String) object.get("__typename");
        for (GraphQlDocument.Selection selection : selections) {
            if (selection instanceof GraphQlDocument.Field) {
                GraphQlDocument.Field field = (GraphQlDocument.Field) selection;
                Object value = field.name.equals("__typename") ? typename : complete(document, field, object.get(field.name), vars);
                Object previous = result.get(field.responseKey());
                if (previous instanceof Map && value instanceof Map) {
                    ((Map<String, Object>) previous).putAll((Map<String, Object>) value);
                } else {
                    result.put(field.responseKey(), value);
                }
            } else {
                GraphQlDocument.Fragment fragment = selection instanceof GraphQlDocument.FragmentSpread
                        ? document.fragment(((GraphQlDocument.FragmentSpread) selection).name)
                        : (GraphQlDocument.Fragment) selection;
                if (appliesTo(fragment.typeCondition, object)) {
                    collect(document, fragment.selections, object, result, vars);
                }
            }
        }
    }

    private static boolean appliesTo(String typeCondition, Map<String, Object> object) {
        if (typeCondition == null || typeCondition.equals(object.get("__typename"))) {
            return true;
        }
        Object interfaces = object.get("__implements");
        return interfaces instanceof List && ((List<?>) interfaces).contains(typeCondition);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
