// Replacement, on this machine, for the account service that ZephrApi talks to (it cannot be had
// here). A small HTTP server on 127.0.0.1 that keeps the accounts it is sent: registration, login
// checked against the stored password (a wrong password or an unknown email is refused with 401),
// the sign-up and password-reset codes sent to an email (kept as the email would bring them:
// sentCode) and their check, the password reset,
// logout, profile and user-name, the user-exists check, the registration state and forget-me.
// Sessions are the "blaize_session" cookie it hands out. The app is pointed at it through
// url(), which also sets the system property "zephr.service.url".
package com.torvalix.app.core.network.registration.zephr.server;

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
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class LocalAccountServer {

    public static final String PROPERTY_URL = "zephr.service.url";
    private static final String SESSION_COOKIE = "blaize_session";

    /** An account kept by the server. */
    private static final class Account {
        String email;
        String password;
        String firstName;
        String lastName;
        String username;
        final String trackingId = UUID.randomUUID().toString();
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, String> sessions = new LinkedHashMap<>();
    private final Map<String, String> codes = new LinkedHashMap<>();
    private ServerSocket serverSocket;

    /** Starts listening on a free port of 127.0.0.1. */
    public synchronized void start() throws IOException {
        serverSocket = new ServerSocket(0, 16, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(this::acceptLoop, "LocalAccountServer");
        thread.setDaemon(true);
        thread.start();
        System.setProperty(PROPERTY_URL, url());
    }

    public synchronized void stop() throws IOException {
        if (serverSocket != null) {
            serverSocket.close();
        }
    }

    public String url() {
        return "http://127.0.0.1:" + serverSocket.getLocalPort() + "/";
    }

    /** Number of accounts the server keeps. */
    public synchronized int accountCount() {
        return accounts.size();
    }

    /** The last sign-up code sent to [email], as the email would bring it; null if none was sent. */
    public synchronized String sentCode(String email) {
        return codes.get(email.toLowerCase(Locale.ROOT));
    }

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try (Socket socket = serverSocket.accept()) {
                handle(socket);
            } catch (IOException ignored) {
                // closed or a broken request: go on with the next one
            }
        }
    }

    private void handle(Socket socket) throws IOException {
        InputStream in = socket.getInputStream();
        String requestLine = readLine(in);
        if (requestLine == null || requestLine.isEmpty()) {
            return;
        }
        Map<String, String> headers = new LinkedHashMap<>();
        String line;
        while ((line = readLine(in)) != null && !line.isEmpty()) {
            int colon = line.indexOf(':');
            if (colon > 0) {
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
        }
        int length = headers.containsKey("content-length") ? Integer.parseInt(headers.get("content-length")) : 0;
        byte[] body = new byte[length];
        int read = 0;
        while (read < length) {
            int n = in.read(body, read, length - read);
            if (n < 0) {
                break;
            }
            read += n;
        }
        String[] parts = requestLine.split(" ");
        String target = parts.length > 1 ? parts[1] : "/";
        String path = target;
        String query = "";
        int q = target.indexOf('?');
        if (q >= 0) {
            path = target.substring(0, q);
            query = target.substring(q + 1);
        }
        String[] answer;
        synchronized (this) {
            answer = answer(parts[0], path, query, headers.get("cookie"), new String(body, 0, read, StandardCharsets.UTF_8));
        }
        byte[] out = answer[1].getBytes(StandardCharsets.UTF_8);
        OutputStream os = socket.getOutputStream();
        // A new session is also handed out as the Set-Cookie header, as the app keeps it from there.
        String setCookie = answer.length > 2 ? "\r\nSet-Cookie: " + answer[2] + "; Path=/; HttpOnly" : "";
        os.write(("HTTP/1.1 " + answer[0] + "\r\nContent-Type: application/json\r\nContent-Length: " + out.length
                + setCookie + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
        os.write(out);
        os.flush();
    }

    /** Returns the status line's code and reason, the JSON body and, for a new session, its cookie. */
    private String[] answer(String method, String path, String query, String cookie, String body) {
        JsonObject json = body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        Account session = sessionAccount(cookie);
        switch (method + " " + path) {
            case "POST /blaize/register": {
                String email = email(json);
                String password = text(json, "validators", "password");
                if (email.isEmpty() || !email.contains("@")) {
                    return error(400, "Bad Request", "A valid email address is required");
                }
                if (password.isEmpty()) {
                    return error(400, "Bad Request", "A password is required");
                }
                if (accounts.containsKey(email)) {
                    return error(409, "Conflict", "An account with this email already exists");
                }
                String code = text(json, "validators", "email_otp");
                if (!code.isEmpty() && !code.equals(codes.get(email))) {
                    return error(400, "Bad Request", "The code is not valid");
                }
                Account account = new Account();
                account.email = email;
                account.password = password;
                account.firstName = text(json, "attributes", "first-name");
                account.lastName = text(json, "attributes", "last-name");
                accounts.put(email, account);
                return signedIn(account, "Registered");
            }
            case "POST /blaize/login": {
                Account account = accounts.get(email(json));
                if (account == null || !account.password.equals(text(json, "validators", "password"))) {
                    return error(401, "Unauthorized", "Invalid email or password");
                }
                return signedIn(account, "Logged in");
            }
            case "POST /blaize/two-factor-authentication": {
                String email = email(json);
                if (email.isEmpty()) {
                    return error(400, "Bad Request", "A valid email address is required");
                }
                codes.put(email, String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1000000)));
                return message("Code sent");
            }
            case "POST /zephr/media/user/otp-check": {
                String code = json.has("code") ? json.get("code").getAsString().trim() : "";
                String email = json.has("email") ? json.get("email").getAsString().trim().toLowerCase(Locale.ROOT) : "";
                if (code.isEmpty() || !code.equals(codes.get(email))) {
                    return error(404, "Not Found", "The code is not valid");
                }
                return message("Code valid");
            }
            case "POST /blaize/logout":
                if (session == null) {
                    return error(401, "Unauthorized", "Not signed in");
                }
                sessions.remove(sessionId(cookie));
                return new String[]{"200 OK", "{}"};
            case "POST /blaize/forget-me":
                if (session == null) {
                    return error(401, "Unauthorized", "Not signed in");
                }
                accounts.remove(session.email);
                sessions.values().removeIf(session.email::equals);
                return new String[]{"200 OK", "{}"};
            case "GET /blaize/profile":
                if (session == null) {
                    return error(401, "Unauthorized", "Not signed in");
                }
                return new String[]{"200 OK", profile(session).toString()};
            case "GET /blaize/account": {
                if (session == null) {
                    return error(401, "Unauthorized", "Not signed in");
                }
                JsonObject data = new JsonObject();
                data.add("data", profile(session));
                return new String[]{"200 OK", data.toString()};
            }
            case "POST /blaize/profile": {
                if (session == null) {
                    return error(401, "Unauthorized", "Not signed in");
                }
                if (json.has("username")) {
                    session.username = json.get("username").getAsString();
                }
                if (json.has("validators")) {
                    session.password = text(json, "validators", "password");
                }
                return message("Profile updated");
            }
            case "POST /zephr/media/user/info": {
                Account account = accounts.get(email(json));
                if (account == null) {
                    return error(404, "Not Found", "No account was found");
                }
                JsonObject out = new JsonObject();
                JsonObject identifiers = new JsonObject();
                identifiers.addProperty("email_address", account.email);
                out.add("identifiers", identifiers);
                out.addProperty("contact", true);
                return new String[]{"200 OK", out.toString()};
            }
            case "GET /plugins/public/social-login-ap/registration-state": {
                Account account = accounts.get(param(query, "email_address"));
                if (account == null) {
                    return error(404, "Not Found", "No account was found");
                }
                JsonObject out = new JsonObject();
                out.addProperty("registration_state", "complete");
                return new String[]{"200 OK", out.toString()};
            }
            case "POST /zephr/users/reset": {
                // A reset code is sent only to an email that has an account.
                String email = email(json);
                if (!accounts.containsKey(email)) {
                    return error(404, "Not Found", "No account was found");
                }
                codes.put(email, String.format(Locale.ROOT, "%06d", new java.security.SecureRandom().nextInt(1000000)));
                return new String[]{"200 OK", "{}"};
            }
            default:
                if (method.equals("POST") && path.startsWith("/zephr/users/reset/")) {
                    // The emailed code is the path's last part: with a password the account takes it,
                    // without one the code is only checked. A wrong code is 404.
                    String email = email(json);
                    Account account = accounts.get(email);
                    if (account == null || !path.substring("/zephr/users/reset/".length()).equals(codes.get(email))) {
                        return error(404, "Not Found", "The code is not valid");
                    }
                    String password = text(json, "validators", "password");
                    if (!password.isEmpty()) {
                        account.password = password;
                        codes.remove(email);
                    }
                    return new String[]{"200 OK", "{}"};
                }
                return error(404, "Not Found", "No such endpoint");
        }
    }

    private String[] signedIn(Account account, String message) {
        String id = UUID.randomUUID().toString();
        sessions.put(id, account.email);
        JsonObject out = new JsonObject();
        out.addProperty("message", message);
        out.addProperty("tracking_id", account.trackingId);
        out.addProperty("cookie", SESSION_COOKIE + "=" + id);
        return new String[]{"200 OK", out.toString(), SESSION_COOKIE + "=" + id};
    }

    private static JsonObject profile(Account account) {
        JsonObject out = new JsonObject();
        out.addProperty("first-name", account.firstName);
        out.addProperty("last-name", account.lastName);
        out.addProperty("email", account.email);
        out.addProperty("tracking_id", account.trackingId);
        out.addProperty("username", account.username);
        return out;
    }

    private static String[] message(String text) {
        JsonObject out = new JsonObject();
        out.addProperty("message", text);
        return new String[]{"200 OK", out.toString()};
    }

    private static String[] error(int status, String reason, String text) {
        JsonObject out = new JsonObject();
        out.addProperty("status", status);
        out.addProperty("message", text);
        return new String[]{status + " " + reason, out.toString()};
    }

    private Account sessionAccount(String cookie) {
        String email = sessions.get(sessionId(cookie));
        return email == null ? null : accounts.get(email);
    }

    private static String sessionId(String cookie) {
        if (cookie == null) {
            return null;
        }
        for (String part : cookie.split(";")) {
            String p = part.trim();
            if (p.startsWith(SESSION_COOKIE + "=")) {
                return p.substring(SESSION_COOKIE.length() + 1);
            }
        }
        return null;
    }

    private static String email(JsonObject json) {
        return text(json, "identifiers", "email_address").toLowerCase(Locale.ROOT);
    }

    private static String text(JsonObject json, String group, String name) {
        JsonElement g = json.get(group);
        if (g == null || !g.isJsonObject()) {
            return "";
        }
        JsonElement v = g.getAsJsonObject().get(name);
        return v == null || v.isJsonNull() ? "" : v.getAsString().trim();
    }

    private static String param(String query, String name) {
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                try {
                    return URLDecoder.decode(pair.substring(eq + 1), "UTF-8").toLowerCase(Locale.ROOT);
                } catch (java.io.UnsupportedEncodingException e) {
                    return "";
                }
            }
        }
        return "";
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) >= 0) {
            if (c == '\n') {
                break;
            }
            if (c != '\r') {
                buf.write(c);
            }
        }
        if (c < 0 && buf.size() == 0) {
            return null;
        }
        return buf.toString("UTF-8");
    }
}
