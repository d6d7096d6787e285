package com.garrotor.capi;

/*
 * The content SDK's request type (com.garrotor.capi, the app's own code; missing from the tree, written
 * from its callers): a request with its
 * own timeout, which VerveHttpClient applies.
 */
interface VerveRequest {

    int getTimeout();
}
