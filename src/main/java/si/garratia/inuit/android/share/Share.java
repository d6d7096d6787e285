/*
 * Shows a dialog of installed apps that accept a send action and acts on the user's pick. share
 * fills a text/plain ACTION_SEND intent with text, subject or an attached stream and launches the
 * chosen activity directly; shareOutsideAtachmentHandling only reports the pick to a
 * ShareListener; sendEmail does the same job for message/rfc822 handlers and skips the dialog when
 * just one exists. ResolveInfoAdapter draws each handler as an icon-and-label row, and a
 * ShareListener, where accepted, also hears about cancellation.
 */
package si.garratia.inuit.android.share;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import si.garratia.inuit.android.log.Logger;
import si.garratia.inuit.android.ui.Utils;

public class Share {

	/**
	 * Lets shareOutsideAtachmentHandling drop handlers by activity class name; returning true
	 * removes that handler from the dialog.
	 */
	public interface ShareFilter {
		public boolean exclude(String activityName);
	}


    private static class ResolveInfoAdapter extends ArrayAdapter<ResolveInfo> {
		public ResolveInfoAdapter(Context context, int resource, List<ResolveInfo> items) {
			super(context, resource, items);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PackageManager packageManager = parent.getContext().getPackageManager();

			// Padding and the label margin use 3 and 10 dip, converted to pixels for the current
			// display.
			int dip3 = Utils.pixFromDip(3, parent.getContext());
			int dip10 = Utils.pixFromDip(10, parent.getContext());
			ImageView icon = new ImageView(parent.getContext());
			// The id lets the label be placed RIGHT_OF the icon; it only has to be unique within
			// this row.
			icon.setId(1001);
			RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
			iconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 1);
			icon.setLayoutParams(iconLayoutParams);
			icon.setImageDrawable(getItem(position).loadIcon(packageManager));

			TextView text = new TextView(parent.getContext());
			RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			textLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, 1);
			textLayoutParams.addRule(RelativeLayout.RIGHT_OF, icon.getId());
			textLayoutParams.setMargins(dip10, 0, 0, 0);
			text.setLayoutParams(textLayoutParams);
			text.setTextAppearance(parent.getContext(), android.R.attr.textAppearanceLarge);
			text.setText(getItem(position).loadLabel(packageManager).toString());

			RelativeLayout layout = new RelativeLayout(parent.getContext());
			AbsListView.LayoutParams layoutLayoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
			layout.setLayoutParams(layoutLayoutParams);
			layout.setPadding(dip10, dip3, dip10, dip3);
			layout.addView(icon);
			layout.addView(text);

			return layout;
		}
	}

	/**
	 * One intent is used both to query handlers and to launch the chosen one, so extras and type
	 * are added only once a row is clicked.
	 */
	public static void share(final String subject, final String text, final String facebookText, final Uri streamUri,
                                      final String mimeType, String purpose, final Context context, final ShareListener listener) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

        // With no handler the call only logs; no dialog appears and the listener hears nothing.
        if (activities.size() <= 0) {
            Logger.d("Sharing failed. No supporting activities.");
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(purpose);
            ResolveInfoAdapter adapter = new ResolveInfoAdapter(context, 0, activities);
            // Nothing is preselected (-1); the click index i is a position in activities, which
            // the adapter renders in the same order.
            builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    ActivityInfo info = activities.get(i).activityInfo;
                    if (listener != null) {
                        String name = activities.get(i).loadLabel(packageManager).toString();
                        listener.onShareSelected(name);
                    }
                    // A package whose upper-cased name contains FACEBOOK gets only facebookText,
                    // with no subject, SMS body or stream.
                    if (info.packageName.toUpperCase(Locale.getDefault()).contains("FACEBOOK")) {
                        intent.putExtra(Intent.EXTRA_TEXT, facebookText);
                    } else {
                        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                        intent.putExtra(Intent.EXTRA_TEXT, text.toString());
                        // The same text also goes into the sms_body extra for messaging apps that
                        // read it.
                        intent.putExtra("sms_body", text.toString());
                        // A stream is attached only with a non-empty mimeType, which then replaces
                        // text/plain; the read-permission flag lets the target app open the
                        // content URI.
                        if (streamUri != null && mimeType != null && mimeType.length() > 0) {
                            intent.setType(mimeType);
                            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.putExtra(Intent.EXTRA_STREAM, streamUri);
                        }
                    }
                    // Naming the exact activity launches it without the system chooser.
                    intent.setClassName(info.packageName, info.name);
                    context.startActivity(intent);
                    dialogInterface.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            // Runs on back press or an outside tap, but not after dismiss() following a pick, so
            // onDialogCanceled never follows onShareSelected.
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override public void onCancel(DialogInterface dialogInterface) {
                    if (listener != null) {
                        listener.onDialogCanceled();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * Same as the full share but with no listener, so picks and cancellation go unreported.
     */
    public static void share(String subject, String text, String facebookText, Uri streamUri, String mimeType, String purpose, Context context) {
        share(subject, text, facebookText, streamUri, mimeType, purpose, context, null);
    }

    /**
     * Text-only variant: no stream is attached and no listener is told anything.
     */
    public static void share(String subject, String text, String facebookText, String purpose, Context context) {
        share(subject, text, facebookText, null, null, purpose, context, null);
    }

    /**
     * Delegates with no leading extras and no filter, so the dialog lists exactly the queried
     * handlers.
     */
    public static Intent shareOutsideAtachmentHandling(String subject, String text, String image, String body, String purpose, Context context, ShareListener listener) {
        return shareOutsideAtachmentHandling(subject, text, image, body, purpose, context, listener, null, null);
    }

    /**
     * Unlike share, picking a row launches nothing: the listener receives the label, package,
     * activity name, subject and text, and the returned intent holds only ACTION_SEND and
     * text/plain, or is null when the list ends up empty.
     */
    public static Intent shareOutsideAtachmentHandling(final String subject, final String text, String image, String body, String purpose, final Context context, final ShareListener listener, List<ResolveInfo> extraIntentsBeginning, ShareFilter filter) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);

        if (filter != null) {
            for (int index = 0; index < activities.size(); index++) {
                ActivityInfo info = activities.get(index).activityInfo;
                if (info != null) {
                    String name = info.name;
                    if (filter.exclude(name)) {
                        // Stepping index back rechecks the element that shifted into this slot;
                        // with [A, X, B] and X excluded, index 1 removes X, drops to 0, advances
                        // to 1 and checks B. Entries without activityInfo are kept.
                        activities.remove(index);
                        index--;
                    }
                }
            }
        }

        if (extraIntentsBeginning != null) {
            for (ResolveInfo extraIntent : extraIntentsBeginning) {
                // Each extra is inserted at position 0, so extras come before the queried handlers
                // in reverse order: [E1, E2] yields E2, E1, then the rest.
                activities.add(0, extraIntent);
            }
        }

        // Counted after filtering and extras, so extras alone can keep the dialog open when no
        // installed app qualifies.
        if (activities.size() <= 0) {
            Logger.d("Sharing failed. No supporting activities.");
            return null;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(purpose);
            ResolveInfoAdapter adapter = new ResolveInfoAdapter(context, 0, activities);
            builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    ActivityInfo info = activities.get(i).activityInfo;

                    // Without a listener, a pick only closes the dialog.
                    if (listener != null) {
                        String name = activities.get(i).loadLabel(packageManager).toString();
                        listener.onShareAttachmentSelected(name, info.packageName, info.name, subject, text);
                    }

                    dialogInterface.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override public void onCancel(DialogInterface dialogInterface) {
                    if (listener != null) {
                        listener.onDialogCanceled();
                    }
                }
            });
            dialog.show();
        }
        return intent;
    }

    /**
     * Finds message/rfc822 handlers: one is launched at once, several get a dialog, none only
     * logs. Each extra is set only when its value is non-null and non-empty, text goes in as
     * Html.fromHtml output, and streamUri is parsed from a string into a Uri.
     */
    public static void sendEmail(final String emailAddress, final String subject, final String text, final String streamUri, String purpose, final Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        final List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, 0);
        if (activities.size() <= 0) {
            Logger.d("Sending email failed. No supporting activities.");
        } else if (activities.size() == 1) {
            if (emailAddress != null && emailAddress.length() > 0) {
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
            }
            if (subject != null && subject.length() > 0) {
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            }
            if (text != null && text.length() > 0) {
                intent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
            }
            if (streamUri != null && streamUri.length() > 0) {
                intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(streamUri));
            }
            // A single handler is targeted directly, so neither dialog nor chooser appears.
            intent.setClassName(activities.get(0).activityInfo.packageName, activities.get(0).activityInfo.name);
            context.startActivity(intent);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(purpose);
            ResolveInfoAdapter adapter = new ResolveInfoAdapter(context, 0, activities);
            builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialogInterface, int i) {
                    // A new intent is built per click, repeating the single-handler branch's
                    // extras, and aimed at the clicked row's activity.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("message/rfc822");
                    if (emailAddress != null && emailAddress.length() > 0) {
                        shareIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { emailAddress });
                    }
                    if (subject != null && subject.length() > 0) {
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                    }
                    if (text != null && text.length() > 0) {
                        shareIntent.putExtra(Intent.EXTRA_TEXT, Html.fromHtml(text));
                    }
                    if (streamUri != null && streamUri.length() > 0) {
                        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(streamUri));
                    }
                    shareIntent.setClassName(activities.get(i).activityInfo.packageName, activities.get(i).activityInfo.name);
                    context.startActivity(shareIntent);
                    dialogInterface.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            // This dialog has no cancel listener and sendEmail takes no ShareListener, so neither
            // a pick nor cancellation is reported.
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }
    }
}
