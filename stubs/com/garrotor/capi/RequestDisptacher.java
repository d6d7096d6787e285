package com.garrotor.capi;

import java.io.IOException;

import org.apache.http.HttpResponse;

/*
 * Stand-in for the Verve content SDK's request dispatcher (the SDK is not served): sends the
 * registered requests to the content service.
 */
interface RequestDisptacher {

    HttpResponse doGet(String url, int timeout) throws IOException;

    HttpResponse doPost(VerveHttpPost request) throws IOException;
}
