/*
 * Downloads the list of editions. It serializes a locale request carrying the hierarchy version
 * and application id, posts it to the locale URL, and parses the reply with EditionParser. The
 * list is cached in a static field that getEditions returns without a network call.
 */
package com.ap.service.edition;

import android.content.Context;
import android.util.Xml;

import com.ap.Settings;
import com.ap.model.Edition;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.utils.App;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.List;

import mnn.Android.R;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlSerializer;

public class EditionUtils {
    
    private static final Logger logger = new Logger(EditionUtils.class);

    /** Response XML namespace */
    private static final String NS = "http://www.garrotor.com/xsd/client/locale";

    /**
     * Process-wide cache. It is set only from a response judged successful and keeps its last
     * value when a later download fails.
     */
    private static List<Edition> editions;

    public static List<Edition> downloadEditions(Context context) {

        String requestXml = getLocaleQueryRequestXml(context);
        logger.d("Locale requestXml: " + requestXml);
        HttpResponse httpResponse = WebService.sendXMLPostRequest(context, Settings.getLocaleUrl(context), requestXml, false);
        logger.d("httpResponse: " + httpResponse);

        if (httpResponse != null) {
            logger.i("Locales Download Status: " + httpResponse.getStatusLine().getStatusCode());
            InputStream is = null;

            // The stream is opened before the status check so either branch can parse it, and it
            // is closed in finally on every path.
            try {
                is = httpResponse.getEntity().getContent();

                if (WebService.isSuccessfulResponse(Settings.getLocaleUrl(context), httpResponse)) {
                    // If a successful response holds an errors node, parse returns a String, and
                    // this cast throws ClassCastException. The catch logs it and leaves the cache
                    // unchanged.
                    editions = (List<Edition>) EditionParser.parse(is);
                } else {
                    String errors = (String) EditionParser.parse(is);
                    logger.e("Failed downloading editions: " + errors);
                }
            } catch (Exception e) {
                App.e(EditionUtils.class, e);
            } finally {
                IOUtility.safeClose(is);
            }
        }

        // Returns the cache rather than a fresh result, so a null response or a failure yields the
        // earlier list, or null if none ever loaded.
        return editions;
    }

    /**
     * Builds the locale query request xml
     * @return edition request as an xml string
     */
    private static String getLocaleQueryRequestXml(Context context) {
        // One version value is written on both localereq and its single mobileapp child.
        String version = Settings.getHierarchyVersion(context);

        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        String result = "";
        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);

            // top level element
            serializer.startTag("", "localereq");
            serializer.attribute("", "xmlns", NS);
            serializer.attribute("", "version", version);

            // app (mobileapp) element
            serializer.startTag("", "mobileapp");
            serializer.attribute("", "id", context.getString(R.string.application_id));
            serializer.attribute("", "version", version);
            serializer.endTag("", "mobileapp");

            // outputs document
            serializer.endTag("", "localereq");
            serializer.endDocument();
            result = writer.toString();
        } catch (Exception e) {
            // On failure the empty string set above is returned, and downloadEditions still posts
            // it.
            App.e(EditionUtils.class, e);
        }

        return result;
    }

    public static List<Edition> getEditions() {
        return editions;
    }
}
