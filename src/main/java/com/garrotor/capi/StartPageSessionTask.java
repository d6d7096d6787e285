/*
 * Flushes recorded page views and opens a fresh session. call walks every stored page view
 * session, posts its views as one XML document to {baseUrl}/pageviews, and removes the session. It
 * then creates a new session for the device and records the current network type on it. A failed
 * post throws out of the loop, so that session and all later ones stay stored and no new session
 * is opened.
 */
package com.garrotor.capi;

import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/*
 * The content SDK's page view sessions (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): sends the
 * page views of the open sessions to the content service ({baseUrl}/pageviews), drops the sent
 * sessions and opens a new one.
 */
class StartPageSessionTask extends AbstractVerveTask<Void> {

    private final NetworkInfo networkInfo;
    private final RegistrationInfo info;

    StartPageSessionTask(NetworkInfo networkInfo, RegistrationInfo info) {
        this.networkInfo = networkInfo;
        this.info = info;
    }

    @Override
    public Void call() throws Exception {
        ContentModel model = getContentModel();
        for (PageViewSession session : model.getPageViewSessions()) {
            List<PageView> views = model.getPageViews(session.getId());
            // A session with no views is removed without any request.
            if (!views.isEmpty()) {
                send(session, views);
            }
            model.removePageViewSession(session.getId());
        }
        PageViewSession session = model.createPageViewSession(api.getDeviceId());
        // The network type is recorded with no location; a missing NetworkInfo records null.
        model.updatePageViewSession(networkInfo == null ? null : networkInfo.getTypeName(), null);
        Logger.logDebug("Started page view session " + session.getId());
        return null;
    }

    private void send(PageViewSession session, List<PageView> views) throws Exception {
        XmlSerializer xml = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        xml.setOutput(writer);
        xml.startDocument("UTF-8", true);
        // The user attribute is always written; the network attribute carries the partner visit id
        // only when it is set.
        xml.startTag(null, "pageViews").attribute(null, "user", String.valueOf(session.getUserId()));
        if (session.getPartnerVisitId() != null) {
            xml.attribute(null, "network", session.getPartnerVisitId());
        }
        // Each view gives one pageView element with its time and any of guid, displayBlockId and
        // partnerModuleId that are non-null, e.g. <pageView time="1000" guid="g1"/>.
        for (PageView view : views) {
            xml.startTag(null, "pageView").attribute(null, "time", String.valueOf(view.getTime()));
            if (view.getGuid() != null) {
                xml.attribute(null, "guid", view.getGuid());
            }
            if (view.getDisplayBlockId() != null) {
                xml.attribute(null, "displayBlockId", String.valueOf(view.getDisplayBlockId()));
            }
            if (view.getPartnerModuleId() != null) {
                xml.attribute(null, "partnerModuleId", String.valueOf(view.getPartnerModuleId()));
            }
            xml.endTag(null, "pageView");
        }
        xml.endTag(null, "pageViews");
        xml.endDocument();
        VerveHttpPost post = new VerveHttpPost(Uri.parse(info.getBaseUrl()).buildUpon().appendEncodedPath("pageviews").build().toString());
        post.setEntity(new StringEntity(writer.toString(), "UTF-8"));
        post.setHeader("Content-Type", "application/xml");
        HttpResponse response = getRequestDisptacher().doPost(post);
        int status = response.getStatusLine().getStatusCode();
        VerveUtils.finished(response);
        // Unlike the preferences post, any 2xx status counts as success here, e.g. 204 is accepted
        // and 301 throws.
        if (status < 200 || status >= 300) {
            throw new IOException("Page views not sent: HTTP " + status);
        }
    }

    @Override
    void finishedSuccessfully(Void result) {
    }

    @Override
    void failed(Exception cause) {
        Logger.logWarning("Page view session not started: " + cause);
    }
}
