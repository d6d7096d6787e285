/*
 * Signs service URLs by appending the registered API id, a SHA-1 digest and a millisecond
 * timestamp nonce as query parameters. signGetRequest and signPostRequest both go through
 * signRequest. signRequest reads the Registration from UserProfileStore and has getVDigest hash
 * the id, method, unsigned URL, token and nonce joined by colons. The nonce that is hashed is the
 * same value sent as vnonce.
 */
package com.ap.service;

import android.content.Context;
import android.util.Log;

import com.ap.model.Registration;
import com.ap.service.store.UserProfileStore;

public class AuthenticationService {
	
	public enum RequestType { GET_REQUEST, POST_REQUEST };
	
	private static final Logger logger = new Logger(AuthenticationService.class);
	
	/**
	 * When no registration is stored, its first getter throws NullPointerException, which is
	 * caught before anything is appended, so the URL comes back unchanged. Otherwise parameters
	 * are appended in the order vid, vdigest, vnonce.
	 */
	private static final String signRequest(Context context, String serviceUrl, RequestType requestType) {
		String signedUrl = serviceUrl;
		
		UserProfileStore profileStore = new UserProfileStore(context);
		Registration registration = profileStore.getRegistration();
		// Read once, so the digest and the vnonce parameter carry the same value.
		long vnonce = System.currentTimeMillis();
		try {
			String vid = registration.getApiAuthId();
			// Hashes the unsigned serviceUrl, not signedUrl, so the digest covers the URL as it
			// was before these parameters were added.
			String vdigest = getVDigest(serviceUrl, requestType, registration, vnonce);
			String vnonce_string = Long.toString(vnonce);
			
			//add the signature parameters to the signed url
			if (vid != null) {
				signedUrl = WebService.addParameterToUrl(signedUrl, "vid", vid);
			}
			if (vdigest != null) {
				signedUrl = WebService.addParameterToUrl(signedUrl, "vdigest", vdigest);
			}
			if (vnonce_string != null) {
				signedUrl = WebService.addParameterToUrl(signedUrl, "vnonce", vnonce_string);
			}
		} catch (NullPointerException e) {
			Log.e("signPostRequest", "one of the sign request variables is null");
		}
		return signedUrl;
	}

	public static String signPostRequest(Context context, String serviceUrl) {
		return signRequest(context, serviceUrl, RequestType.POST_REQUEST);
	}
	
	public static String signGetRequest(Context context, String serviceUrl) {
		return signRequest(context, serviceUrl, RequestType.GET_REQUEST);
	}
	
	/**
	 * For id "a", GET, URL "u", token "t" and nonce 1000, the hashed text is "a:GET:u:t:1000",
	 * encoded as UTF-8.
	 */
	private static String getVDigest(String serviceUrl, RequestType requestType, Registration registration, long vnonce) {	
		//concatenate the string for vdigest
		StringBuilder vdigest_stringBuilder = new StringBuilder();
		//[api_auth_id]:[GET|POST]:[url]:[api_auth_token]:[api_vnonce]
		vdigest_stringBuilder.append(registration.getApiAuthId());
		if (requestType == RequestType.GET_REQUEST) {
			vdigest_stringBuilder.append(":GET:");
		} else if (requestType == RequestType.POST_REQUEST) {
			vdigest_stringBuilder.append(":POST:");
		}
		vdigest_stringBuilder.append(serviceUrl);
		vdigest_stringBuilder.append(":");
		vdigest_stringBuilder.append(registration.getApiAuthToken());
		vdigest_stringBuilder.append(":");
		vdigest_stringBuilder.append(vnonce);
		// If hashing fails, the empty string is returned rather than null, so signRequest still
		// appends a vdigest parameter.
		String resultVDigest = "";
		try
		{
			resultVDigest = CryptoService.toSha1Hash(vdigest_stringBuilder.toString().getBytes("UTF-8"));
		}
		catch (Exception ex)
		{
			Log.e("AuthenticationService#getVDigest", "Error hashing the vdigest: " + ex.getMessage(), ex);
		}
		
		return resultVDigest;
	}
	
}
