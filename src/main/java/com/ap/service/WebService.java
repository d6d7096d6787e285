/*
 * Wraps the Apache HTTP client for the app's calls to its content service and to image hosts.
 * Every request passes through prepare, which sets the user agent and asks for gzip. When
 * authenticate is true and both credentials are stored, prepare also adds a Basic Authorization
 * header built from the registration. On I/O failure the send methods return null instead of
 * throwing, so callers check the result with isSuccessfulResponse and read the body through
 * getInputStream, which undoes gzip. The url helpers append query parameters, and
 * downloadImageToFile chains these steps to write an image to disk.
 */
package com.ap.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;

import com.ap.Enums;
import com.ap.Settings;
import com.ap.service.store.RegistrationStore;
import com.ap.utils.App;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.zip.GZIPInputStream;

/**
 * The HTTP calls of the app: GET and XML POST requests to the content service (with the
 * registration's api credentials when asked), image downloads, and url helpers.
 */
public final class WebService {

    /**
     * Thirty seconds, used both for connecting and for waiting on data from the socket.
     */
    private static final int TIMEOUT_MILLIS = 30000;

    /** Handles the JSON body of a GET request sent with {@link #sendGetRequest(Context, String, boolean, JsonWebRequest)}. */
    public interface JsonWebRequest {
        /**
         * Called with the parsed body only after a 200 response.
         */
        void processResponse(JSONObject jsonObject);
    }

    private WebService() {
    }

    /** The base url of the content API: the host the registration named, or the configured one. */
    public static String getContentApiBaseUrl(Context context) {
        // A host stored at registration wins over the configured service url; an empty string
        // counts as unset.
        String host = new RegistrationStore(context).getCapiHost();
        if (host != null && host.length() > 0) {
            return host.startsWith("http") ? host : "http://" + host;
        }
        return Settings.getServiceURL();
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // No active network, or one that is not yet connected, reads as offline.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static String getUserAgent() {
        return "Android " + Build.VERSION.RELEASE + "; " + Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String addParameterToUrl(String url, String name, String value) {
        if (url == null) {
            return null;
        }
        // Uses "&" when the url already has a query and "?" otherwise; a null value gives an empty
        // one, so ("/a?x=1", "y", null) yields "/a?x=1&y=". Name and value are appended unencoded.
        return url + (url.indexOf('?') >= 0 ? "&" : "?") + name + "=" + (value == null ? "" : value);
    }

    public static String addParameterToUrlEncoded(String url, String name, String value) {
        try {
            // The value is form-encoded in UTF-8, so a space becomes "+"; the name is not encoded.
            return addParameterToUrl(url, name, value == null ? null : URLEncoder.encode(value, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            // Java requires every platform to support UTF-8, so this raw-value fallback is not
            // reached in practice.
            return addParameterToUrl(url, name, value);
        }
    }

    private static DefaultHttpClient createClient() {
        // A new client is made for each request, so no connection pool or cookie state is shared
        // between calls.
        HttpParams params = new BasicHttpParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT_MILLIS);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT_MILLIS);
        return new DefaultHttpClient(params);
    }

    private static void prepare(Context context, HttpRequestBase request, boolean authenticate) {
        request.setHeader("User-Agent", getUserAgent());
        // Asking for gzip means bodies may come back compressed; readers must go through
        // getInputStream to get them unzipped.
        request.setHeader("Accept-Encoding", "gzip");
        if (authenticate) {
            RegistrationStore store = new RegistrationStore(context);
            String id = store.getApiAuthId();
            String token = store.getApiAuthToken();
            // Both id and token must be present; otherwise the request goes out with no
            // Authorization header at all.
            if (id != null && token != null) {
                // Basic scheme: base64 of "id:token", with NO_WRAP so that no line break ends up
                // inside the header value.
                String credentials = Base64.encodeToString((id + ":" + token).getBytes(), Base64.NO_WRAP);
                request.setHeader("Authorization", "Basic " + credentials);
            }
        }
    }

    /** Sends a GET request; with authenticate the registration's api credentials go along. Null when it could not be sent. */
    public static HttpResponse sendGetRequest(Context context, String url, boolean authenticate) {
        HttpGet get = new HttpGet(url);
        prepare(context, get, authenticate);
        try {
            // Only I/O failures, client protocol errors among them, are caught and turned into a
            // null response.
            return createClient().execute(get);
        } catch (IOException e) {
            App.w(WebService.class, "GET failed: " + url, e);
            return null;
        }
    }

    /** Sends a GET request and hands a successful JSON body to the handler. */
    public static void sendGetRequest(Context context, String url, boolean authenticate, JsonWebRequest handler) {
        try {
            HttpResponse response = sendGetRequest(context, url, authenticate);
            // A null response or any status other than 200 is logged by isSuccessfulResponse, and
            // the handler is not called.
            if (isSuccessfulResponse(url, response)) {
                String body = EntityUtils.toString(response.getEntity(), "UTF-8");
                // Parse errors and errors thrown by the handler fall into the catch below, so the
                // caller sees no exception either way.
                handler.processResponse(new JSONObject(body));
            }
        } catch (Exception e) {
            App.e(WebService.class, e);
        }
    }

    /** Posts an XML document; with authenticate the registration's api credentials go along. Null when it could not be sent. */
    public static HttpResponse sendXMLPostRequest(Context context, String url, String xml, boolean authenticate) {
        HttpPost post = new HttpPost(url);
        prepare(context, post, authenticate);
        try {
            StringEntity entity = new StringEntity(xml, "UTF-8");
            // The body is encoded as UTF-8 and labelled as such, so the server decodes it with the
            // same charset.
            entity.setContentType("text/xml; charset=utf-8");
            post.setEntity(entity);
            return createClient().execute(post);
        } catch (IOException e) {
            App.w(WebService.class, "POST failed: " + url, e);
            return null;
        }
    }

    /**
     * Anything but 200 counts as a failure, including other 2xx codes such as 204; the failure is
     * logged with the status line, or with "no response" when there is none.
     */
    public static boolean isSuccessfulResponse(String url, HttpResponse response) {
        boolean ok = response != null && response.getStatusLine() != null
                && response.getStatusLine().getStatusCode() == HttpStatus.SC_OK;
        if (!ok) {
            App.w(WebService.class, "Request failed: " + url + " "
                    + (response == null || response.getStatusLine() == null ? "no response" : response.getStatusLine().toString()));
        }
        return ok;
    }

    public static boolean isForbiddenResponse(HttpResponse response) {
        // Both 403 and 401 count, so callers can treat rejected credentials either way; a null
        // response is not forbidden.
        return response != null && response.getStatusLine() != null
                && (response.getStatusLine().getStatusCode() == HttpStatus.SC_FORBIDDEN
                || response.getStatusLine().getStatusCode() == HttpStatus.SC_UNAUTHORIZED);
    }

    /** The body of the response, unzipped when the server sent it gzip encoded. */
    public static InputStream getInputStream(HttpResponse response) throws IOException {
        HttpEntity entity = response.getEntity();
        // Null when the response has no body.
        if (entity == null) {
            return null;
        }
        InputStream in = entity.getContent();
        // Wraps the raw stream only when the Content-Encoding header says gzip, in any letter
        // case; other encodings are returned as sent.
        if (entity.getContentEncoding() != null && "gzip".equalsIgnoreCase(entity.getContentEncoding().getValue())) {
            in = new GZIPInputStream(in);
        }
        return in;
    }

    /**
     * Downloads an image to the file filename, in directory (made if missing). The callers name
     * the file by its whole path (the media paths of MediaService), which is kept as it is.
     */
    public static Enums.DownloadResult downloadImageToFile(Context context, String url, String directory, String filename) {
        // Null arguments or an empty url return before any disk or network work is done.
        if (url == null || url.length() == 0 || directory == null || filename == null) {
            return Enums.DownloadResult.NULL_OR_EMPTY_PARAMETERS;
        }
        File dir = new File(directory);
        // mkdirs also creates missing parent folders; a directory that already exists is used as
        // it is.
        if (!dir.exists() && !dir.mkdirs()) {
            return Enums.DownloadResult.FAILED;
        }
        // An absolute filename is used as it stands, and directory then only ensures that a folder
        // exists; a relative filename is placed inside directory. For example, ("/d", "a.jpg")
        // gives /d/a.jpg, while ("/d", "/m/a.jpg") gives /m/a.jpg.
        File target = new File(filename).isAbsolute() ? new File(filename) : new File(dir, filename);
        // The bytes go to "<target>.part" first, so the final name never holds a half-written
        // image.
        File partial = new File(target.getPath() + ".part");
        InputStream in = null;
        OutputStream out = null;
        try {
            // Images are fetched without the api credentials.
            HttpResponse response = sendGetRequest(context, url, false);
            if (!isSuccessfulResponse(url, response)) {
                return Enums.DownloadResult.FAILED;
            }
            in = getInputStream(response);
            out = new FileOutputStream(partial);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Closing before the rename flushes every byte; setting out to null keeps the finally
            // block from closing it a second time.
            out.close();
            out = null;
            // A failed rename is reported as FAILED.
            if (!partial.renameTo(target)) {
                return Enums.DownloadResult.FAILED;
            }
            return Enums.DownloadResult.COMPLETED;
        } catch (IOException e) {
            App.e(WebService.class, e);
            // Drops the partial file; an existing file under the target name is not touched.
            partial.delete();
            return Enums.DownloadResult.FAILED;
        } finally {
            // Closes whatever is still open on every path; close errors are ignored because the
            // result has already been decided.
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                // ignore
            }
        }
    }
}
