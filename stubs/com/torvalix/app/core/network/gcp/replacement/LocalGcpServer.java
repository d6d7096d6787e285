// Replacement, on this machine, for the app's account-data server behind GcpBookmarksApi and
// GcpNotificationCategoriesApi, which cannot be reached here. A small HTTP server on 127.0.0.1
// that keeps what it is sent, for each account (the Authorization header of the request):
//   GET    /api/v1/bookmarks                      -> {"bookmarks": {group: [bookmark, ...]}}
//   POST   /api/v1/bookmarks   [bookmark, ...]    -> {"saved": n}   (a bookmark replaces the one
//                                                    of the same url in its group)
//   DELETE /api/v1/bookmarks   {"urls": [...], "group": g}   -> {"submitted": n}
//   GET    /api/v1/user/notification-categories  -> the map saved ({} before any save)
//   POST   /api/v1/user/notification-categories  {key: [category, ...]}   -> {"saved": n}   (a
//                                                    category replaces the one of the same
//                                                    reference in its group; the others stay)
// A bookmark is kept as sent (url, group, title, rawImageURL, publishedTime, timeAdded); a
// missing group is "default", as the app's serializer has it. Nothing is kept across restarts.
package com.torvalix.app.core.network.gcp.replacement;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LocalGcpServer {
    private static final String BOOKMARKS = "/api/v1/bookmarks";
    private static final String CATEGORIES = "/api/v1/user/notification-categories";

    /** Account -> group -> url -> bookmark, in the order they were saved. */
    private final Map<String, Map<String, LinkedHashMap<String, JsonObject>>> bookmarks = new HashMap<>();
    /** Account -> group -> the notification categories saved. */
    private final Map<String, JsonObject> categories = new HashMap<>();
    private ServerSocket serverSocket;

    /** Starts listening on a free port of 127.0.0.1. */
    public synchronized void start() throws IOException {
        serverSocket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
        final ServerSocket server = serverSocket;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!server.isClosed()) {
                    try (Socket socket = server.accept()) {
                        handle(socket);
                    } catch (IOException e) {
                        // Closed, or the client went away.
                    }
                }
            }
        }, "LocalGcpServer");
        thread.setDaemon(true);
        thread.start();
    }

    /** Base URL of the API, to give the app's Retrofit builder; ends in '/'. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/";
    }

    public synchronized void stop() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
            serverSocket = null;
        }
    }

    /** The notification categories saved, as JSON, for each account (its Authorization). */
    public synchronized Map<String, String> savedCategories() {
        Map<String, String> saved = new LinkedHashMap<>();
        for (Map.Entry<String, JsonObject> entry : categories.entrySet()) {
            saved.put(entry.getKey(), entry.getValue().toString());
        }
        return saved;
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String requestLine = readLine(in);
        if (requestLine == null || requestLine.isEmpty()) {
            return;
        }
        String[] parts = requestLine.split(" ");
        String method = parts[0];
        String path = parts.length > 1 ? parts[1] : "/";
        int q = path.indexOf('?');
        if (q >= 0) {
            path = path.substring(0, q);
        }
        int contentLength = 0;
        String account = "";
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon <= 0) {
                continue;
            }
            String name = line.substring(0, colon).trim();
            String value = line.substring(colon + 1).trim();
            if (name.equalsIgnoreCase("Content-Length")) {
                contentLength = Integer.parseInt(value);
            } else if (name.equalsIgnoreCase("Authorization")) {
                account = value;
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
        String text = new String(body, 0, read, StandardCharsets.UTF_8);
        String answer;
        int status = 200;
        try {
            synchronized (this) {
                answer = answer(method, path, account, text);
            }
        } catch (RuntimeException e) {
            answer = null;
            status = 400;
        }
        if (answer == null) {
            status = status == 200 ? 404 : status;
            answer = "{}";
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        OutputStream os = socket.getOutputStream();
        os.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Error") + "\r\nContent-Type: application/json; charset=utf-8\r\nContent-Length: "
                + out.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII));
        os.write(out);
        os.flush();
    }

    private String answer(String method, String path, String account, String body) {
        if (path.equals(BOOKMARKS)) {
            Map<String, LinkedHashMap<String, JsonObject>> groups = bookmarks.get(account);
            if (groups == null) {
                groups = new LinkedHashMap<>();
                bookmarks.put(account, groups);
            }
            if (method.equals("GET")) {
                JsonObject byGroup = new JsonObject();
                for (Map.Entry<String, LinkedHashMap<String, JsonObject>> group : groups.entrySet()) {
                    JsonArray list = new JsonArray();
                    for (JsonObject bookmark : group.getValue().values()) {
                        list.add(bookmark);
                    }
                    byGroup.add(group.getKey(), list);
                }
                JsonObject response = new JsonObject();
                response.add("bookmarks", byGroup);
                return response.toString();
            }
            if (method.equals("POST")) {
                int saved = 0;
                for (JsonElement element : JsonParser.parseString(body).getAsJsonArray()) {
                    JsonObject bookmark = element.getAsJsonObject();
                    String group = bookmark.has("group") ? bookmark.get("group").getAsString() : "default";
                    LinkedHashMap<String, JsonObject> byUrl = groups.get(group);
                    if (byUrl == null) {
                        byUrl = new LinkedHashMap<>();
                        groups.put(group, byUrl);
                    }
                    String url = bookmark.get("url").getAsString();
                    byUrl.remove(url);
                    byUrl.put(url, bookmark);
                    saved++;
                }
                JsonObject response = new JsonObject();
                response.addProperty("saved", saved);
                return response.toString();
            }
            if (method.equals("DELETE")) {
                JsonObject request = JsonParser.parseString(body).getAsJsonObject();
                String group = request.has("group") ? request.get("group").getAsString() : "default";
                LinkedHashMap<String, JsonObject> byUrl = groups.get(group);
                int submitted = 0;
                for (JsonElement url : request.getAsJsonArray("urls")) {
                    if (byUrl != null && byUrl.remove(url.getAsString()) != null) {
                        submitted++;
                    }
                }
                JsonObject response = new JsonObject();
                response.addProperty("submitted", submitted);
                return response.toString();
            }
        } else if (path.equals(CATEGORIES)) {
            if (method.equals("GET")) {
                JsonObject saved = categories.get(account);
                return saved != null ? saved.toString() : "{}";
            }
            if (method.equals("POST")) {
                JsonObject map = JsonParser.parseString(body).getAsJsonObject();
                JsonObject held = categories.get(account);
                if (held == null) {
                    held = new JsonObject();
                    categories.put(account, held);
                }
                int saved = 0;
                for (Map.Entry<String, JsonElement> entry : map.entrySet()) {
                    JsonArray group = held.has(entry.getKey()) ? held.getAsJsonArray(entry.getKey()) : new JsonArray();
                    for (JsonElement category : entry.getValue().getAsJsonArray()) {
                        String reference = category.getAsJsonObject().get("reference").getAsString();
                        for (int i = group.size() - 1; i >= 0; i--) {
                            if (group.get(i).getAsJsonObject().get("reference").getAsString().equals(reference)) {
                                group.remove(i);
                            }
                        }
                        group.add(category);
                        saved++;
                    }
                    held.add(entry.getKey(), group);
                }
                JsonObject response = new JsonObject();
                response.addProperty("saved", saved);
                return response.toString();
            }
        }
        return null;
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        if (c == -1 && line.size() == 0) {
            return null;
        }
        return line.toString("UTF-8");
    }
}
