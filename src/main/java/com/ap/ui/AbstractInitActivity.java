/*
 * Runs app startup for a splash-style screen. A subclass hands a progress dialog to
 * callInitDispatch, which starts a worker thread that checks EULA acceptance, registers the
 * device, downloads the block hierarchy and then picks the next screen. Blocking work stays on
 * that thread, while screen launches, toasts and dialog dismissal are posted to the UI thread with
 * runOnUiThread. Most outcomes finish this activity and start another. The subclass's
 * isInitialRegistrationFlow decides whether a US-edition user with no stored location sees the
 * location screen first.
 */
package com.ap.ui;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.ap.ApApplication;
import com.ap.model.Location;
import com.ap.service.BackgroundContextService;
import com.ap.service.block.BlockUtils;
import com.ap.service.registration.RegistrationUtils;
import com.ap.service.store.UserProfileStore;
import com.ap.service.store.helpers.LocationHistoryHelper;
import com.ap.utils.App;
import com.google.android.apps.analytics.easytracking.TrackedActivity;

import mnn.Android.R;

public abstract class AbstractInitActivity extends TrackedActivity {
	/**
	 * May be null, which the dismiss step tolerates.
	 */
	private ProgressDialog progressDialog;

	/**
	 * Stores the dialog before the thread starts, so closeDialogSafe can see it; each call starts
	 * a new SplashThread.
	 */
	protected void callInitDispatch(ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
		new SplashThread().start();
	}

	/**
	 * The dismiss is posted to the UI thread because this is called from SplashThread. Exceptions
	 * from posting or dismissing are logged through App.e instead of propagating out of the worker
	 * thread.
	 */
	private void closeDialogSafe() {
		try {
			runOnUiThread(new Runnable() {
				public void run() {
					try {
						if (progressDialog != null) {
							progressDialog.dismiss();
						}
					} catch (Exception e) {
						App.e(getClass(), e);
					}
				}
			});
		} catch (Exception e) {
			App.e(getClass(), e);
		}
	}

	private final class SplashThread extends Thread {
		public void run() {
			UserProfileStore preferences = new UserProfileStore(AbstractInitActivity.this);
			// With the EULA not accepted, registration is skipped entirely and the EULA screen
			// replaces this one.
			if (!preferences.isEulaAccepted()) {
				finish();
				EulaActivity.callMe(AbstractInitActivity.this);
				closeDialogSafe();
			} else {
				// This is a blocking call, which is why it runs on the worker thread. Its status
				// picks one of three branches; any other status only dismisses the dialog.
				RegistrationUtils.RegistrationStatus registrationStatus = RegistrationUtils.register(AbstractInitActivity.this);
				if (registrationStatus == RegistrationUtils.RegistrationStatus.SUCCESSFUL) {
					
					//download all the block hierarchy
					boolean isBlockHierarchySuccess = BlockUtils.downloadHierarchy(AbstractInitActivity.this, true);
					// On a failed hierarchy download the activity shows the registration-failed
					// message and closes. The early return skips the closeDialogSafe call at the
					// end.
					if(!isBlockHierarchySuccess) {
						runOnUiThread(new Runnable(){
	                		public void run() {
	    						Toast.makeText(
	    								AbstractInitActivity.this,
	    								R.string.registration_failed_message, 
	    								Toast.LENGTH_LONG
	    								).show();
	    						finish();
	                		}
	    				});
						return;
					}
					//we're all set with registration and block hierarchy, we can start the
					//normal application sequence
					//if its an initial registration and no location is selected, seq location screen
					LocationHistoryHelper historyHelper = LocationHistoryHelper.getInstance(AbstractInitActivity.this);
					Location currentLocation = historyHelper.loadCurrentLocation();					
					// Short-circuit order means isInitialRegistrationFlow is consulted only for
					// the US edition with no stored current location. All three must hold for the
					// location screen; otherwise startup goes to the front page.
					if(((ApApplication) getApplication()).getUsEdition() && currentLocation == null && isInitialRegistrationFlow() ) {
						runOnUiThread(new Runnable(){
	                		public void run() {
	    						finish();
	    						LocationActivity.callMe(AbstractInitActivity.this, true, false, true, false);
	                		}
	    				});
					} else {
						runOnUiThread(new Runnable(){
	                		public void run() {	
								continueToApplication();
	                		}
	    				});
						
					}
				} else if (registrationStatus == RegistrationUtils.RegistrationStatus.EDITION_REQUIRED) {
					runOnUiThread(new Runnable() {
						public void run() {
							finish();
							EditionActivity.callMe(AbstractInitActivity.this, false);
						};
					});
				} else if (registrationStatus == RegistrationUtils.RegistrationStatus.UNSUCCESSFUL) {
					runOnUiThread(new Runnable() {
						public void run(){
							finish();
							RegistrationFailedActivity.callMe(AbstractInitActivity.this);
						}
					});
				}
				// Reached after any registration branch has posted its UI work, so the dismiss is
				// queued behind that work on the UI thread.
				closeDialogSafe();
			}
		}
	}

	/**
	 * Runs on the UI thread through a posted runnable and schedules both purge alarms before
	 * leaving for the front page.
	 */
	private void continueToApplication() {
		//schedule the content purge alarm in 3 minutes (from now)
		BackgroundContextService.scheduleContentPurge(this, 180*1000);
		//schedule the media purge alarm
		BackgroundContextService.scheduleMediaPurge(this);
		finishSplash();
	}

	/**
	 * Starts FrontpageActivity before finishing this one.
	 */
	private void finishSplash() {
		FrontpageActivity.callMe(this, true);
		finish();
	}

	/**
	 * Called from SplashThread, off the UI thread.
	 */
	protected abstract boolean isInitialRegistrationFlow();
}
