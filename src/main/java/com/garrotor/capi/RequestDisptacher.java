package com.garrotor.capi;

import java.io.IOException;

import org.apache.http.HttpResponse;

/*
 * The content SDK's request dispatcher (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): sends the
 * registered requests to the content service.
 */
interface RequestDisptacher {

    HttpResponse doGet(String url, int timeout) throws IOException;

    HttpResponse doPost(VerveHttpPost request) throws IOException;
}
