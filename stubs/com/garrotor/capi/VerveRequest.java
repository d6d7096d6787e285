package com.garrotor.capi;

/*
 * Stand-in for the Verve content SDK's request type (the SDK is not served): a request with its
 * own timeout, which VerveHttpClient applies.
 */
interface VerveRequest {

    int getTimeout();
}
