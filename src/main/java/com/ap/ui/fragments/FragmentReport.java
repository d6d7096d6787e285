/*
 * Collects a user report (name, email, phone, address, comment, an optional location and an
 * optional media attachment) and passes it as an HTML email body to Share.sendEmail. Contact
 * fields are loaded from SettingsManager when the view is built and written back in onStop, while
 * the location switch is saved on every toggle. A four-option dialog launches a file picker or
 * camera app, and onActivityResult stores the result in attachment and shows or hides the ok
 * indicator. The attachment and pending camera path survive recreation through the saved-instance
 * bundle. Once setActivity registers the fragment, SettingsActivity forwards touch events to it,
 * and they reach the location switch.
 */
package com.ap.ui.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.actionbarsherlock.app.SherlockFragment;
import com.ap.APApplication;
import com.ap.APUtils;
import com.ap.SettingsManager;
import com.ap.data.TouchListener;
import com.ap.service.Logger;
import com.ap.ui.SettingsActivity;
import com.ap.ui.SwitchButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mnn.Android.R;

import si.garratia.inuit.android.share.Share;

/**
 * Report event fragment
 */
public class FragmentReport extends SherlockFragment implements TouchListener {
    /**
     * Request codes given to startActivityForResult; onActivityResult switches on them, and the
     * two file-picker codes share one branch.
     */
    private static final int OPEN_FILE_PHOTO = 0;
    private static final int OPEN_FILE_VIDEO = 1;
    private static final int CAMERA_PHOTO = 2;
    private static final int CAMERA_VIDEO = 3;

    /**
     * URI string of the file the camera is told to write a photo into; it is set before capture
     * starts and copied into attachment only when CAMERA_PHOTO returns RESULT_OK.
     */
    private String cameraAttachment;

    private EditText tvName;
    private EditText tvEmail;
    private EditText tvPhone;
    private EditText tvAddress;
    private EditText tvComments;
    private SwitchButton switchLocation;

    /**
     * Path or URI string of the chosen media, handed to the email as its attachment; null means no
     * attachment and keeps viewMediaOk hidden.
     */
    private String attachment;
    private View viewMediaOk;

    /**
     * Kept so onPause can dismiss whichever dialogs are open; showAlert and showDialogAttachMedia
     * each overwrite their field on every call.
     */
    private AlertDialog alertDialog;
    private Dialog dialog;

    /**
     * Keys for SettingsManager report fields; location is stored as the string "true" or "false".
     */
    private static final String SETTING_LOCATION = "location";
    private static final String SETTING_EMAIL = "email";
    private static final String SETTING_NAME = "name";
    private static final String SETTING_ADDRESS = "address";
    private static final String SETTING_PHONE = "phone";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Restored here, before onCreateView reads attachment to decide whether the ok indicator
        // shows.
        if (savedInstanceState != null) {
            attachment = savedInstanceState.getString("attachment_url");
            cameraAttachment = savedInstanceState.getString("camera_attachment_url");
        }
    }

    @Override
    public void onStop() {
        // Saving on stop keeps typed contact details across leaving the screen, even when the
        // report is never sent.
        saveFields();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The final attachment and the pending camera output path are saved, so a photo result
        // delivered after recreation still finds its file.
        outState.putString("attachment_url", attachment);
        outState.putString("camera_attachment_url", cameraAttachment);
        super.onSaveInstanceState(outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View myView = inflater.inflate(R.layout.fragment_report, container, false);

        // Get components
        tvName = (EditText) myView.findViewById(R.id.textViewReportName);
        tvEmail = (EditText) myView.findViewById(R.id.textViewReportEmail);
        tvPhone = (EditText) myView.findViewById(R.id.textViewReportPhone);
        tvAddress = (EditText) myView.findViewById(R.id.textViewReportAddress);
        tvComments = (EditText) myView.findViewById(R.id.textViewReportComment);
        viewMediaOk = myView.findViewById(R.id.imageReportMediaOk);
        switchLocation = (SwitchButton) myView.findViewById(R.id.switchReportLocation);
        // The switch persists immediately on each change, unlike the text fields, which are saved
        // only in onStop.
        switchLocation.setOnChangeListener(new SwitchButton.SwitchButtonOnChangeListener() {
            @Override
            public void stateChanged(boolean isChecked) {
                SettingsManager.settingsReportFieldSave(FragmentReport.this.getActivity(), new String[] { SETTING_LOCATION },
                        new String[] {isChecked ? "true" : "false" });
            }
        });
        // Needs the field and switch references assigned above, since it writes straight into
        // them.
        readFromSettings();

        // Move initial focus to a dummy view
        View dummy = myView.findViewById(R.id.ln_dummy);
        dummy.requestFocus();

        View media = myView.findViewById(R.id.rlMediaAttach);
        media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialogAttachMedia();
            }
        });

        // attachment may already be set from saved state, so the indicator matches it when the
        // view is rebuilt.
        if (attachment != null) {
            viewMediaOk.setVisibility(View.VISIBLE);
        } else {
            viewMediaOk.setVisibility(View.GONE);
        }

        return myView;
    }

    @Override
    public void onPause() {
        super.onPause();

        // Both dialogs are closed and their references cleared on pause, so a later call does not
        // act on a dialog that is already gone.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case OPEN_FILE_PHOTO:
            case OPEN_FILE_VIDEO:
                if (resultCode == Activity.RESULT_OK) {
                    // The picked content URI is resolved through the image DATA column for both
                    // photos and videos.
                    Uri fileUri = data.getData();
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };
                    attachment = getPath(fileUri, filePathColumn);

                    viewMediaOk.setVisibility(View.VISIBLE);

                    // The chooser dialog normally dismissed itself in its click handler; this only
                    // clears the field if it still holds it.
                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;
                    }
                } else {
                    // A cancelled pick clears any earlier attachment instead of keeping it.
                    attachment = null;
                    viewMediaOk.setVisibility(View.GONE);
                }
                break;
            case CAMERA_PHOTO: {
                if (resultCode == Activity.RESULT_OK) {
                    // The camera wrote into the EXTRA_OUTPUT file, so the result intent is not
                    // read; the path comes from cameraAttachment, which also survives recreation.
                    attachment = cameraAttachment;
                    viewMediaOk.setVisibility(View.VISIBLE);
                } else {
                    attachment = null;
                    viewMediaOk.setVisibility(View.GONE);
                }
            }
            break;
            case CAMERA_VIDEO: {
                if (resultCode == Activity.RESULT_OK) {
                    // Video capture is launched without an output file, so the returned URI string
                    // is used as is, without conversion to a file path.
                    Uri mVideoUri = data.getData();
                    attachment = mVideoUri.toString();
                    viewMediaOk.setVisibility(View.VISIBLE);
                } else {
                    attachment = null;
                    viewMediaOk.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    private String getPath(Uri fileUri, String[] filePathColumn) {
        String filePath = fileUri.toString();
        if (!filePath.startsWith("file://")) {
            Cursor cursor = getActivity().getContentResolver().query(fileUri, filePathColumn, null, null, null);
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
            String dataPath = cursor.getString(columnIndex);
            if (dataPath != null) {
                filePath = "file://" + dataPath;
            }
            cursor.close();
        }
        return filePath;
    }

    /**
     * Stops at the first failing check and shows one alert for it; phone and address are optional
     * and never checked.
     */
    private boolean checkFields() {
        if (tvName.getText().length() == 0) {
            showAlert(getResources().getString(R.string.name_cannot_be_blank));
            return false;
        }
        if (tvEmail.getText().length() == 0) {
            showAlert(getResources().getString(R.string.email_cannot_be_blank));
            return false;
        }
        if (!tvEmail.getText().toString().matches(".+?@.+?\\..+?")) {
            showAlert(getResources().getString(R.string.email_not_valid));
            return false;
        }
        if (tvComments.getText().length() == 0) {
            showAlert(getResources().getString(R.string.your_message_cannot_be_blank));
            return false;
        }

        return true;
    }

    /**
     * ACTION_GET_CONTENT with an image or video MIME wildcard, wrapped in a chooser; the request
     * code records which kind was asked for.
     */
    private void openMedia(boolean photos) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        if (photos) {
            intent.setType("image/*");
        } else {
            intent.setType("video/*");
        }
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        try {
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.select_file)),
                    (photos) ? OPEN_FILE_PHOTO : OPEN_FILE_VIDEO);
        } catch (ActivityNotFoundException ex) {
            showAlert(getResources().getString(R.string.error));
        }
    }

    /**
     * Read fields from settings
     */
    private void readFromSettings() {
        Activity context = getActivity();
        tvName.setText(SettingsManager.settingsReportFieldRead(context, SETTING_NAME));
        tvEmail.setText(SettingsManager.settingsReportFieldRead(context, SETTING_EMAIL));
        tvPhone.setText(SettingsManager.settingsReportFieldRead(context, SETTING_PHONE));
        tvAddress.setText(SettingsManager.settingsReportFieldRead(context, SETTING_ADDRESS));
        String location = SettingsManager.settingsReportFieldRead(context, SETTING_LOCATION);
        // The switch is on only when the stored string is exactly "true".
        switchLocation.setStatus(location.equals("true"));
    }

    /**
     * Save fields to settings
     */
    private void saveFields() {
        // Comments are not persisted, and location is left out because its listener already saved
        // it.
        String[] field = new String[] {SETTING_NAME, SETTING_EMAIL, SETTING_PHONE, SETTING_ADDRESS};
        String[] values = new String[] {tvName.getText().toString(), tvEmail.getText().toString(),
            tvPhone.getText().toString(), tvAddress.getText().toString()};
        SettingsManager.settingsReportFieldSave(getActivity(), field, values);
    }

    /**
     * Runs only if checkFields passes. Each user value goes through Html.fromHtml(...).toString(),
     * which turns entered markup into plain text, before being placed after a bold label; optional
     * sections follow, then the device report, and the result is sent with the attachment, if any.
     */
    public void send() {
        if (checkFields()) {
            // Build report
            StringBuilder sb = new StringBuilder();

            sb.append("<b>" + getResources().getString(R.string.comment) + ":</b> ");
            sb.append(Html.fromHtml(tvComments.getText().toString()).toString());
            sb.append("<br /><br />");

            sb.append("<b>" + getResources().getString(R.string.name) + ":</b> ");
            sb.append(Html.fromHtml(tvName.getText().toString()).toString());
            sb.append("<br />");

            sb.append("<b>" + getResources().getString(R.string.email) + ":</b> ");
            sb.append(Html.fromHtml(tvEmail.getText().toString()).toString());
            sb.append("<br />");

            // Phone and address lines appear only when those fields are non-empty.
            if (tvPhone.getText().length() > 0) {
                sb.append("<b>" + getResources().getString(R.string.phone_number) + ":</b> ");
                sb.append(Html.fromHtml(tvPhone.getText().toString()).toString());
                sb.append("<br />");
            }

            // Coordinates come from the application's last known location, as "latitude,
            // longitude", or the not-available text when none is known.
            if (switchLocation.isChecked()) {
                sb.append("<b>" + getResources().getString(R.string.location) + ":</b> ");
                APApplication app = (APApplication) getActivity().getApplication();
                if (app.getLastLocation() == null) {
                    sb.append(getResources().getString(R.string.not_available));
                } else {
                    sb.append(app.getLastLocation().getLatitude());
                    sb.append(", ");
                    sb.append(app.getLastLocation().getLongitude());
                }
                sb.append("<br />");
            }

            if (tvAddress.getText().length() > 0) {
                sb.append("<b>" + getResources().getString(R.string.address) + ":</b> ");
                sb.append(Html.fromHtml(tvAddress.getText().toString()).toString());
                sb.append("<br />");
            }

            APApplication app = (APApplication) getActivity().getApplication();

            // Device report
            sb.append("<br />");
            sb.append(APUtils.getDeviceReport(app, getActivity()));

            Resources resources = getResources();
            // The subject is prefixed with the API locale's name.
            String subject = app.getApi().getLocale().getName() + " " + resources.getString(R.string.user_submission_subject);

            Share.sendEmail(resources.getString(R.string.report_email), subject, sb.toString(), attachment,
                    resources.getString(R.string.user_submission_subject), getActivity());
        }
    }

    private void showAlert(String message) {
        // Showing Alert Message
        alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.setTitle(getResources().getString(R.string.error));
        alertDialog.setMessage(message);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.show();
    }

    private void showDialogAttachMedia() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getResources().getString(R.string.attach_media));
        builder.setCancelable(false);
        Resources resources = getResources();

        List<String> options = new ArrayList<String>();
        options.add(resources.getString(R.string.choose_photo));
        options.add(resources.getString(R.string.choose_video));
        options.add(resources.getString(R.string.take_photo));
        options.add(resources.getString(R.string.take_video));
        ListAdapter adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.select_dialog_item,
                options);
        // -1 leaves no item preselected; which is the index into options in the order they were
        // added.
        builder.setSingleChoiceItems(adapter, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        openMedia(true);
                        break;
                    case 1:
                        openMedia(false);
                        break;
                    case 2:
                        takePhotoMedia(true);
                        break;
                    case 3:
                        takePhotoMedia(false);
                        break;
                }
                // This dialog is the callback parameter, which shadows the field; the field keeps
                // its reference until onPause or a file-picker result clears it.
                dialog.dismiss();
            }

        });

        dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * Indicates whether the specified action can be used as an intent. This
     * method checks the package manager for available activities that can match
     * the intent.
     *
     * @param action
     *            The Intent action to check for availability.
     *
     * @return True if an Intent with the specified action can be sent and
     *         responded to, false otherwise.
     */
    public boolean isIntentAvailable(String action) {
        // True when at least one activity matches the bare action under MATCH_DEFAULT_ONLY.
        final PackageManager packageManager = getActivity().getPackageManager();
        final Intent intent = new Intent(action);
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void takePhotoMedia(boolean photo) {
        // Cleared first so an aborted launch leaves no stale photo path for CAMERA_PHOTO to pick
        // up.
        cameraAttachment = null;

        // With no camera or no capture app the method returns silently, and no result arrives.
        if (Camera.getNumberOfCameras() == 0) {
            return;
        }

        boolean supported = isIntentAvailable((photo) ? MediaStore.ACTION_IMAGE_CAPTURE
                : MediaStore.ACTION_VIDEO_CAPTURE);
        if (!supported) {
            return;
        }

        if (!photo) {
            // No EXTRA_OUTPUT is given, so the capture app chooses the location and returns its
            // URI in the result intent.
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            startActivityForResult(takeVideoIntent, CAMERA_VIDEO);
        } else {
            File photoFile = getCameraPhotoFile();
            if (photoFile != null) {
                Uri photoFileUri = Uri.fromFile(photoFile);
                cameraAttachment = photoFileUri.toString();

                Intent photoCaptureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                photoCaptureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoFileUri);
                startActivityForResult(photoCaptureIntent, CAMERA_PHOTO);
            }
        }
    }

    /**
     * Get photo output file
     *
     * @return file
     */
    private File getCameraPhotoFile() {
        // Always the same "attachment.jpg" under the "mnnapmobile" folder in external storage, so
        // each new photo overwrites the previous one.
        File mediaStorageDir = new File(Environment.getExternalStorageDirectory().getPath(), "mnnapmobile");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        File mediaFile = new File(mediaStorageDir, "attachment.jpg");
        if (!mediaFile.exists()) {
            try {
                mediaFile.createNewFile();
            } catch (IOException e) {
                // A creation failure is only logged; the File is still returned and used as the
                // capture target.
                Logger.get(FragmentReport.class).d("Could not create file for photo", e);
            }
        }
        return mediaFile;
    }

    /**
     * Registers this fragment with the activity so it receives touch events through touchEvent.
     */
    public void setActivity(SettingsActivity settingsActivity) {
        settingsActivity.addTouchListener(this);
    }

    @Override
    public boolean touchEvent(MotionEvent event) {
        // Returns false until onCreateView has assigned the switch; otherwise the switch decides
        // whether the event is consumed.
        return switchLocation != null && switchLocation.touchEvent(event);
    }
}
