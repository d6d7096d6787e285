package com.ap.service.registration;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Xml;

import com.ap.ApApplication;
import com.ap.Settings;
import com.ap.model.Edition;
import com.ap.model.Registration;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.service.block.BlockUtils;
import com.ap.service.edition.EditionUtils;
import com.ap.service.store.UserProfileStore;
import com.ap.utils.App;
import com.ap.utils.Numbers;

import java.io.InputStream;
import java.io.StringWriter;
import java.util.List;

import mnn.Android.R;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlSerializer;

public class RegistrationUtils {

	public enum RegistrationStatus {
		SUCCESSFUL, EDITION_REQUIRED, LOCATION_REQUIRED, UNSUCCESSFUL
	}

	private static final Logger logger = new Logger(RegistrationUtils.class);

	/**
	 * Decides whether this device needs to register and, when it does, registers for the stored
	 * edition or the only available one.
	 */
	public static RegistrationStatus register(Context context) {

		UserProfileStore userProfileStore = new UserProfileStore(context);

		Registration existingRegistration = userProfileStore.getRegistration();
		Edition registeredEdition = (existingRegistration == null) ? null : existingRegistration.getEdition();

		if (shouldRegister(context, registeredEdition)) {
			
			// Register this device with the API.
			if (!WebService.isNetworkConnected(context)) {
				logger.e("network connection not available for registration request...");
				return RegistrationStatus.UNSUCCESSFUL;
			} else if (existingRegistration == null || registeredEdition == null) {

				// If a registration couldn't be found in the user's profile 
				//   then check if content for a single edition is available.
				List<Edition> editions = EditionUtils.downloadEditions(context);
				// A null list means the edition download failed, as opposed to an empty list,
				// which falls through to EDITION_REQUIRED.
				if (editions == null) {
					return RegistrationStatus.UNSUCCESSFUL;
				} else if (editions.size() == 1) {
					
					// If only one edition is available then we will register for it.
					return register(context, editions.get(0));
				} else {
					
					// Else the registration will be postponed until the user chooses an edition.
					return RegistrationStatus.EDITION_REQUIRED;
				}
				
			}
			else {
				registeredEdition = existingRegistration.getEdition();
				return register(context, registeredEdition);
			}
		}

		return RegistrationStatus.SUCCESSFUL;
	}

	/**
	 * Registers for the given edition, stores the result and downloads the hierarchy; any failure
	 * returns UNSUCCESSFUL.
	 */
	public static RegistrationStatus register(Context context, Edition edition) {

		UserProfileStore userProfileStore = new UserProfileStore(context);
		Registration registration = userProfileStore.getRegistration();
		
		// Clear out the existing registration.
		userProfileStore.setRegistration(null);

		// Register with a copy of the existing registration information.
		HttpResponse response = register(context, edition, registration);

		// A forbidden reply means the stored credentials were rejected, so one retry is sent
		// without an apiauth element.
		if (registration != null && WebService.isForbiddenResponse(response)) {
			
			// This means that the request is unauthorized so we should retry the request without a registration.
			response = register(context, edition, null);
		}

		if (response == null) {
			return RegistrationStatus.UNSUCCESSFUL;
		} 
		
		InputStream inputStream = null;

		try {
			Object output = null;
			inputStream = response.getEntity().getContent();

			if (WebService.isSuccessfulResponse(Settings.getRegisterUrl(context), response)) {
				// On a successful reply the parser is expected to return a Registration; a String
				// here throws, and null counts as a failed registration.
				output = RegistrationParser.parse(inputStream);
				registration = (Registration) output;
				if (registration == null) {
					App.e(RegistrationUtils.class, "Registration response contained no registration");
					return RegistrationStatus.UNSUCCESSFUL;
				}
			} else {
				output = RegistrationParser.parse(inputStream);
				String errorMessage = (String) output;
				App.e(RegistrationUtils.class, "Failed registration: "+ errorMessage);
				return RegistrationStatus.UNSUCCESSFUL;
			}
		} catch (Exception exception) {
			App.e(RegistrationUtils.class, exception);
			return RegistrationStatus.UNSUCCESSFUL;
		} finally {
			IOUtility.safeClose(inputStream);
		}

		// Clears the re-registration flag so shouldRegister does not trigger again for this
		// status.
		registration.setApiStatus(Numbers.unset(context.getResources()
				.getInteger(R.integer.capi_rereg),
				registration.getApiStatus()));
		registration
				.setApplicationVersion(Settings.getHierarchyVersion(context));
		registration.setDeviceId(getDeviceId(context));
		registration.setEdition(edition);

		if (context instanceof ContextWrapper){
			ApApplication.setEditionLocale((ContextWrapper)context, edition);
		}
		
		// Record this registration.
		userProfileStore.setRegistration(registration);

		if (registration.getEdition() != null) {
			if (!registration.getEdition().equals(edition)) {
			}
		}
		
		// Synchronously download the hierarchy, which gets all of the main parts of the app.
		boolean downloadHierarchySuccess = BlockUtils.downloadHierarchy(context, false);
		
		// If the hierarchy wasn't downloaded successfully for some reason, do not return a successful response.
		if (!downloadHierarchySuccess)
		{
			return RegistrationStatus.UNSUCCESSFUL;
		}
		
		return RegistrationStatus.SUCCESSFUL;
	}

	private static HttpResponse register(Context context, Edition edition,
			Registration registration) {

		// Get XML of the registration request.
		String xml = getRegisterRequestXml(context, edition, registration);

		// Send the registration request.
		return WebService.sendXMLPostRequest(context,
				Settings.getRegisterUrl(context), xml, false);
	}

	/**
	 * Registers when nothing is stored, the edition key changed, the hierarchy version changed,
	 * the device id changed, or the server flagged re-registration.
	 */
	private static boolean shouldRegister(Context context, Edition edition) {

		UserProfileStore userProfileStore = new UserProfileStore(context);

		// Determine if we already have a record of this registration.
		Registration registration = userProfileStore.getRegistration();
		
		// Because && binds tighter than ||, the edition key comparison is made only when edition
		// is non-null.
		if (registration == null || edition != null &&
			!edition.getKey().equals(registration.getEdition().getKey()) ||
			!Settings.getHierarchyVersion(context).equals(
				registration.getApplicationVersion()) ||
			!registration.getDeviceId().equals(getDeviceId(context)) ||
			Numbers.isSet(context.getResources()
					.getInteger(R.integer.capi_rereg), registration.getApiStatus())) {
			return true;
		}

		return false;
	}

	/**
	 * Uses the telephony device id, falling back to the Wi-Fi MAC address; the result can still be
	 * null.
	 */
	private static String getDeviceId(Context context) {
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		
		String deviceId = telephonyManager.getDeviceId();
		if (deviceId == null) {
			
			// Fall back to the Wi-Fi MAC address when no telephony device id is available.
			WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
			deviceId = wifiManager.getConnectionInfo().getMacAddress();
		}
		return deviceId;
	}

	private static String getRegisterRequestXml(Context context,
			Edition edition, Registration registration) {

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		try {
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "registerreq");
			serializer.attribute("", "version",
					context.getString(R.string.api_version));
			serializer.startTag("", "mobileapp");
			serializer.attribute("", "id",
					context.getString(R.string.application_id));
			serializer.attribute("", "name",
					context.getString(R.string.application_name));
			serializer.attribute("", "version",
					Settings.getHierarchyVersion(context));
			serializer.endTag("", "mobileapp");

			serializer.startTag("", "mobiledevice");
			serializer.attribute("", "uniqueid", getDeviceId(context));
			serializer.attribute("", "vendor", Build.MODEL);
			serializer.attribute("", "model", Build.MODEL);
			serializer.attribute("", "firmware", Build.DISPLAY);
			serializer.attribute("", "uagent", WebService.getUserAgent());
			serializer.endTag("", "mobiledevice");

			serializer.startTag("", "mobilelocale");
			// Edition must be non-null; its key is sent as the locale.
			serializer.attribute("", "locale", edition.getKey());
			serializer.endTag("", "mobilelocale");

			if (registration != null) {
				serializer.startTag("", "apiauth");
				serializer.attribute("", "id", registration.getApiAuthId());
				serializer.attribute("", "token",
						registration.getApiAuthToken());
				serializer.endTag("", "apiauth");
			}

			serializer.endTag("", "registerreq");
			serializer.endDocument();

			return writer.toString();
		} catch (Exception exception) {
			App.e(RegistrationUtils.class, exception);
			// Any serializer failure yields an empty request body instead of an exception.
			return "";
		}
	}
	
	public static void routeRegistration(Activity activity) {
	}
}
