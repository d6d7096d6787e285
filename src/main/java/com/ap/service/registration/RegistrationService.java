/*
 * Registers the device with the content server and keeps the resulting Registration in
 * UserProfileStore. register(Context) uses shouldRegister to decide whether registration is
 * needed; when no edition is stored it downloads the editions and chooses one itself only when
 * exactly one comes back. register(Context, Edition) clears the stored registration, posts an XML
 * request, and retries without the stored API credentials on a forbidden reply. It then parses the
 * reply, stamps it with the application version, device id and edition, saves it, and downloads
 * the block hierarchy. Progress text is broadcast through sendUpdate at each stage.
 */
package com.ap.service.registration;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Xml;

import com.ap.Enums;
import com.ap.Settings;
import com.ap.model.Edition;
import com.ap.model.Registration;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.service.block.BlockService;
import com.ap.service.edition.EditionService;
import com.ap.service.store.UserProfileStore;
import com.ap.utils.Numbers;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.List;

import mnn.Android.R;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlSerializer;

public class RegistrationService {
    private static final Logger logger = new Logger(RegistrationService.class);
    
    /**
     * register only returns SUCCESSFUL, LOCALE_REQUIRED or UNSUCCESSFUL; the name of
     * INFORMATION_UPDATE serves as the extra key in the progress broadcasts.
     */
    public static enum RegistrationStatus {
    	SUCCESSFUL, LOCALE_REQUIRED, UNSUCCESSFUL, INFORMATION_UPDATE;
    }
    
	/**
	 * Returns SUCCESSFUL without touching the network when shouldRegister finds the stored
	 * registration still valid.
	 */
	public static RegistrationStatus register(Context context) {
		UserProfileStore userProfileStore = new UserProfileStore(context);
		Registration registration = userProfileStore.getRegistration();
		Edition registeredLocale = registration == null ? null : registration.getEdition();
		// The stored edition is passed here, so the edition-key comparison in shouldRegister
		// matches itself and does not trigger registration; the other checks decide.
		if (shouldRegister(context, registeredLocale)) {
			if (!WebService.isNetworkConnected(context)) {
				logger.e("network connection not available for registration request...");
				return RegistrationStatus.UNSUCCESSFUL;
			}
			if (registration == null || registeredLocale == null) {
				sendUpdate(context, context.getString(R.string.downloading_locales));
		        List<Edition> locales = EditionService.downloadEditions(context);
		        if (locales == null) {
		        	return RegistrationStatus.UNSUCCESSFUL;
		        }
		        // With one edition from the server the device registers with it directly; with
		        // two, or with an empty list, the caller gets LOCALE_REQUIRED and must supply an
		        // edition.
		        if (locales.size() == 1) {
		        	return register(context, locales.get(0));
		        } else {
		        	return RegistrationStatus.LOCALE_REQUIRED;
		        }
			}
			return register(context, registeredLocale);
		} 
		return RegistrationStatus.SUCCESSFUL;
	}

	public static RegistrationStatus register(Context context, Edition locale) {
		UserProfileStore userProfileStore = new UserProfileStore(context);
		Registration registration = userProfileStore.getRegistration();
		// Clearing before the request means a failure at any later step leaves no stored
		// registration, so the next register(Context) call will try again.
		userProfileStore.setRegistration(null);
		HttpResponse response = register(context, locale, registration);
		// A retry can only help when credentials were sent, which happens only when a previous
		// registration existed.
		if (registration != null && WebService.isForbiddenResponse(response)) { // retry without the stored api credentials
			sendUpdate(context, context.getString(R.string.temporary_server_failure));
			logger.i("First attempt at registration failed; Trying again with no locale.");
			response = register(context, locale, null);
		}
    	if (response == null) {
    		return RegistrationStatus.UNSUCCESSFUL;
    	}
    	InputStream inputStream = null;
    	try {
    		inputStream = response.getEntity().getContent();
    		// The parser returns an error message String for a failed response and a Registration
    		// for a successful one, and the casts depend on that.
    		if (!WebService.isSuccessfulResponse(Settings.getRegisterUrl(context), response)) {
    			String errorMessage = (String) RegistrationParser.parse(inputStream);
    			Log.e("RegistrationService#register(Edition)", new StringBuilder().append("Failed registration: ").append(errorMessage).toString());
    			return RegistrationStatus.UNSUCCESSFUL;
    		}
    		registration = (Registration) RegistrationParser.parse(inputStream);
    		if (registration == null) {
    			Log.e("RegistrationService#register(Edition)", "Registration response contained no registration");
    			return RegistrationStatus.UNSUCCESSFUL;
    		}
		} catch (Exception exception) {
			Log.e("RegistrationService#register(Edition)", new StringBuilder().append("Error parsing registration response: ").append(exception.getMessage()).toString(), exception);
			return RegistrationStatus.UNSUCCESSFUL;
		} finally {
			IOUtility.safeClose(inputStream);
		}
		// Uses the same capi_rereg resource value that shouldRegister tests with Numbers.isSet,
		// applying Numbers.unset to the stored status.
		registration.setApiStatus(
        		Numbers.unset(context.getResources().getInteger(R.integer.capi_rereg), registration.getApiStatus()));
        registration.setApplicationVersion(Settings.getApplicationVersion(context));
    	registration.setDeviceId(getDeviceId(context));
    	registration.setEdition(locale);
    	userProfileStore.setRegistration(registration);
		Edition registeredLocale = null;
		if (registration != null) {
			registeredLocale = registration.getEdition();
		}
		if (registeredLocale != null) {
			registeredLocale.equals(locale);
		}
		sendUpdate(context, context.getString(R.string.downloading_content));
		// The registration is already saved at this point, so a failed hierarchy download still
		// returns UNSUCCESSFUL but leaves the new registration in place.
		return BlockService.downloadHierarchy(context, false) ? RegistrationStatus.SUCCESSFUL : RegistrationStatus.UNSUCCESSFUL;
	}

	private static HttpResponse register(Context context, Edition locale, Registration registration) {
    	sendUpdate(context, context.getString(R.string.registering_for_content));
        String requestXml = getRegisterRequestXml(context, locale, registration);
        return WebService.sendXMLPostRequest(context, Settings.getRegisterUrl(context), requestXml, false);
	}
	
	/**
	 * Registration is needed when none is stored, the edition key differs, the application version
	 * or device id has changed, or the server status carries the capi_rereg value.
	 */
	private static boolean shouldRegister(Context context, Edition locale) {
		UserProfileStore userProfileStore = new UserProfileStore(context);
		Registration registration = userProfileStore.getRegistration();
    	return registration == null || 
    		(locale != null && !locale.getKey().equals(registration.getEdition().getKey())) ||
    		!Settings.getApplicationVersion(context).equals(registration.getApplicationVersion()) ||
    		!registration.getDeviceId().equals(getDeviceId(context)) || Numbers.isSet(
        			context.getResources().getInteger(R.integer.capi_rereg), registration.getApiStatus());
	}
	
	/**
	 * Uses the telephony device id when it is present and the Wi-Fi MAC address otherwise.
	 */
	private static String getDeviceId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String deviceId = telephonyManager.getDeviceId();
		if (deviceId == null) {
			WifiManager wm = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			deviceId = wm.getConnectionInfo().getMacAddress();
		}
		return deviceId;
	}
	
	/**
	 * The apiauth element with stored id and token is written only when a registration is given;
	 * locale must not be null because its key is written; a serializer error is logged and yields
	 * an empty string.
	 */
	private static String getRegisterRequestXml(Context context,
			Edition locale, Registration registration) {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter stringWriter = new StringWriter();
		String registerRequestXml = "";
		try {
			serializer.setOutput(stringWriter);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "registerreq");
			serializer.attribute("", "version", context.getString(R.string.api_version));
			serializer.startTag("", "mobileapp");
			serializer.attribute("", "id", context.getString(R.string.application_id));
			serializer.attribute("", "name", context.getString(R.string.application_name));
			serializer.attribute("", "version", Settings.getApplicationVersion(context));
			serializer.endTag("", "mobileapp");
			serializer.startTag("", "mobiledevice");
			serializer.attribute("", "uniqueid", getDeviceId(context));
			serializer.attribute("", "vendor", Build.MODEL);
			serializer.attribute("", "model", Build.MODEL);
			serializer.attribute("", "firmware", Build.DISPLAY);
			serializer.attribute("", "uagent", WebService.getUserAgent());
			serializer.endTag("", "mobiledevice");
			serializer.startTag("", "mobilelocale");
			serializer.attribute("", "locale", locale.getKey());
			serializer.endTag("", "mobilelocale");
			if (registration != null) {
				serializer.startTag("", "apiauth");
				serializer.attribute("", "id", registration.getApiAuthId());
				serializer.attribute("", "token", registration.getApiAuthToken());
				serializer.endTag("", "apiauth");
			}
			serializer.endTag("", "registerreq");
			serializer.endDocument();
			registerRequestXml = stringWriter.toString();
		} catch (Exception exception) {
			Log.e("RegistrationService#getRegisterRequestXml", new StringBuilder().append("Error generating Registration Request XML: ").append(exception.getMessage()).toString(), exception);
		}
		return registerRequestXml;
	}
    
	/**
	 * Broadcasts the progress text under the registration information action, keyed by the
	 * INFORMATION_UPDATE name, so any registered receiver can show it.
	 */
	private static void sendUpdate(Context context, String information) {
		Intent informationUpdateIntent = new Intent(Enums.AppIntent.REGISTRATION_INFORMATION_INTENT.toString());
		informationUpdateIntent.putExtra(RegistrationStatus.INFORMATION_UPDATE.toString(), information);
	    context.sendBroadcast(informationUpdateIntent);
	}
}
