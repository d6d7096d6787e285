/*
 * Applies an API status reported by the server to the status saved in the user's registration. The
 * status is a set of flags, and the mask for each flag comes from an integer resource.
 * handleStatus compares the incoming value with the stored one. For each newly seen flag it
 * records the flag through setCurrentStatus, removes it from a working copy, and starts any
 * follow-up work: re-registration for the re-register and disable flags, and a launch-count reset
 * when the upgrade flag goes away. register runs registration and, on success, replays the request
 * described by the RequestTransport.
 */
package com.ap.service.status;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.ap.model.Registration;
import com.ap.service.ApAlertDialogs;
import com.ap.service.BackgroundContextService;
import com.ap.service.block.BlockService;
import com.ap.service.block.content.ContentService;
import com.ap.service.registration.RegistrationService;
import com.ap.service.store.UserProfileStore;
import com.ap.utils.Numbers;

import mnn.Android.R;

public class ApiStatusService {

    /**
     * Combines the mask into the given status with Numbers.set, saves the result as the
     * registration's API status through a new UserProfileStore, and returns it so the caller's
     * local copy matches what was saved.
     */
    private static int setCurrentStatus(final Context context, final int mask,
            final int currentApiStatus) {
        int result = Numbers.set(mask, currentApiStatus);

        UserProfileStore userProfile = new UserProfileStore(context);
        Registration registration = userProfile.getRegistration();
        registration.setApiStatus(result);
        userProfile.setRegistration(registration);

        return result;
    }

    /**
     * Works like setCurrentStatus but uses Numbers.unset; the returned value replaces the caller's
     * copy in the same way.
     */
    private static int unSetCurrentStatus(final Context context, final int mask,
            final int currentApiStatus) {
        int result = Numbers.unset(mask, currentApiStatus);

        UserProfileStore userProfile = new UserProfileStore(context);
        Registration registration = userProfile.getRegistration();
        registration.setApiStatus(result);
        userProfile.setRegistration(registration);

        return result;
    }

    public static void handleStatus(final Context context, final int apiStatus) {
        // With no transport, a successful re-registration has no request to replay.
        handleStatus(context, apiStatus, null);
    }

    public static void handleStatus(final Context context, final int apiStatus,
            final RequestTransport requestTransport) {
        Log.i("ApiStatusService#handleStatus", "API Status: " + apiStatus);
        // A negative status is ignored completely: nothing is read or saved.
        if (apiStatus >= 0) {
            UserProfileStore userProfile = new UserProfileStore(context);

            // Check the current Api Status
            int currentApiStatus = userProfile.getRegistration().getApiStatus();

            // Working copy of the incoming flags; each handled flag is removed from it, so
            // whatever remains at the end is reported as unknown.
            int refinedApiStatus = apiStatus;

            // Reset all flags and stop handling if the API status is 0
            if (refinedApiStatus == 0) {
                Log.i("ApiStatusService#handleStatus", "API Status = 0; Clearing saved status");
                Registration registration = userProfile.getRegistration();
                registration.setApiStatus(refinedApiStatus);
                userProfile.setRegistration(registration);
                
                // A zero status also resets the stored launch count to 0, just as removing the
                // upgrade flag does further down.
                userProfile.setApplicationLaunches(0);
            } else {

                // An unchanged status is only logged, so flags that were already acted on are not
                // handled again.
                if (refinedApiStatus == currentApiStatus) {
                    Log.i("ApiStatusService#handleStatus", "API Status = Saved API Status: " + refinedApiStatus);
                } else {

                    // CAPI REREGISTER - Start
                    int capiRereg = context.getResources().getInteger(R.integer.capi_rereg);
                    // Each flag below is acted on only when it is unset in the stored status and
                    // set in the incoming one; a flag that is already stored stays in
                    // refinedApiStatus.
                    if (Numbers.isSet(capiRereg, refinedApiStatus) && !Numbers.isSet(capiRereg, currentApiStatus)) {
                        Log.i("ApiStatusService#handleStatus", "Re-register flag detected.");

                        // Set the flag & unset from the api status
                        currentApiStatus = setCurrentStatus(context, capiRereg, currentApiStatus);
                        refinedApiStatus = Numbers.unset(capiRereg, refinedApiStatus);

                        // Registration runs synchronously here; if it fails, an alert is shown and
                        // the main activity is finished.
                        register(context, requestTransport);
                    }

                    // The flag was saved just above, so a fresh re-register request also lands
                    // here: every other incoming flag is only logged until a status of 0 clears
                    // the stored value.
                    if (Numbers.isSet(capiRereg, currentApiStatus)) {
                        if (refinedApiStatus > 0) {
                            Log.i("ApiStatusService#handleStatus", "Ignoring status flags during re-registration: 0x"
                                    + Integer.toHexString(refinedApiStatus));
                        }
                    } else {
                        int capiHier = context.getResources().getInteger(R.integer.capi_hier);
                        // The hierarchy flag is only recorded in the stored status; this method
                        // starts no download for it.
                        if (Numbers.isSet(capiHier, refinedApiStatus) && !Numbers.isSet(capiHier, currentApiStatus)) {
                            Log.i("ApiStatusService#handleStatus", "Refresh hierarchy flag detected.");

                            // Set the flag & unset from the api status
                            currentApiStatus = setCurrentStatus(context, capiHier, currentApiStatus);
                            refinedApiStatus = Numbers.unset(capiHier, refinedApiStatus);
                        }

                        int capiUpg = context.getResources().getInteger(R.integer.capi_upg);
                        // If the upgrade flag is stored but no longer sent, it is cleared and the
                        // launch count is reset to 0; if both the stored and incoming values have
                        // it, it stays in refinedApiStatus and reaches the unknown-flags check.
                        if (Numbers.isSet(capiUpg, refinedApiStatus)) {
                            if (!Numbers.isSet(capiUpg, currentApiStatus)) {
                                Log.i("ApiStatusService#handleStatus", "Upgrade notification flag detected.");

                                // Set the flag & unset from the api status
                                currentApiStatus = setCurrentStatus(context, capiUpg, currentApiStatus);
                                refinedApiStatus = Numbers.unset(capiUpg, refinedApiStatus);
                            }
                        } else {
                            if (Numbers.isSet(capiUpg, currentApiStatus)) {
                                currentApiStatus = unSetCurrentStatus(context, capiUpg, currentApiStatus);
                                userProfile.setApplicationLaunches(0);
                            }
                        }

                        int capiRecall = context.getResources().getInteger(R.integer.capi_recall);
                        if (Numbers.isSet(capiRecall, refinedApiStatus) && !Numbers.isSet(capiRecall, currentApiStatus)) {
                            Log.i("ApiStatusService#handleStatus", "Content recall flag detected.");

                            // Set the flag & unset from the api status
                            currentApiStatus = setCurrentStatus(context, capiRecall, currentApiStatus);
                            refinedApiStatus = Numbers.unset(capiRecall, refinedApiStatus);
                        }

                        int capiDisable = context.getResources().getInteger(R.integer.capi_disable);
                        // The disable flag is saved before registering, so a later status that
                        // carries it again is not acted on while it stays stored.
                        if (Numbers.isSet(capiDisable, refinedApiStatus) && !Numbers.isSet(capiDisable, currentApiStatus)) {
                            Log.i("ApiStatusService#handleStatus", "Client disabled flag detected.");

                            // Set the flag & unset from the api status & re-register
                            currentApiStatus = setCurrentStatus(context, capiDisable, currentApiStatus);
                            refinedApiStatus = Numbers.unset(capiDisable, refinedApiStatus);

                            register(context, requestTransport);
                        }

                        // A nonzero value here is either a bit that matches no mask or a known
                        // flag that was already stored, for example a recall flag sent again while
                        // it is still saved.
                        if (refinedApiStatus > 0) {
                            Log.e("ApiStatusService#handleStatus",
                                    "Unknown status flags received: 0x" + Integer.toHexString(refinedApiStatus));

                            // Combine the unknown flags with the flags already set; not stored
                            int newApiStatus = currentApiStatus | refinedApiStatus;
                        }
                    }
                }
            }
        }
    }

    private static void register(final Context context, final RequestTransport requestTransport) {
        // Blocks until RegistrationService returns a RegistrationStatus; only SUCCESSFUL counts as
        // success.
        RegistrationService.RegistrationStatus regStatus = RegistrationService.register(context);

        Log.i("ApiStatusService#handleStatus", "Registration requested.");

        if (regStatus != RegistrationService.RegistrationStatus.SUCCESSFUL) {
            ApAlertDialogs.inform(context.getString(R.string.registration_failed),
                    context.getString(R.string.registration_failed_message), context.getString(R.string.ok), null);

            Activity activity;

            activity = BackgroundContextService.getMainActivity();

            if (activity != null) {
                // Finishes the main activity with RESULT_OK, but only when one is available.
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        } else if (requestTransport != null) {
            if (requestTransport instanceof SingleFeedRequestTransport) {
                SingleFeedRequestTransport singleFeedRequest = (SingleFeedRequestTransport) requestTransport;
                ContentService.downloadSingleFeedContent(context, singleFeedRequest.getBlock(), singleFeedRequest
                        .getPageNum());
            } else if (requestTransport instanceof MultipleFeedRequestTransport) {
                MultipleFeedRequestTransport multipleFeedRequest = (MultipleFeedRequestTransport) requestTransport;
                ContentService.downloadMultipleFeedContent(context, multipleFeedRequest.getBlocks(), multipleFeedRequest
                        .getItemCount(), true);
            } else if (requestTransport instanceof HierarchyRequestTransport) {
                BlockService.downloadHierarchy(context, false);
            }
        }
    }
}
