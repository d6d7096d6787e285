/*
 * Serializes the user preferences as XML and POSTs them to {baseUrl}/preferences through the
 * signing request dispatcher. It stores them in the content model only after the service answers
 * 200. Any failure, including a non-200 status, leaves the model untouched and is only logged by
 * failed.
 */
package com.garrotor.capi;

import android.net.Uri;
import android.util.Xml;

import java.io.StringWriter;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/*
 * The content SDK's preference update (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): sends the user
 * preferences to the content service ({baseUrl}/preferences) and keeps them in the content model.
 */
class SetUserPreferencesTask extends AbstractVerveTask<UserPreferences> {

    private final RegistrationInfo registration;
    private final UserPreferences preferences;

    SetUserPreferencesTask(RegistrationInfo registration, UserPreferences preferences) {
        this.registration = registration;
        this.preferences = preferences;
    }

    @Override
    public UserPreferences call() throws Exception {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        xml.setOutput(writer);
        xml.startDocument("UTF-8", true);
        xml.startTag(null, "preferences");
        // Each map entry becomes one element, e.g. name "lang" with value "en" gives <preference
        // name="lang">en</preference>; String.valueOf turns a null value into the text "null".
        for (Map.Entry<String, String> e : preferences.getValues().entrySet()) {
            xml.startTag(null, "preference").attribute(null, "name", e.getKey()).text(String.valueOf(e.getValue()));
            xml.endTag(null, "preference");
        }
        xml.endTag(null, "preferences");
        xml.endDocument();
        VerveHttpPost post = new VerveHttpPost(Uri.parse(registration.getBaseUrl()).buildUpon().appendEncodedPath("preferences").build().toString());
        post.setEntity(new StringEntity(writer.toString(), "UTF-8"));
        post.setHeader("Content-Type", "application/xml");
        HttpResponse response = getRequestDisptacher().doPost(post);
        int status = response.getStatusLine().getStatusCode();
        // The response is released before the status check, so the connection is freed on both the
        // success and the failure path.
        VerveUtils.finished(response);
        if (status != HttpStatus.SC_OK) {
            throw new java.io.IOException("Request failed with " + status);
        }
        // This is skipped when the throw above fires, so the model only holds values the service
        // accepted.
        getContentModel().setPreferences(preferences);
        return preferences;
    }

    @Override
    public void finishedSuccessfully(UserPreferences result) {
    }

    @Override
    void failed(Exception cause) {
        Logger.logWarning("Preferences not set: " + cause);
    }
}
