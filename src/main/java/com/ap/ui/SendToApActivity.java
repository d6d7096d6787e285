/*
 * Shows a form for sending a message, with an optional photo, to a fixed email address through
 * EmailService. A photo comes from a gallery or camera option in a chooser dialog. The shared
 * imagePath field is set before the camera is launched, resolved from the media store for gallery
 * picks, and cleared on cancel or failed results. onActivityResult then shows a preview bitmap,
 * which onDestroy recycles. Submitting validates the name, email and message, builds a labelled
 * text body, attaches the photo only if its file exists, sends, and closes the screen.
 */
package com.ap.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputType;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ap.Enums.AppIntent;
import com.ap.service.ApAlertDialogs;
import com.ap.service.EmailService;
import com.ap.service.Logger;
import com.ap.utils.FileUtilities;
import com.ap.widgets.NoAction;
import com.ap.widgets.send.OpenCameraRunnable;
import com.ap.widgets.send.OpenGalleryRunnable;
import com.ap.widgets.settings.SettingsRunnable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mnn.Android.R;

/**
 * Send hub : provides a send-to-ap screen
 */
public class SendToApActivity extends HomeActivity {
	
	private static final Logger logger = new Logger(SendToApActivity.class);
	
	/**
	 * Path of the photo to attach, or null when none; for the camera it is chosen before launch so
	 * the capture is written there.
	 */
	private String imagePath;
	/**
	 * Decoded preview bitmap, owned by this activity and recycled in onDestroy.
	 */
	private Bitmap imagePreview;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		selectTab(-1);
		updateCategoryHeaderBar(getString(R.string.send_to_the_associated_press));
		
		LinearLayout holderLayout = (LinearLayout)findViewById(R.id.home_holder);
		View view = View.inflate(this, R.layout.send_to_ap, null);
		
		// Image upload.
		Button uploadPhotoButton = (Button) view.findViewById(R.id.send_upload_photo_button);

		if(imagePath == null) {		
			uploadPhotoButton.setOnClickListener(new UploadPhotoButtonOnClickListener());
		} else {
			ImageView photoPreview = (ImageView) view.findViewById(R.id.send_upload_photo_preview);
			imagePreview = FileUtilities.getBitmapFromFile(new File(imagePath));
			
			if(imagePreview != null) {
				photoPreview.setImageBitmap(imagePreview);
				
				photoPreview.setVisibility(View.VISIBLE);
				uploadPhotoButton.setVisibility(View.GONE);
			}
		}
		
		EditText yourMessage = (EditText) view.findViewById(R.id.send_your_message_edittext);
		// Combines plain text input with sentence capitalization, autocorrect, autocomplete and
		// multi-line entry.
		yourMessage.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT | InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

		// Post comment.
		Button submitButton = (Button) view.findViewById(R.id.send_submit_button);		
		submitButton.setOnClickListener(new SubmitButtonOnClickListener());
			
		holderLayout.addView(view);
	}
	
	@Override
	protected void onDestroy() {
		// Recycles the preview before teardown to release its pixel memory, then drops the
		// reference.
		if(imagePreview != null) {
			imagePreview.recycle();
			imagePreview = null;
		}
		
		super.onDestroy();
		if (exitFlag)	{
			System.runFinalization();
			android.os.Process.killProcess(android.os.Process.myPid());
		} 
	}

	@Override
	protected void finishDownloadAction() {
		
	}
	
	@Override
	protected void finishSourceMediaDownloadAction() {
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.send, menu);
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		logger.d("Result of activity...");
		
		// Request codes are compared against enum ordinals.
		if (requestCode == AppIntent.PHOTO_CAPTURE_REQUEST.ordinal()) {
			logger.d("This image was taken with the camera...");

			// The camera path was set before launch; success shows its thumbnail, and any other
			// result clears the path so nothing is attached.
			if (resultCode == RESULT_OK) {
				logger.d("And it was successful...");

				if (imagePath != null) {
					showThumbnailOfImagePath();
				}
			} else
				imagePath = null;
		} else if (requestCode == AppIntent.PHOTO_CHOOSE_REQUEST.ordinal()) {
			logger.d("This image was chosen from a gallery...");

			if (resultCode == RESULT_OK) {
				logger.d("And it was successful...");

				Uri selectedImageUri = data.getData();

				// The returned content Uri is resolved to a file path through the media store DATA
				// column.
				if (selectedImageUri != null) {
					String[] projection = { MediaStore.Images.Media.DATA };
					Cursor cursor = managedQuery(selectedImageUri, projection,
							null, null, null);
					
					int column_index = -1;
					
					// column_index stays -1 only when no cursor is returned; getColumnIndexOrThrow
					// throws rather than returning -1 for an absent column.
					if (cursor != null) {
						column_index = cursor
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					}

					if (column_index == -1)
						logger.e("pathColumnIndex == -1");
					else {
						cursor.moveToFirst();
						// The first row's DATA value becomes the path to attach.
						imagePath = cursor.getString(column_index);
						showThumbnailOfImagePath();
					}
				}
			} else
				imagePath = null;
		}
	}
	
	/**
	 * The upload button is hidden and the preview shown even when decoding the file returns no
	 * bitmap.
	 */
	private void showThumbnailOfImagePath() {
		if(imagePath != null) {
			Button uploadPhotoButton = (Button) findViewById(R.id.send_upload_photo_button);			
			uploadPhotoButton.setVisibility(View.GONE);
			
			ImageView photoPreview = (ImageView) findViewById(R.id.send_upload_photo_preview);
			imagePreview = FileUtilities.getBitmapFromFile(new File(imagePath));
			
			if(imagePreview != null) {
				photoPreview.setImageBitmap(imagePreview);
			}
			
			photoPreview.setVisibility(View.VISIBLE);
		}
	}
	
	private final class UploadPhotoButtonOnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Insertion order fixes the dialog indexes: 0 opens the gallery, 1 the camera.
			final List<SettingsRunnable> options = new ArrayList<SettingsRunnable>(2);
			
			// Gallery.
			options.add(new OpenGalleryRunnable(SendToApActivity.this));
			
			// Take Photo.
			imagePath = Environment.getExternalStorageDirectory() + "/" + String.valueOf(System.currentTimeMillis()) + ".png";
			options.add(new OpenCameraRunnable(
					SendToApActivity.this, 
					Uri.fromFile(new File(imagePath)))
			);
			
			
			CharSequence[] titles = new CharSequence[options.size()];
			
			for(int i = 0; i < titles.length; i++) {
				titles[i] = options.get(i).getTitle();
			}
			
			AlertDialog.Builder builder = new AlertDialog.Builder(SendToApActivity.this);
			builder.setTitle(getString(R.string.upload_photo));
			
			builder.setItems(titles, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// which is the tapped row's index into options.
					SettingsRunnable selectedOption = options.get(which);
					selectedOption.run();
				}
			});
			
			// Cancelling discards the camera path chosen above.
			builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
				@Override
				public void onCancel(DialogInterface dialog) {
					imagePath = null;
				}
			});
			
			builder.show();
		}
	}
	
	private final class SubmitButtonOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			EditText nameEditText = (EditText) findViewById(R.id.send_name_edittext);
			EditText emailEditText = (EditText) findViewById(R.id.send_email_edittext);
			EditText phoneEditText = (EditText) findViewById(R.id.send_phone_edittext);
			EditText homeAddressEditText = (EditText) findViewById(R.id.send_home_address_edittext);
			EditText yourMessageEditText = (EditText) findViewById(R.id.send_your_message_edittext);
			
			String name = nameEditText.getText().toString().trim();
			String email = emailEditText.getText().toString().trim();
			String phone = phoneEditText.getText().toString().trim();
			String homeAddress = homeAddressEditText.getText().toString().trim();
			String yourMessage = yourMessageEditText.getText().toString().trim();
			
			// Receives the first validation message, or null when all fields pass.
			String error = validate(name, email, yourMessage);
			
			if (error != null) {
				ApAlertDialogs.inform(
					SendToApActivity.this, 
					getString(R.string.error),
					error, 
					getString(R.string.OK), 
					new NoAction());
			} else {
				final String toAddress = getString(R.string.send_email);
				final String subject = getString(R.string.send_to_ap);
				StringBuilder message = new StringBuilder();
				
				// Body lines read "label: value", one per field, with empty optional fields kept
				// as blank values.
				message.append(getString(R.string.name) + ": ");
				message.append(name);
				message.append("\n" + getString(R.string.email) + ": ");
				message.append(email);
				message.append("\n" + getString(R.string.phone_number)+ ": ");
				message.append(phone);
				message.append("\n" + getString(R.string.home_address) + ": ");
				message.append(homeAddress);
				message.append("\n" + getString(R.string.your_message) + ": ");
				message.append(yourMessage);
				
				Uri imageUri = null;
				logger.d("imagePath: " + imagePath);
				if(imagePath != null) {
					File file = new File(imagePath);
					
					// A path without a file aborts the submit after logging, leaving the screen
					// open.
					if(!file.exists()) {
						logger.e("No file at imagePath: " + imagePath);
						return;
					}

					imageUri = Uri.fromFile(file);
				}
				
				EmailService.send(SendToApActivity.this, new String[]{toAddress}, subject, message.toString(), imageUri);
				
				// The screen closes right after handing the message to EmailService.
				finish();
			}
		}
		
	}

	/**
	 * Checks run in order, name, empty email, email format, then message, and only the first
	 * failure is returned.
	 */
	private String validate(String name, String emailAddress, String message) {
		return (
				(name.length() < 1) ? getString(R.string.name_cannot_be_blank) :
				(emailAddress.length() < 1) ?  getString(R.string.email_cannot_be_blank) :
				(emailAddress.length() > 1 && !isEmailValid(emailAddress)) ? getString(R.string.email_not_valid) : 
				(message.length() < 1) ? getString(R.string.your_message_cannot_be_blank) : null);
	}
	
	public boolean isEmailValid(final String emailAddress) {
		final Matcher matcher = patternValidateEmail.matcher(emailAddress);
		return matcher.matches();
	}

	/**
	 * Accepts word characters, dots and hyphens, an @, one or more labels each followed by a dot,
	 * then two to four letters in any case; a final part of five letters fails.
	 */
	private static final Pattern patternValidateEmail = Pattern.compile("^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,4}$", Pattern.CASE_INSENSITIVE);
}
