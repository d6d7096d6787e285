package net.sydalor.android.ads4;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.MutableContextWrapper;

import net.sydalor.android.ads5.AdConfig;

/** Wraps {@link Context} to refer to a single current active {@code Activity}. */
public final class ActivityContextWrapper extends MutableContextWrapper {
	public Activity activity;
	public Context appContext;
	public Context baseContext;

	public ActivityContextWrapper(Context base) {
		super(base);
		setBaseContext(base);
	}

	@Override
	public final void setBaseContext(Context base) {
		// The wrapper's own base is always the application context, while the original context is
		// kept for system services.
		this.appContext = base.getApplicationContext();
		// Only an Activity base can start activities for results; any other context leaves
		// activity null.
		this.activity = base instanceof Activity ? (Activity) base : null;

		this.baseContext = base;

		super.setBaseContext(appContext);
	}

	@Override
	public final void startActivity(Intent intent) {
		if(activity != null){
			activity.startActivity(intent);
		} else {
			// Without an activity, FLAG_ACTIVITY_NEW_TASK is needed to start from a plain Context
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);
		}
	}

	@Override
	public final Object getSystemService(String name) {
		// System services come from the original context rather than the application context, so
		// an Activity base supplies its own services.
		return baseContext.getSystemService(name);
	}

	public final void launchActivity(Intent intent) {
		if (activity != null) {
			AdConfig.log(
					"Starting activity for result with intent: "
							+ intent.getData()
							+ " and requestCode: "
							+ /* REQUEST_CODE */ 236
					);

			// Results come back to the activity under request code 236; the fallback branch below
			// returns no result.
			activity.startActivityForResult(intent, /* REQUEST_CODE */ 236);
		} else {
			// Note: We need to set the flag here for activity start from Context to work, but that
			// should only happen when we don't have an activity and therefore do not return results.
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			appContext.startActivity(intent);
		}
	}
}
