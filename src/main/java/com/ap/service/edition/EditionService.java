/*
 * Downloads the list of available editions by posting a small locale query XML to the locale URL
 * from Settings and parsing the reply with EditionParser. The parsed list is kept in a static
 * field that getEditions returns, so it outlives the call and is shared by all callers. If there
 * is no response, the status is not successful, or parsing throws, the field is left as it was.
 * The method then returns the list from an earlier success, or null.
 */
package com.ap.service.edition;

import android.content.Context;
import android.util.Xml;

import com.ap.Settings;
import com.ap.model.Edition;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.WebService;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.List;

import mnn.Android.R;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlSerializer;

public class EditionService {
    private final static String NS = "http://www.platform.example/xsd/client/locale";
    private final static Logger logger = new Logger(EditionService.class);

    private static List<Edition> editions = null;

    @SuppressWarnings("unchecked")
    public static List<Edition> downloadEditions(final Context context) {

        final String requestXml = getLocaleQueryRequestXml(context);
        logger.d("Locale requestXml: " + requestXml);
        final HttpResponse httpResponse = WebService.sendXMLPostRequest(context, Settings.getLocaleUrl(context),
                requestXml, false);
        logger.d("httpResponse: " + httpResponse);
        if (httpResponse != null) {
            final int statusCode = httpResponse.getStatusLine().getStatusCode();
            logger.i("Locales Download Status: " + statusCode);
            InputStream inputStream = null;
            try {
                inputStream = httpResponse.getEntity().getContent();
                if (WebService.isSuccessfulResponse(Settings.getLocaleUrl(context), httpResponse)) {
                    // On success EditionParser's result is read as a list, and on failure as an
                    // error message string, hence the two casts on the same parser.
                    editions = (List<Edition>) EditionParser.parse(inputStream);
                } else {
                    final String errorMessage = (String) EditionParser.parse(inputStream);
                    logger.e("Failed downloading editions: " + errorMessage);
                }
            } catch (final Exception ex) {
                logger.e("Error parsing Edition response: " + ex.getMessage());
            } finally {
                // Closing in finally releases the response stream whether parsing succeeded or
                // threw.
                IOUtility.safeClose(inputStream);
            }
        }
        return editions;
    }

    private static String getLocaleQueryRequestXml(final Context context) {
        // This stays empty if serialization throws, and downloadEditions then posts an empty body.
        String requestXml = "";

        final String version = Settings.getApplicationVersion(context);
        final XmlSerializer xmlSerializer = Xml.newSerializer();
        final StringWriter writer = new StringWriter();
        try {
            xmlSerializer.setOutput(writer);
            xmlSerializer.startDocument("UTF-8", true);
            // The app version is written on both the root localereq tag and the nested mobileapp
            // tag, alongside the application id from resources.
            xmlSerializer.startTag("", "localereq");
            xmlSerializer.attribute("", "xmlns", NS);
            xmlSerializer.attribute("", "version", version);
            xmlSerializer.startTag("", "mobileapp");
            xmlSerializer.attribute("", "id", context.getString(R.string.application_id));
            xmlSerializer.attribute("", "version", version);
            xmlSerializer.endTag("", "mobileapp");

            xmlSerializer.endTag("", "localereq");
            xmlSerializer.endDocument();

            requestXml = writer.toString();

        } catch (final Exception ex) {
            logger.e("Error generating Edition Query Request XML: " + ex.getMessage());
        }

        return requestXml;
    }

    public static List<Edition> getEditions() {
        return editions;
    }

}
