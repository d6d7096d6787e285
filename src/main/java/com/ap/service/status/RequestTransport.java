package com.ap.service.status;

/**
 * 
 * Used to transport incoming requests that were made while an API_STATUS flag
 * was active.
 * 
 */
public class RequestTransport {

}
