package com.garrotor.capi;

import android.net.Uri;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

/*
 * The content SDK's locale list (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): the locales that
 * {ap.service.url}/verve/locales offers.
 */
class GetLocalesTask extends AbstractVerveTask<List<Locale>> {

    private final LocaleListener listener;

    GetLocalesTask(LocaleListener listener) {
        this.listener = listener;
    }

    @Override
    public List<Locale> call() throws Exception {
        String url = Uri.parse(VerveUtils.getServiceUrl()).buildUpon().appendEncodedPath("verve/locales").build().toString();
        HttpResponse response = httpClient.execute(new HttpGet(url));
        try {
            return VerveXml.readLocales(VerveXml.open(this, response));
        } finally {
            VerveUtils.finished(response);
        }
    }

    @Override
    void finishedSuccessfully(List<Locale> result) {
        listener.onLocalesRecieved(result);
    }

    @Override
    void failed(Exception cause) {
        listener.onLocalesFailed(VerveError.createFromException(cause));
    }
}
