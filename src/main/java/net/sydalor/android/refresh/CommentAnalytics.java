/*
 * Holds two sets of behaviour that share one group of untyped fields, and each method casts a
 * field to the type it needs. The analytics methods build an IngestRequest and fill its metadata
 * through createAppMetadata and its view through createVisitorInfo. sendEvent then adds user-agent
 * data, device data and the counter lists, and enqueues the request on the service held in target.
 * The interpolation methods, sample and sampleVelocity, read keyframe times from table and
 * keyframes from entries, and rebuild a spline on demand through updateCurves. The counter methods
 * keep keyList and entryList in step with the counts held in entries.
 */
package net.sydalor.android.refresh;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;

import com.dorvolia.src.model.network.authentication.UserPrivilege;
import com.dorvolia.src.services.network.services.AnalyticsApiService;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import net.sydalor.android.ads4.DispatchHolder;
import net.sydalor.android.animation.Easing;
import net.sydalor.android.animation.Interpolator;
import net.sydalor.android.animation.Keyframe;
import net.sydalor.android.animation.Segment;
import net.sydalor.android.animation.Sentinels;
import net.sydalor.android.animation.VectorValue;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.reporting.NumberParser;
import net.sydalor.android.collection.ArrayStore;
import net.sydalor.android.collection.Store;
import net.sydalor.android.collection.TimeTable;
import net.sydalor.android.curve.ApiClient;
import net.sydalor.android.event.EventAdData;
import net.sydalor.android.event.EventDeviceData;
import net.sydalor.android.event.EventEngageData;
import net.sydalor.android.event.EventLoginData;
import net.sydalor.android.event.EventMetadata;
import net.sydalor.android.event.EventUserAgent;
import net.sydalor.android.event.EventView;
import net.sydalor.android.event.IngestRequest;
import net.sydalor.android.logging.LogTree;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.span.TextDecoder;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.util.StringUtils;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafoura3.DorvoLia;

public final class CommentAnalytics implements Interpolator {

	public static CommentAnalytics instance;
	/**
	 * Used in two ways: as the interpolation end time in milliseconds (getEnd, and the clamping in
	 * sample) and as the running engage count in recordStep.
	 */
	public int count;
	/**
	 * Holds a TimeTable of keyframe times for interpolation, or a DispatchHolder whose primary
	 * SharedPreferences holds visit data for createVisitorInfo.
	 */
	public Object table;
	/**
	 * Holds a HashMap of counter name to Integer for the counter methods, or an ArrayStore of
	 * Keyframe by time for interpolation.
	 */
	public Object entries;
	/**
	 * Holds an ArrayList of counter keys, or the default Easing that getInterpolatedTime uses when
	 * a keyframe has none.
	 */
	public Object keyList;
	/**
	 * Holds an ArrayList of "key: count" strings, or the int[] passed to ApiClient when
	 * updateCurves builds the spline.
	 */
	public Object entryList;
	/**
	 * Holds the SimpleDateFormat used for event timestamps, or the keyframe times in seconds that
	 * updateCurves builds.
	 */
	public Object timing;
	/**
	 * Holds a UserSession for current-user and visitor data, or the VectorValue buffer that sample
	 * fills and returns.
	 */
	public Object holder;
	/**
	 * Holds the session UUID stamped on events, or the VectorValue buffer that sampleVelocity
	 * fills.
	 */
	public Object tag;
	/**
	 * Holds the session start Date, or the from vector the current spline was built with.
	 */
	public Object first;
	/**
	 * Holds the Long time used by recordStep, or the to vector the current spline was built with.
	 */
	public Object last;
	/**
	 * Holds the Long time of the previous step, or the float[] of positions for each dimension on
	 * the spline.
	 */
	public Serializable buffer;
	/**
	 * Holds the AnalyticsApiService that sendEvent enqueues on, or the float[] of slopes for each
	 * dimension.
	 */
	public Object target;
	/**
	 * Holds Sentinels.NONE until updateCurves stores a built ApiClient; sample and sampleVelocity
	 * branch on this.
	 */
	public Object spline;

	/**
	 * Avoids repeating the maker when the model already begins with it, compared without case. For
	 * example, model "Acme X1" with maker "acme" gives just the decoded model; otherwise the
	 * result is the decoded maker, a space, then the raw model.
	 */
	public static String deviceName() {
		String manufacturer = Build.MANUFACTURER;
		String model = Build.MODEL;
		if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
			return TextDecoder.decode(model);
		}
		return TextDecoder.decode(manufacturer) + " " + model;
	}

	/**
	 * An absent key starts at 1 and a present key goes up by one (3 becomes 4). The lists are
	 * rebuilt so the next sendEvent carries the new value.
	 */
	public void increment(String key) {
		HashMap counters = (HashMap) this.entries;
		if (counters.containsKey(key)) {
			counters.put(key, ((Integer) counters.get(key)).intValue() + 1);
		} else {
			counters.put(key, 1);
		}

		this.rebuildLists();
	}

	/**
	 * Binary search over the first count entries of times. Returns the index on an exact match;
	 * otherwise it returns the index of the keyframe before the target. For example, with times
	 * [0,100,300] and target 150, the loop ends with the insertion point 2, and the method returns
	 * 1.
	 */
	public int findIndex(int target) {
		TimeTable timeTable = (TimeTable) this.table;
		int index1 = timeTable.count;
		// An empty table is logged and then throws, because `throw null` raises a
		// NullPointerException.
		if (index1 <= 0 || index1 > timeTable.count) {
			LogTree.error("");
			throw null;
		}
		index1--;
		int index0 = 0;
		int index;
		while (true) {
			if (index0 > index1) {
				// Encodes the insertion point p as -(p+1), in the style of Arrays.binarySearch.
				index0++;
				index = -index0;
				break;
			}

			index = index0 + index1 >>> 1;
			int value = timeTable.times[index];
			if (value < target) {
				index0 = index + 1;
				continue;
			}
			if (value <= target) {
				break;
			}

			index1 = index - 1;
		}
		// Not found: step back to the keyframe before the insertion point
		if (index < -1) {
			index += 2;
			return -index;
		}
		return index;
	}

	/**
	 * Maps a millisecond frame to eased time. At or past the last keyframe, the frame is used
	 * unchanged. When the flag is set, the eased fraction in the current span is returned instead
	 * of a time. For example, with prev 100, next 300 and frame 150, linear easing gives 0.25;
	 * without the flag the result is 200*0.25+100 = 150 ms, returned as 0.15 s.
	 */
	public float getInterpolatedTime(int startIndex, int frame, boolean linear) {
		TimeTable splineTime = (TimeTable) this.table;
		float time;
		if (startIndex >= splineTime.count - 1) {
			time = frame;
		} else {
			int prevTime = splineTime.timeAt(startIndex);
			int nextTime = splineTime.timeAt(startIndex + 1);
			if (frame == prevTime) {
				time = prevTime;
			} else {
				int length = nextTime - prevTime;
				Keyframe k = (Keyframe) ((ArrayStore) this.entries).get(prevTime);
				Easing easing;
				// A keyframe at the span start can supply its own easing; otherwise the default
				// easing held in keyList is used.
				if (k == null || (easing = k.easing) == null) {
					easing = (Easing) this.keyList;
				}
				float duration = length;
				float fraction = easing.apply((frame - prevTime) / duration);
				if (linear) {
					return fraction;
				}
				time = duration * fraction + prevTime;
			}
		}
		// Converts milliseconds to seconds, the unit the spline segment times use.
		return time / 1000L;
	}

	/**
	 * Only non-null title, url and session id are written. The section falls back to the app key.
	 */
	public EventMetadata createAppMetadata(String sessionId, UUID section, String title, String url) {
		EventMetadata eventMetadata = new EventMetadata(0);

		// If the package can't be found, the stack trace is printed and the event goes out without
		// an app version.
		try {
			eventMetadata.setAppVersion(DorvoLia.appContext.getPackageManager()
					.getPackageInfo(DorvoLia.appContext.getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		if (title != null) {
			eventMetadata.setTitle(title);
		}

		if (url != null) {
			eventMetadata.setUrl(url);
		}

		eventMetadata.setSectionUuid(section == null ? DorvoLia.appKey : section.toString());
		eventMetadata.setSiteUuid(DorvoLia.appKey);
		eventMetadata.setSiteDomain(DorvoLia.domain);

		UserResponse currentUserInfo = (UserResponse) ((UserSession) this.holder).currentUser;
		// A signed-in user supplies an id and privilege; with no user only the guest privilege is
		// set.
		if (currentUserInfo != null) {
			eventMetadata.setUserId(currentUserInfo.uuid);
			eventMetadata.setUserPrivilege(currentUserInfo.userPrivilege.toString());
		} else {
			eventMetadata.setUserPrivilege(UserPrivilege.guest.toString());
		}

		if (sessionId != null) {
			eventMetadata.setContainerId(sessionId);
		}

		return eventMetadata;
	}

	/**
	 * Reads visit data from the DispatchHolder preferences and converts every time to whole
	 * seconds.
	 */
	public EventView createVisitorInfo(String sessionId) {
		DispatchHolder holder = (DispatchHolder) this.table;

		EventView eventEntry = new EventView();

		// The visit count is only set when there is a session id.
		if (sessionId != null) {
			eventEntry.setNumberOfVisits(String.valueOf(((SharedPreferences) holder.primary).getLong(sessionId.concat("-numberVisits"), 0L)));
		}

		// This runs even when sessionId is null, and string concatenation then makes the key
		// "null-lastVisit". The default of 0 gives "0".
		String lastVisitStr = String.valueOf(((SharedPreferences) holder.primary).getLong(sessionId + "-lastVisit", 0L) / 1000L);
		long firstVisit = ((SharedPreferences) holder.primary).getLong("firstVisit", 0L);
		// The first call stores the current time as the first visit with an asynchronous apply().
		// Later calls read back that stored value.
		if (firstVisit == 0L) {
			firstVisit = System.currentTimeMillis();
			((SharedPreferences) holder.primary).edit().putLong("firstVisit", firstVisit).apply();
		}

		eventEntry.setFirstVisit(String.valueOf(firstVisit / 1000L));
		eventEntry.setLastVisit(lastVisitStr);
		eventEntry.setVisitorId(((SharedPreferences) ((UserSession) this.holder).preferences).getString("visitorId", null));
		eventEntry.setSiteUuid(DorvoLia.appKey);
		eventEntry.setSiteDomain(DorvoLia.domain);
		eventEntry.setSessionStart(String.valueOf(((Date) this.first).getTime() / 1000L));
		return eventEntry;
	}

	/**
	 * Lazily prepares buffers and rebuilds the spline when the end vectors change. Callers must
	 * pass from and output vectors shaped like the result they want, because they are copied once
	 * as the buffers.
	 */
	public void updateCurves(VectorValue from, VectorValue to, VectorValue output) {
		Store keyframeStore = (ArrayStore) this.entries;
		TimeTable splineTime = (TimeTable) this.table;
		boolean hasSpline = (ApiClient) this.spline != Sentinels.NONE;
		// The first call copies the result and velocity buffers, and fills the keyframe times
		// converted to seconds.
		if ((VectorValue) this.holder == null) {
			this.holder = from.copy();
			this.tag = output.copy();
			int timeCount = splineTime.count;
			float[] times = new float[timeCount];

			for (int i = 0; i < timeCount; i++) {
				times[i] = (float) splineTime.timeAt(i) / 1000L;
			}

			this.timing = times;
			int keyCount = splineTime.count;
			int[] keys = new int[keyCount];

			for (int i = 0; i < keyCount; i++) {
				Keyframe k = (Keyframe) keyframeStore.get(splineTime.timeAt(i));
				keys[i] = 0;
			}

			this.entryList = keys;
		}

		// Returns without rebuilding when spline is the NONE sentinel, or when the same from and
		// to objects produced the current spline.
		if (!hasSpline || (ApiClient) this.spline != Sentinels.NONE && Intrinsics.areEqual((VectorValue) this.first, from)
				&& Intrinsics.areEqual((VectorValue) this.last, to)) {
			return;
		}

		this.first = from;
		this.last = to;
		// Rounds the size up to an even number, because segments handle dimensions in pairs. For
		// example, a size of 3 gives 4.
		int padding = from.size() % 2;
		int dimensions = from.size() + padding;
		this.buffer = new float[dimensions];
		this.target = new float[dimensions];
		int pointCount = splineTime.count;
		float[][] controlPoints = new float[pointCount][];

		for (int i = 0; i < pointCount; i++) {
			int time = splineTime.timeAt(i);
			Keyframe k = (Keyframe) keyframeStore.get(time);
			float[] point;
			// With no keyframe stored at time 0, the start point is from. With none at the end
			// time (count), it is to. Every other time must have a keyframe, which checkNotNull
			// enforces.
			if (time == 0 && k == null) {
				point = new float[dimensions];

				for (int dim = 0; dim < dimensions; dim++) {
					point[dim] = from.get(dim);
				}
			} else if (time == this.count && k == null) {
				point = new float[dimensions];

				for (int dim = 0; dim < dimensions; dim++) {
					point[dim] = to.get(dim);
				}
			} else {
				Intrinsics.checkNotNull(k);
				VectorValue cp = k.value;
				point = new float[dimensions];

				for (int dim = 0; dim < dimensions; dim++) {
					point[dim] = cp.get(dim);
				}
			}

			controlPoints[i] = point;
		}

		this.spline = new ApiClient((int[]) this.entryList, (float[]) this.timing, controlPoints);
	}

	@Override
	public int getStart() {
		return 0;
	}

	@Override
	public int getEnd() {
		return this.count;
	}

	/**
	 * Counts a step and reports engage time since the previous step. buffer must already hold a
	 * Long when either branch runs. For example, with buffer 1000, last 4000 and now 9000, the
	 * active time is 3000 and the hidden time is 5000.
	 */
	public void recordStep(boolean firstFrame) {
		this.count++;

		if ((Long) this.last != null) {
			Long engageTimeMillis = System.currentTimeMillis() - (Long) this.last;
			Long activeTimeMillis = (Long) this.last - (Long) this.buffer;
			this.trackEngage(activeTimeMillis, activeTimeMillis, engageTimeMillis, this.count);
		} else if (firstFrame) {
			Long activeTimeMillis = System.currentTimeMillis() - (Long) this.buffer;
			this.trackEngage(activeTimeMillis, activeTimeMillis, null, this.count);
		}

		// Stamps this step so the next call measures from here.
		this.buffer = System.currentTimeMillis();
	}

	/**
	 * Does nothing unless logging is enabled. Otherwise it fills in user-agent, time and device
	 * fields, then sends the request asynchronously.
	 */
	public void sendEvent(IngestRequest ingestBody) {
		if (!DorvoLia.loggingEnabled) {
			return;
		}
		EventUserAgent eventSite = new EventUserAgent(0);
		eventSite.setLanguage(Locale.getDefault().getLanguage());
		eventSite.setLocale(Locale.getDefault().toLanguageTag());
		// Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; any other value is reported
		// as portrait.
		if (DorvoLia.appContext.getResources().getConfiguration().orientation == 2) {
			eventSite.setOrientation("l");
		} else {
			eventSite.setOrientation("p");
		}
		// The system display size is used for both the screen resolution and the viewport.
		int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
		String viewport = Resources.getSystem().getDisplayMetrics().widthPixels + "x" + heightPixels;
		eventSite.setScreenResolution(viewport);
		eventSite.setViewport(viewport);
		eventSite.resetCookies();
		eventSite.resetPlugins();
		eventSite.setDeviceName(deviceName());
		ingestBody.setUserAgent(eventSite);
		// Turns the raw offset from milliseconds into minutes and flips the sign, so UTC+2 gives
		// -120. A raw offset does not include daylight saving time.
		ingestBody.setTimezoneOffset(new GregorianCalendar().getTimeZone().getRawOffset() / 1000 / 60 * -1);
		ingestBody.setEventId(UUID.randomUUID().toString());
		ingestBody.setTimestamp(((SimpleDateFormat) this.timing).format(new Date()));
		ingestBody.applySource();
		EventDeviceData eventDevice = new EventDeviceData(0);
		ApplicationInfo applicationInfo = DorvoLia.appContext.getApplicationInfo();
		// A labelRes of 0 means there is no label resource, so the plain label text is used
		// instead.
		int stringId = applicationInfo.labelRes;
		eventDevice.setAppName(stringId == 0 ? applicationInfo.nonLocalizedLabel.toString()
				: DorvoLia.appContext.getString(stringId));
		eventDevice.setBundleId(DorvoLia.appContext.getPackageName());
		eventDevice.applyPlatform();
		eventDevice.setModel(deviceName());
		// Masks the screen size bits; a size of 3 (large) or more is reported as a tablet.
		eventDevice.setDeviceType((DorvoLia.appContext.getResources().getConfiguration().screenLayout & 0xf) >= 3 ? "tablet" : "phone");
		ConnectivityManager connectivityManager = (ConnectivityManager) DorvoLia.appContext.getSystemService("connectivity");
		// Network types 1 and 0 are Wi-Fi and mobile. Wi-Fi takes priority, then cellular, then
		// "none".
		NetworkInfo wifiNetwork = connectivityManager.getNetworkInfo(1);
		NetworkInfo cellNetwork = connectivityManager.getNetworkInfo(0);
		eventDevice.setConnectionType(wifiNetwork != null && wifiNetwork.isConnectedOrConnecting() ? "wifi"
				: cellNetwork != null && cellNetwork.isConnectedOrConnecting() ? "cellular" : "none");
		eventDevice.setCarrier(((TelephonyManager) DorvoLia.appContext.getSystemService("phone")).getNetworkOperatorName());
		eventDevice.setOsVersion("Android " + Build.VERSION.SDK_INT);
		Location location = DorvoLia.locationHelper.location;
		// Coordinates and accuracy are only sent when the location helper has a fix.
		if (location != null) {
			eventDevice.setLatitude(location.getLatitude());
			eventDevice.setLongitude(location.getLongitude());
			eventDevice.setAccuracy(location.getAccuracy());
		}
		ingestBody.setDevice(eventDevice);
		// Sends the current counter snapshot that rebuildLists maintains.
		ingestBody.setCounterKeys((ArrayList) this.keyList);
		ingestBody.setCounterEntries((ArrayList) this.entryList);
		((AnalyticsApiService) this.target).ingest(DorvoLia.domain, ingestBody).enqueue(new NumberParser(29));
	}

	/**
	 * The article metadata is optional; without it, the title and url are sent as null.
	 */
	public void trackAttempt(String eventAttempt, String sessionId, UUID section, ArticleMetadata metadata) {
		IngestRequest newEvent = new IngestRequest();
		newEvent.setEventType("analytics.attempted_action");
		newEvent.setAttemptedAction(eventAttempt);
		newEvent.setSessionUuid(((UUID) this.tag).toString());
		String createdMetadata;
		String createdAnalyticTitle;
		if (metadata != null) {
			createdMetadata = metadata.url.toString();
			createdAnalyticTitle = metadata.title;
		} else {
			createdMetadata = null;
			createdAnalyticTitle = null;
		}

		newEvent.setMetadata(this.createAppMetadata(sessionId, section, createdAnalyticTitle, createdMetadata));
		newEvent.setView(this.createVisitorInfo(sessionId));
		this.sendEvent(newEvent);
	}

	/**
	 * Engage events carry no section or session id, so the section falls back to the app key and
	 * visitor info is read with a null id.
	 */
	public void trackEngage(Long activeTime, Long focusTime, Long hiddenTime, int engageCount) {
		EventEngageData metaData = new EventEngageData(0);
		metaData.setEngageCount(engageCount);
		metaData.setFocusTime(focusTime);
		metaData.setHiddenTime(hiddenTime);
		metaData.setActiveTime(activeTime);
		IngestRequest newEvent = new IngestRequest();
		newEvent.setSessionUuid(((UUID) this.tag).toString());
		newEvent.setEventType("analytics.engage");
		newEvent.setMetadata(this.createAppMetadata(null, null, null, null));
		newEvent.setEngage(metaData);
		newEvent.setView(this.createVisitorInfo(null));
		this.sendEvent(newEvent);
	}

	/**
	 * The article metadata must be non-null here, because its title and url are read directly.
	 */
	public void trackInteraction(String sessionId, UUID sectionId, ArticleMetadata analyticTitle, String analyticName, String analyticVal, String widgetType) {
		IngestRequest newEvent = new IngestRequest();
		newEvent.setSessionUuid(((UUID) this.tag).toString());
		newEvent.setInteractionName(analyticName);
		newEvent.setInteractionValue(analyticVal);
		newEvent.setWidgetType(widgetType);
		newEvent.setEventType("analytics.interaction");
		newEvent.setMetadata(this.createAppMetadata(sessionId, sectionId, analyticTitle.title, analyticTitle.url.toString()));
		newEvent.setView(this.createVisitorInfo(sessionId));
		this.sendEvent(newEvent);
	}

	/**
	 * Converts nanoseconds to milliseconds and clamps the result to [0, count]. An exact keyframe
	 * returns its stored value, not a copy. At or beyond the ends, from or to is returned.
	 * Otherwise the result is written into the holder buffer, which is returned and then
	 * overwritten by later calls.
	 */
	@Override
	public VectorValue sample(long time, VectorValue from, VectorValue to, VectorValue output) {
		VectorValue localFrom = from;
		VectorValue localTo = to;
		TimeTable splineTime = (TimeTable) this.table;
		long timeMillis = time / 1000000L;
		int[] keyframeTimes = Sentinels.EMPTY_INTS;
		long adjustedTime = timeMillis - 0;
		int duration = this.count;
		long frameCount = duration;

		if (adjustedTime < 0L) {
			adjustedTime = 0L;
		}

		int sampleTime = (int) (adjustedTime <= frameCount ? adjustedTime : frameCount);
		Store keyframeStore = (ArrayStore) this.entries;
		Keyframe k = (Keyframe) keyframeStore.get(sampleTime);
		if (k != null) {
			return k.value;
		}
		if (sampleTime >= duration) {
			return to;
		}
		if (sampleTime <= 0) {
			return from;
		}

		this.updateCurves(from, to, output);
		VectorValue result = (VectorValue) this.holder;
		Intrinsics.checkNotNull(result);
		// The spline path evaluates the curves at the eased time in seconds.
		if ((ApiClient) this.spline != Sentinels.NONE) {
			float position = this.getInterpolatedTime(this.findIndex(sampleTime), sampleTime, false);
			float[] solverLastValues = (float[]) this.buffer;
			Segment[][] segments = (Segment[][]) ((ApiClient) this.spline).segments;
			int lastCurveIndex = segments.length - 1;
			float edgeTime = segments[0][0].startTime;
			float curveEnd = segments[lastCurveIndex][0].endTime;
			int dimensions = solverLastValues.length;
			// Inside the curve range, each curve is scanned in pairs of dimensions, and the scan
			// stops after the first curve with any segment ending at or after the position.
			if (!(position < edgeTime) && !(position > curveEnd)) {
				int curveCount = segments.length;
				int found = 0;
				for (int curve = 0; curve < curveCount; curve++) {
					int dim = 0;
					int c = 0;
					while (dim < dimensions - 1) {
						Segment segment = segments[curve][c];
						if (position <= segment.endTime) {
							// A linear segment interpolates from its start point by (position -
							// startTime) * timeScale; an arc segment is evaluated and read as unit
							// times radius plus offset.
							if (segment.linear) {
								float segmentStart = segment.startTime;
								float timeScale = segment.timeScale;
								float startX = segment.startX;
								solverLastValues[dim] = StringUtils.interpolate(segment.endX, startX, (position - segmentStart) * timeScale, startX);
								float startY = segment.startY;
								solverLastValues[dim + 1] = StringUtils.interpolate(segment.endY, startY, (position - segmentStart) * timeScale, startY);
							} else {
								segment.evaluate(position);
								float offsetX = segment.offsetX;
								solverLastValues[dim] = segment.unitX * segment.radiusX + offsetX;
								float offsetY = segment.offsetY;
								solverLastValues[dim + 1] = segment.unitY * segment.radiusY + offsetY;
							}
							found = 1;
						}
						dim += 2;
						c++;
					}
					if (found != 0) {
						break;
					}
				}
			} else {
				// Outside the curve range: extrapolate from the nearest end along its slope
				if (position > curveEnd) {
					edgeTime = curveEnd;
				} else {
					lastCurveIndex = 0;
				}
				float overshoot = position - edgeTime;
				int dim = 0;
				int c = 0;
				while (dim < dimensions - 1) {
					Segment segment = segments[lastCurveIndex][c];
					boolean linear = segment.linear;
					float offsetY = segment.offsetY;
					float offsetX = segment.offsetX;
					if (linear) {
						float segmentStart = segment.startTime;
						float timeScale = segment.timeScale;
						float startX = segment.startX;
						solverLastValues[dim] = overshoot * offsetX + StringUtils.interpolate(segment.endX, startX, (edgeTime - segmentStart) * timeScale, startX);
						float startY = segment.startY;
						solverLastValues[dim + 1] = overshoot * offsetY + StringUtils.interpolate(segment.endY, startY, (edgeTime - segmentStart) * timeScale, startY);
					} else {
						segment.evaluate(edgeTime);
						float edgeX = segment.unitX * segment.radiusX + offsetX;
						solverLastValues[dim] = segment.getSlopeX() * overshoot + edgeX;
						float edgeY = segment.unitY * segment.radiusY + offsetY;
						solverLastValues[dim + 1] = segment.getSlopeY() * overshoot + edgeY;
					}
					dim += 2;
					c++;
				}
			}

			int valueCount = solverLastValues.length;
			for (int i = 0; i < valueCount; i++) {
				result.set(solverLastValues[i], i);
			}
		} else {
			// The keyframe path blends between the keyframes on either side using the eased
			// fraction. Missing keyframes fall back to from and to. For example, a fraction of
			// 0.25 between 10 and 30 gives 15.
			int index = this.findIndex(sampleTime);
			float actualPercent = this.getInterpolatedTime(index, sampleTime, true);
			Keyframe startKey = (Keyframe) keyframeStore.get(splineTime.timeAt(index));
			if (startKey != null) {
				VectorValue value = startKey.value;
				if (value != null) {
					localFrom = value;
				}
			}

			Keyframe endKey = (Keyframe) keyframeStore.get(splineTime.timeAt(index + 1));
			if (endKey != null) {
				VectorValue value = endKey.value;
				if (value != null) {
					localTo = value;
				}
			}

			int size = result.size();
			for (int i = 0; i < size; i++) {
				float start = localFrom.get(i);
				result.set(localTo.get(i) * actualPercent + (1 - actualPercent) * start, i);
			}
		}
		return result;
	}

	/**
	 * The article metadata must be non-null, because its title and url are read directly.
	 */
	public void trackLoadMore(String sessionId, String tab, UUID section, ArticleMetadata articleMetadata) {
		IngestRequest newEvent = new IngestRequest();
		newEvent.setSessionUuid(((UUID) this.tag).toString());
		newEvent.setEventType("analytics.load_more_click");
		newEvent.setTab(tab);
		newEvent.setMetadata(this.createAppMetadata(sessionId, section, articleMetadata.title, articleMetadata.url.toString()));
		newEvent.setView(this.createVisitorInfo(sessionId));
		this.sendEvent(newEvent);
	}

	@Override
	public VectorValue sampleVelocity(long time, VectorValue from, VectorValue to, VectorValue output) {
		long timeMillis = time / 1000000L;
		int[] keyframeTimes = Sentinels.EMPTY_INTS;
		int index = 0;
		long adjustedTime = timeMillis - 0;
		long clampedTime = this.count;

		if (adjustedTime < 0L) {
			adjustedTime = 0L;
		}
		if (adjustedTime <= clampedTime) {
			clampedTime = adjustedTime;
		}
		if (clampedTime < 0L) {
			return output;
		}

		this.updateCurves(from, to, output);
		VectorValue velocity = (VectorValue) this.tag;
		Intrinsics.checkNotNull(velocity);
		if ((ApiClient) this.spline != Sentinels.NONE) {
			int sampleTime = (int) clampedTime;
			float position = this.getInterpolatedTime(this.findIndex(sampleTime), sampleTime, false);
			float[] slopes = (float[]) this.target;
			Segment[][] segments = (Segment[][]) ((ApiClient) this.spline).segments;
			float curveStart = segments[0][0].startTime;
			// Starts as the curve end and becomes the position clamped into the curve range
			float clamped = segments[segments.length - 1][0].endTime;
			if (position < curveStart) {
				position = curveStart;
			}
			if (!(position > clamped)) {
				clamped = position;
			}
			int dimensions = slopes.length;
			int curveCount = segments.length;
			int found = 0;
			for (int curve = 0; curve < curveCount; curve++) {
				int dim = 0;
				int c = 0;
				while (dim < dimensions - 1) {
					Segment segment = segments[curve][c];
					if (clamped <= segment.endTime) {
						// A linear segment's slope is its stored offset, the same values sample
						// uses when it extrapolates linear segments.
						if (segment.linear) {
							slopes[dim] = segment.offsetX;
							slopes[dim + 1] = segment.offsetY;
						} else {
							segment.evaluate(clamped);
							slopes[dim] = segment.getSlopeX();
							slopes[dim + 1] = segment.getSlopeY();
						}
						found = 1;
					}
					dim += 2;
					c++;
				}
				if (found != 0) {
					break;
				}
			}
			int slopeCount = slopes.length;
			for (; index < slopeCount; index++) {
				velocity.set(slopes[index], index);
			}
			return velocity;
		}
		// Without a spline the velocity is the difference over the last millisecond
		VectorValue previous = (VectorValue) this.sample((clampedTime - 1L) * 1000000L, from, to, output).copy();
		VectorValue current = this.sample(clampedTime * 1000000L, from, to, output);
		int size = previous.size();
		for (; index < size; index++) {
			// Multiplying by 1000 turns the change per millisecond into a change per second.
			velocity.set((previous.get(index) - current.get(index)) * 1000.0F, index);
		}
		return velocity;
	}

	/**
	 * Login failures carry no session UUID or section, only the mode and the error text.
	 */
	public void trackLoginFailure(String loginMode, String errorString) {
		EventLoginData metadata = new EventLoginData(0);
		metadata.setLoginMode(loginMode);
		metadata.setError(errorString);
		IngestRequest newEvent = new IngestRequest();
		newEvent.setEventType("analytics.login_failure");
		newEvent.setMetadata(this.createAppMetadata(null, null, null, null));
		newEvent.setView(this.createVisitorInfo(null));
		newEvent.setLoginData(metadata);
		this.sendEvent(newEvent);
	}

	/**
	 * Ad type, size, placement and provider are reset rather than set. The container UUID and
	 * article metadata are optional.
	 */
	public void trackAdView(String sessionId, UUID section, ArticleMetadata articleMetadata, String widgetType, String containerType, UUID containerUUID, Integer adSlot, Integer defaultAdSlot, Integer currPosition, Integer columnCount, Integer defaultAdPosition, Integer adCount) {
		EventAdData metadata = new EventAdData(0);
		metadata.resetAdType();
		metadata.setAdSlot(adSlot);
		metadata.setDefaultAdSlot(defaultAdSlot);
		metadata.resetAdSize();
		metadata.setDefaultAdPosition(defaultAdPosition);
		metadata.setAdCount(adCount);
		metadata.resetPlacement();
		metadata.resetProvider();
		metadata.setPosition(currPosition);
		metadata.setColumnCount(columnCount);
		IngestRequest newEvent = new IngestRequest();
		newEvent.setSessionUuid(((UUID) this.tag).toString());
		newEvent.setContainerType(containerType);
		if (containerUUID != null) {
			newEvent.setContainerUuid(containerUUID.toString());
		}

		newEvent.setAdData(metadata);
		newEvent.setSessionUuid(((UUID) this.tag).toString());
		newEvent.setEventType("analytics.trackAdView");
		newEvent.setWidgetType(widgetType);
		newEvent.setMetadata(this.createAppMetadata(sessionId, section, articleMetadata != null ? articleMetadata.title : null, articleMetadata != null ? articleMetadata.url.toString() : null));
		newEvent.setView(this.createVisitorInfo(sessionId));
		this.sendEvent(newEvent);
	}

	/**
	 * Only existing keys change, and nothing stops a count from going below zero. An unknown key
	 * leaves the counts unchanged but still rebuilds the lists.
	 */
	public void decrementCounter(String item) {
		HashMap counters = (HashMap) this.entries;
		if (counters.containsKey(item)) {
			counters.put(item, ((Integer) counters.get(item)).intValue() - 1);
		}

		this.rebuildLists();
	}

	/**
	 * Refills both lists from one pass over the map, so index i in each list refers to the same
	 * key, for example "likes" and "likes: 3". The order follows HashMap iteration.
	 */
	public void rebuildLists() {
		ArrayList keys = (ArrayList) this.keyList;
		keys.clear();
		ArrayList lines = (ArrayList) this.entryList;
		lines.clear();
		HashMap counters = (HashMap) this.entries;
		for (String currentKey : (Set<String>) counters.keySet()) {
			keys.add(currentKey);
			lines.add(currentKey + ": " + counters.get(currentKey));
		}
	}
}
