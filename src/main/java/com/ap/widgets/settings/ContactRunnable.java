/*
 * Shows a contact picker that always offers support and adds feature-request and advertiser
 * entries only when their email resources are non-empty. Picking an entry sends an email to that
 * address, with a subject from Settings and the device model, OS level and app version appended to
 * the body. Labels and actions are built as two separate lists matched by position, and the dialog
 * is posted to the main-thread handler so that it is built on the UI thread whichever thread runs
 * action.
 */
package com.ap.widgets.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;

import com.ap.Settings;
import com.ap.service.EmailService;
import com.ap.utils.StaticMainThreadReference;

import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

public class ContactRunnable extends SettingsRunnable {

	public ContactRunnable(Context context) {
		super(context, context.getString(R.string.contact));
	}

	@Override
	protected void action() {
		// Position i in this array must describe the runnable at position i in the next list; both
		// builders run the same checks in the same order to keep them aligned.
		final CharSequence[] contactOptions = generateContactOptions();
		final List<Runnable> contactOptionRunnables = generateContactRunnables();
		StaticMainThreadReference.getMainThreadHander().post(new Runnable() {
			public void run() {
				AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
				builder.setTitle(getContext().getString(R.string.contact));
				builder.setItems(contactOptions, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// which is the tapped row index, valid for this list only because it was
						// built in step with contactOptions; with both optional entries missing,
						// only index 0 (support) exists.
						Runnable selectedContactOptionRunnable = contactOptionRunnables.get(which);
						selectedContactOptionRunnable.run();
					}
				});
				builder.show();
			}
		});
	}

	/**
	 * Builds the labels into a list first, because the count of 1 to 3 entries is known only after
	 * the checks.
	 */
	private CharSequence[] generateContactOptions() {
		List<CharSequence> contactOptionsList = new ArrayList<CharSequence>();
		contactOptionsList.add(getContext().getString(R.string.support));
		if (isFeatureRequestAvailable()) {
			contactOptionsList.add(getContext().getString(R.string.feature_request));
		}
		if (isAdvertisersRequestAvailable()) {
			contactOptionsList.add(getContext().getString(R.string.advertisers));
		}
		CharSequence[] contactOptions = new CharSequence[contactOptionsList.size()];
		for (int index = 0; index < contactOptions.length; index++) {
			contactOptions[index] = contactOptionsList.get(index);
		}
		return contactOptions;
	}

	private List<Runnable> generateContactRunnables() {
		List<Runnable> settings = new ArrayList<Runnable>();
		settings.add(new SupportRunnable());
		if (isFeatureRequestAvailable()) {
			settings.add(new FeatureRequestRunnable());
		}
		if (isAdvertisersRequestAvailable()) {
			settings.add(new AdvertisersRunnable());
		}
		return settings;
	}

	private void sendEmail(String[] toAddresses, String subject, String body) {
		// The body starts empty in every caller, so the sent message is only this device footer
		// below three blank lines.
		body += "\n\n\nModel: " + Build.MODEL + "\nOS Version: " + Build.VERSION.SDK + "\nApp Version: " + Settings.getApplicationVersionName(getContext());
		EmailService.send(getContext(), toAddresses, subject, body, null);
	}

	private boolean isAdvertisersRequestAvailable() {
		// An empty advertisers_email resource hides the advertiser entry; any non-empty value
		// shows it.
		return !getContext().getString(R.string.advertisers_email).equals("");
	}

	private boolean isFeatureRequestAvailable() {
		return !getContext().getString(R.string.feature_request_email).equals("");
	}

	private final class SupportRunnable implements Runnable {
		@Override
		public void run() {
			sendEmail(new String[]{getContext().getString(R.string.support_email)}, Settings.getContactSupportSubject(getContext()), "");
		}
	}

	private final class FeatureRequestRunnable implements Runnable {
		@Override
		public void run() {
			sendEmail(new String[]{getContext().getString(R.string.feature_request_email)}, Settings.getContactFeatureRequestSubject(getContext()), "");
		}
	}

	private final class AdvertisersRunnable implements Runnable {
		@Override
		public void run() {
			sendEmail(new String[]{getContext().getString(R.string.advertisers_email)}, Settings.getContactAdvertisersRequestSubject(getContext()), "");
		}
	}
}
