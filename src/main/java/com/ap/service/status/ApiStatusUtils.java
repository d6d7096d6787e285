/*
 * Applies an API status value from the service to the status saved in the user's registration, and
 * may trigger re-registration. handleStatus compares each known flag, read as a mask from integer
 * resources, against the saved status. It saves newly arrived flags through setCurrentStatus and
 * strips them from the incoming value, so whatever remains at the end is unknown. Re-registration
 * takes priority and freezes all other flags while it is saved. register reports a failure in a
 * dialog; on success it replays the request held in a RequestTransport subclass.
 */
package com.ap.service.status;

import android.content.Context;

import com.ap.model.Registration;
import com.ap.service.ApAlertDialogs;
import com.ap.service.block.BlockUtils;
import com.ap.service.block.content.ContentUtils;
import com.ap.service.registration.RegistrationUtils;
import com.ap.service.store.UserProfileStore;
import com.ap.utils.App;
import com.ap.utils.Numbers;

import mnn.Android.R;

public class ApiStatusUtils {
	/**
	 * 
	 * @param context
	 *            The context
	 * @param status
	 *            The status flag to set
	 * @param currentStatus
	 *            The current state of the API_STATUS flag
	 * @return The saved status
	 */
	private static int setCurrentStatus(Context context, final int status, final int currentStatus) {
		// The result must be passed back in as currentStatus on the next call, because this method
		// computes from its argument rather than re-reading the store; discarding it would
		// overwrite flags saved earlier in the same handleStatus run.
		final int returnStatus = Numbers.set(status, currentStatus);
		final UserProfileStore userProfileStore = new UserProfileStore(context);
		final Registration registration = userProfileStore.getRegistration();
		registration.setApiStatus(returnStatus);
		userProfileStore.setRegistration(registration);

		return returnStatus;
	}

	/**
	 * 
	 * @param context
	 *            The context
	 * @param status
	 *            The status flag to clear
	 * @param currentStatus
	 *            The current state of the API_STATUS flag
	 * @return The saved status
	 */
	private static int unSetCurrentStatus(Context context, final int status, final int currentStatus) {
		// Same read-modify-write as setCurrentStatus, but removes the flag instead of adding it.
		final int returnStatus = Numbers.unset(status, currentStatus);
		final UserProfileStore userProfileStore = new UserProfileStore(context);
		final Registration registration = userProfileStore.getRegistration();
		registration.setApiStatus(returnStatus);
		userProfileStore.setRegistration(registration);

		return returnStatus;
	}

	/**
	 * Without a transport, a registration triggered by this status replays no request afterward.
	 */
	public static void handleStatus(final Context context, final int apiStatus) {
		handleStatus(context, apiStatus, null);
	}

	/**
	 * 
	 * @param incomingStatus
	 *            The incoming status value received from the service
	 */
	public static void handleStatus(final Context context, int incomingStatus, final RequestTransport transport) {
		App.i(ApiStatusUtils.class, "ApiStatusService#handleStatus - API Status: " + incomingStatus);

		// Negative values, such as the -1 ApiStatusParser returns when no apistatus element
		// exists, leave the saved status untouched.
		if (incomingStatus >= 0) {
			final UserProfileStore userProfileStore = new UserProfileStore(context);
			int currentStatus = userProfileStore.getRegistration().getApiStatus();

			// Zero replaces the whole saved status at once and also resets the application launch
			// counter.
			if (incomingStatus == 0) {
				App.i(ApiStatusUtils.class, "ApiStatusService#handleStatus - API Status = 0; Clearing saved status");

				final Registration registration = userProfileStore.getRegistration();
				registration.setApiStatus(incomingStatus);
				userProfileStore.setRegistration(registration);
				userProfileStore.setApplicationLaunches(0);
			} else if (incomingStatus == currentStatus) {
				App.i(ApiStatusUtils.class, "ApiStatusService#handleStatus - API Status = Saved API Status: "
						+ incomingStatus);
			} else {

				// Flag masks come from integer resources, so they can change without touching this
				// code.
				final int capi_rereg = context.getResources().getInteger(R.integer.capi_rereg);
				final int capi_hier = context.getResources().getInteger(R.integer.capi_hier);
				final int capi_upg = context.getResources().getInteger(R.integer.capi_upg);
				final int capi_recall = context.getResources().getInteger(R.integer.capi_recall);
				final int capi_disable = context.getResources().getInteger(R.integer.capi_disable);

				// Prioritize the re-registration flag
				if (Numbers.isSet(capi_rereg, incomingStatus) && !Numbers.isSet(capi_rereg, currentStatus)) {
					App.i(ApiStatusUtils.class, "ApiStatusService#handleStatus - Re-register flag detected.");

					currentStatus = setCurrentStatus(context, capi_rereg, currentStatus);
					incomingStatus = Numbers.unset(capi_rereg, incomingStatus);
					register(context, transport);
				}

				// Ignore any other flags during re-registration
				if (Numbers.isSet(capi_rereg, currentStatus)) {
					if (incomingStatus > 0) {
						App.i(ApiStatusUtils.class,
								"ApiStatusService#handleStatus - Ignoring status flags during re-registration: 0x"
										+ Integer.toHexString(incomingStatus));
					}

				} else {
					// Example: if the saved status has no hierarchy or recall flag and the
					// incoming value has both, each is saved in turn, and incomingStatus ends at
					// 0, so nothing is logged as unknown.
					if (Numbers.isSet(capi_hier, incomingStatus) && !Numbers.isSet(capi_hier, currentStatus)) {
						App.i(ApiStatusUtils.class, "ApiStatusService#handleStatus - Refresh hierarchy flag detected.");
						currentStatus = setCurrentStatus(context, capi_hier, currentStatus);
						incomingStatus = Numbers.unset(capi_hier, incomingStatus);
					}

					if (Numbers.isSet(capi_upg, incomingStatus) && !Numbers.isSet(capi_upg, currentStatus)) {
						App.i(ApiStatusUtils.class,
								"ApiStatusService#handleStatus - Upgrade notification flag detected.");
						currentStatus = setCurrentStatus(context, capi_upg, currentStatus);
						incomingStatus = Numbers.unset(capi_upg, incomingStatus);
					} else if (!Numbers.isSet(capi_upg, incomingStatus) && Numbers.isSet(capi_upg, currentStatus)) {
						currentStatus = unSetCurrentStatus(context, capi_upg, currentStatus);

						userProfileStore.setApplicationLaunches(0);
					}

					if (Numbers.isSet(capi_recall, incomingStatus) && !Numbers.isSet(capi_recall, currentStatus)) {
						App.i(ApiStatusUtils.class, "ApiStatusService#handleStatus - Content recall flag detected.");
						currentStatus = setCurrentStatus(context, capi_recall, currentStatus);
						incomingStatus = Numbers.unset(capi_recall, incomingStatus);
					}

					// A newly arrived disabled flag is saved and also triggers registration, which
					// replays the transport if that succeeds.
					if (Numbers.isSet(capi_disable, incomingStatus) && !Numbers.isSet(capi_disable, currentStatus)) {
						App.i(ApiStatusUtils.class, "ApiStatusService#handleStatus - Client disabled flag detected.");
						currentStatus = setCurrentStatus(context, capi_disable, currentStatus);

						incomingStatus = Numbers.unset(capi_disable, incomingStatus);
						register(context, transport);
					}

					// Bits still left matched none of the known masks; they are logged but not
					// saved.
					if (incomingStatus > 0) {
						App.e(ApiStatusUtils.class, "ApiStatusService#handleStatus - Unknown status flags received: 0x"
								+ Integer.toHexString(incomingStatus));
						int remainingStatuses = currentStatus | incomingStatus;
					}
				}
			}
		}
	}

	/**
	 * On failure, shows an error dialog. On success, the concrete transport type picks what to
	 * download again: one feed page, several feeds with an item count, or the hierarchy. A null
	 * transport or a plain RequestTransport triggers no download.
	 */
	private static void register(final Context context, final RequestTransport transport) {
		final RegistrationUtils.RegistrationStatus status = RegistrationUtils.register(context);
		App.i(ApiStatusUtils.class, "ApiStatusService#handleStatus - Registration requested.");

		if (status != RegistrationUtils.RegistrationStatus.SUCCESSFUL) {
			ApAlertDialogs.inform(context, context.getString(R.string.error), context.getString(R.string.registration_failed_message),
					context.getString(R.string.OK), null);

		} else if (transport != null) {
			if (transport instanceof SingleFeedRequestTransport) {
				final SingleFeedRequestTransport singleFeedTransport = (SingleFeedRequestTransport) transport;
				ContentUtils.downloadSingleFeedContent(context, singleFeedTransport.getBlock(), singleFeedTransport.getPageNum());
			} else if (transport instanceof MultipleFeedRequestTransport) {
				final MultipleFeedRequestTransport multipleFeedTransport = (MultipleFeedRequestTransport) transport;
				ContentUtils.downloadMultipleFeedContent(context, multipleFeedTransport.getBlocks(), multipleFeedTransport.getItemCount(), true);
			} else if (transport instanceof HierarchyRequestTransport) {
				BlockUtils.downloadHierarchy(context, false);
			}
		}
	}
}
