/*
 * Fetches banner ads for a block, caches them and their images, and clears that cache.
 * downloadAdvertisement builds a delivery URL from several inputs: the block's ids, the
 * registration's base URL, an impression id and, at most hourly, an encoded location. It sends the
 * request through WebService, parses the XML with AdvertisementParser and stores the result via
 * AdvertisementHelper. It then downloads the ad's image into an advertisements directory, naming
 * the file by the ad's id. A broadcast reports either an empty parse result or a completed image
 * download.
 */
package com.ap.service.advertisement;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.Log;

import com.ap.Enums;
import com.ap.model.Advertisement;
import com.ap.model.Block;
import com.ap.model.Registration;
import com.ap.service.CryptoService;
import com.ap.service.IOUtility;
import com.ap.service.Logger;
import com.ap.service.WebService;
import com.ap.service.location.LocationService;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.AdvertisementHelper;
import com.ap.utils.FileUtilities;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import org.apache.http.HttpResponse;

/**
 * A helper class that provides convenience methods to manipulate
 * advertisement elements.
 *
 */
public class AdvertisementService {
	
	private static final Logger logger = new Logger(AdvertisementService.class);

	/**
	 * -1 means no location has been fetched yet; as a static field it spans every call in the
	 * process and is updated each time downloadAdvertisement fetches a location.
	 */
	private static long lastLocationCheckTime = -1;
	
	/**
	 * Returns the directory containing all the advertisement
	 * media.
	 */
	private static final String getAdvertisementMediaDirectory(Context context) {
		// Ends in a slash, so getAdvertisementFileName appends the ad id directly.
		String path = FileUtilities.getRootDirectory(context) + "/advertisements/";
		return path;
	}
	
	/**
	 * Generates a consistent, unique Advertisement ID from the Advertisement
	 * that was downloaded.
	 */
	public static final String generateAdvertisementId(Advertisement advertisement) {
		// The id depends only on the image URL's bytes (platform default charset), so two ads with
		// the same image URL share an id and a cache file; on a hashing error the raw URL itself
		// is used.
		try {
			return CryptoService.toMD5(advertisement.getImageUrl().getBytes());
		} catch (Exception e) {
			Log.e("AdvertisementService#generateAdvertisementId", "Error generating Advertisement ID: " + e.getMessage(), e);
			return advertisement.getImageUrl();
		}
	}
	
	public static void submitTrackingEvent(final Context context, Advertisement advertisement) {
		final String	trackingImageUrl = advertisement.getTrackingImageUrl();
		if(trackingImageUrl == null) {
			logger.i("This advertisement has no tracking image.");
		} else {
			logger.i("Submitting tracking event for " + trackingImageUrl);
			(new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						WebService.sendGetRequest(context, trackingImageUrl, false);
					} catch (Exception e) {
						Log.e("AdvertisementService#submitTrackingEvent", "couldn't submit tracking event!!!");
					}
				}
			})).start();
		}
	}
	
	/**
	 * Builds up and sends a request to the banner ad server for a new ad
	 * for the given block.
	 */
	public static void downloadAdvertisement(Context context, Block block) {
		if(block != null) {
			Location currentlocation = null;
			long newLocationTime = System.currentTimeMillis();
			long oldLocationTime = getLastLocationCheckTime();
			// Fetches the location on the first call, or once at least an hour (3,600,000 ms) has
			// passed. For example, with the last check at 10,000,000 ms, a call at 13,000,000
			// skips it and a call at 13,600,000 fetches it. Calls that skip it send no ll
			// parameter.
			if( oldLocationTime == -1 || oldLocationTime <= newLocationTime - 1000*60*60 )
			{
				currentlocation = LocationService.getCurrentLocation(context, false);
				setLastLocationCheckTime(System.currentTimeMillis());
			}

			String categoryId = block.getAdCategoryId();
			String blockId = block.getId();
			String moduleId = block.getPartnerModuleId();
			// All three ids are required; if any is missing, or the registration or base URL is
			// null, nothing is requested and no broadcast is sent.
			if(categoryId != null && blockId != null && moduleId != null) {
				// c=[categoryId]
				// db=[blockId]
				// pm=[moduleId]

				UserProfileStore profileStore = new UserProfileStore(context);
				Registration registration = profileStore.getRegistration();
				if(registration != null) {
					// s=[adSpotId]
					String adSpotId = generateImpressionRequestId();

					// ll=[latLong]
					// encode the latLong before you send it to the API

					String deliveryUrl = registration.getBannerAdBaseURL();
					if(deliveryUrl != null) {
						deliveryUrl = WebService.addParameterToUrl(deliveryUrl, "c", categoryId);
						deliveryUrl = WebService.addParameterToUrl(deliveryUrl, "db", blockId);
						deliveryUrl = WebService.addParameterToUrl(deliveryUrl, "pm", moduleId);
						if(adSpotId != null)
							deliveryUrl = WebService.addParameterToUrl(deliveryUrl, "s", adSpotId);
						if(currentlocation != null)
							deliveryUrl = AdvertisementService.addCoordinatesToRequest(deliveryUrl, currentlocation);

						HttpResponse response = null;
						try {
							response = WebService.sendGetRequest(context, deliveryUrl, false);
						} catch(Exception e) {
							Log.e("AdvertisementService#downloadAdvertisement", "couldn't download advertisement to file!!!");
						}

						if(response != null) {
							try {
								// The body stream is taken before the status check so that a
								// failed response's body can be logged.
								InputStream content = response.getEntity().getContent();
								if(WebService.isSuccessfulResponse(deliveryUrl, response)) {
									Log.i("AdvertisementService#downloadAdvertisement", "Parsing Advertisement Response");
									Advertisement advertisement = AdvertisementParser.parse(content);
									// A null parse result still broadcasts the finished intent,
									// but without an ADVERTISEMENT_ID extra.
									if(advertisement == null) {
										// Broadcast an intent that we're done downloading..
										Log.e("AdvertisementService#downloadAdvertisement", "The advertisement that was downloaded is blank!");
										Intent downloadedAdvertisementIntent = new Intent(Enums.AppIntent.ADVERTISEMENT_FINISHED_DOWNLOADING_INTENT
												.toString());
										context.sendBroadcast(downloadedAdvertisementIntent);
									} else {
										// Set before storing and downloading, because both the
										// stored record and the image file name use the id.
										advertisement.setId(AdvertisementService.generateAdvertisementId(advertisement));
	
										AdvertisementHelper advertisementHelper = AdvertisementHelper.getInstance(context);
										advertisementHelper.store(advertisement);
										advertisementHelper.close();
	
										// download the advertisements corresponding image.
										downloadAdvertisementImage(context, advertisement);
									}
								} else {
									Log.e("AdvertisementService#downloadAdvertisement", "Advertisement Request Failed " + IOUtility.toString(content));
								}
							} catch(Exception e) {
								Log.e("AdvertisementService#downloadAdvertisement", "Error downloading advertisement.", e);
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Downloads the corresponding media for the given advertisement.
	 */
	private static void downloadAdvertisementImage(Context context, Advertisement advertisement) {
		String imageUrl = advertisement.getImageUrl();

		Enums.DownloadResult result = WebService.downloadImageToFile(context, imageUrl, AdvertisementService.getAdvertisementMediaDirectory(context), AdvertisementService.getAdvertisementFileName(context, advertisement));
		// Only a COMPLETED download broadcasts, carrying the ad id; any other result is silent.
		if(result == Enums.DownloadResult.COMPLETED) {
			Intent downloadedAdvertisementIntent = new Intent(Enums.AppIntent.ADVERTISEMENT_FINISHED_DOWNLOADING_INTENT
					.toString());
			downloadedAdvertisementIntent.putExtra(Enums.AppIntent.ADVERTISEMENT_ID.toString(), advertisement.getId());
			context.sendBroadcast(downloadedAdvertisementIntent);
		}
	}
	
	/**
	 * Returns the Advertisement file name for a given advertisement.
	 */
	public static String getAdvertisementFileName(Context context, Advertisement advertisement) {
		return AdvertisementService.getAdvertisementMediaDirectory(context) + advertisement.getId();
	}
	
	private static String generateImpressionRequestId() {
		long timeMillis = System.currentTimeMillis();
		// Joins the hex of the low 32 bits of now with the hex of the low 32 bits of one day
		// (86,400,000 ms) earlier, then keeps 10 characters. For example, 0x5F3A1C2B and
		// 0x5A13C02B give "5f3a1c2b5a13c02b", which is cut to "5f3a1c2b5a".
		String spotId = Integer.toHexString((int)timeMillis);
		timeMillis = timeMillis - 86400000;
		spotId += Integer.toHexString((int)timeMillis);
		return spotId.substring(0, 10);
	}
	
	private static String addCoordinatesToRequest(String url, Location location) {
		double lat = location.getLatitude();
		double lng = location.getLongitude();
		String encodedLatLng = encodeLocation(lat, lng);		
		
		// Sent as the ll parameter.
		return WebService.addParameterToUrl(url, "ll", encodedLatLng);
	}
	
	// Maps an encoded char code to a char, replacing punctuation with digits;
	// codes below '?' become 'x'
	private static char translateEncodedChar(int keyCode) {
		char c = (char) keyCode;
		if(c < '?') {
			return 'x';
		}
		switch(c) {
		case '@': return '9';
		case '[': return '6';
		case '\\': return '3';
		case ']': return '7';
		case '^': return '4';
		case '`': return '8';
		case '{': return '0';
		case '|': return '2';
		case '}': return '1';
		case '~': return '5';
		}
		return c;
	}
	
	// Returns a string-encoded latitude and longitude (5 decimal places of precision)
	private static String encodeLocation(double lat, double lng)
	{
		// Scales to five decimal places, truncating toward zero, then folds the sign into the low
		// bit: a non-negative v becomes 2v and a negative v becomes ~(2v), so 0→0, -1→1, 1→2,
		// -2→3.
		int rLat = (int) (lat * 100000);
		int rLng = (int) (lng * 100000);
		if (rLat < 0)
			rLat = ~(rLat << 1);
		else
			rLat = rLat << 1;
		if (rLng < 0)
			rLng = ~(rLng << 1);
		else
			rLng = rLng << 1;
		StringBuilder retVal = new StringBuilder();
		// Emits 5 bits at a time, low bits first; every chunk except the last has 0x20 set to show
		// that more follow, and 63 shifts each chunk into printable characters. For example, a
		// scaled value of 20 folds to 40, which gives (8|0x20)+63 = 103 'g' and then a final 1+63
		// = 64 '@' that translates to '9': "g9".
		while (rLat >= 0x20) {
			int keyCode = (rLat & 0x1f) | 0x20;
			keyCode += 63;
			retVal.append(translateEncodedChar(keyCode));
			rLat = rLat >> 5;
		}
		// The last chunk, below 0x20, carries no continuation bit; at the origin both coordinates
		// give 63 '?', so (0, 0) encodes as "??".
		rLat += 63;
		retVal.append(translateEncodedChar(rLat));
		// Longitude follows latitude with no separator; the absence of the continuation bit marks
		// where latitude ends.
		while (rLng >= 0x20) {
			int keyCode = (rLng & 0x1f) | 0x20;
			keyCode += 63;
			retVal.append(translateEncodedChar(keyCode));
			rLng = rLng >> 5;
		}
		rLng += 63;
		retVal.append(translateEncodedChar(rLng));
		
		return retVal.toString();
	}
	
	/**
	 * Load an advertisement image into a bitmap.
	 */
	public static Bitmap loadAdvertisementImage(Context context, Advertisement advertisement) {
		// Reads the image from the path built from the ad's id, so the id must already be set.
		String fileName = getAdvertisementFileName(context, advertisement);
		if(fileName == null) {
			return null;
		} else {
			return FileUtilities.getBitmapFromFile(new File(fileName));
		}
	}
	
	/**
	 * Clear the entire advertisement cache.
	 */
	public static void destroy(Context context) {
		// Removes every cached image file, then all stored ads through the helper.
		File mediaDirectory = new File(getAdvertisementMediaDirectory(context));
		if(mediaDirectory.exists()) {
			Log.i("AdvertisementService#destroy", "Deleting advertisement cache");
			FileUtilities.deleteContentsOfDirectory(mediaDirectory);
		}
		
		AdvertisementHelper helper = AdvertisementHelper.getInstance(context);
		helper.destroy();
		helper.close();
	}
	
	/**
	 * Clear the old advertisement cache.
	 */
	public static void destroyOld(Context context) {
		AdvertisementHelper helper = AdvertisementHelper.getInstance(context);
		List<Advertisement> advertisements = helper.loadOld();

		// Files are deleted before helper.destroyOld removes the records, because each file name
		// comes from a loaded ad's id.
		if(!advertisements.isEmpty()) {
			for(int i=0; i < advertisements.size(); i++) {
				AdvertisementService.destroy(context, advertisements.get(i));
			}
			helper.destroyOld();
		}
		
		helper.close();
	}
	
	/**
	 * Clear an advertisement from the cache.
	 */
	private static void destroy(Context context, Advertisement advertisement) {
		File mediaDirectory = new File(getAdvertisementMediaDirectory(context));
		// Nothing is deleted when the media directory does not exist.
		if(mediaDirectory.exists()) {
			File file = new File(getAdvertisementFileName(context, advertisement));
			if(file.exists()) {
				file.delete();
			}
		}
	}
	
	private static void setLastLocationCheckTime(long time)
	{
		lastLocationCheckTime = time;
	}
	
	private static long getLastLocationCheckTime()
	{
		return lastLocationCheckTime;
	}
}
