/*
 * Lets the user pick a font scale on a seek bar. onCreate sets the bar to the stored scale. Save
 * writes the bar's progress back to UserProfileStore, broadcasts FONT_SIZE_CHANGED so listeners
 * can re-read the scale, and closes the dialog.
 */
package com.ap.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;

import com.ap.Enums;
import com.ap.service.store.UserProfileStore;
import com.ap.utils.App;

import mnn.Android.R;

public class FontDialog extends Dialog {

	private SeekBar seekBar;

	public FontDialog(Context context) {
		super(context);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.font_dialog);
		setTitle(R.string.font_size);

		final UserProfileStore userProfileStore = new UserProfileStore(getContext());
		final int fontSize = userProfileStore.getFontScale();

		final SeekBar fontSizeSeekBar = (SeekBar) findViewById(R.id.font_bar);
		// The stored scale is used directly as the seek bar progress, so it must lie within the
		// bar's range.
		fontSizeSeekBar.setProgress(fontSize);

		final Button saveButton = (Button) findViewById(R.id.font_save_button);
		saveButton.setOnClickListener(new SaveOnClickListener());
	}

	void setSeekBar(SeekBar seekBar) {
		this.seekBar = seekBar;
	}

	SeekBar getSeekBar() {
		return seekBar;
	}

	private final class SaveOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			final UserProfileStore userProfileStore = new UserProfileStore(getContext());
			final SeekBar fontSizeSeekBar = (SeekBar) findViewById(R.id.font_bar);
			// The scale is saved before the broadcast goes out, so receivers read the new value.
			userProfileStore.setFontScale(fontSizeSeekBar.getProgress());

			// Send the Font Size Broadcast event.
			final Intent intent = new Intent(Enums.AppIntent.FONT_SIZE_CHANGED.toString());
			getContext().sendBroadcast(intent);

			// A failure to dismiss is logged instead of being thrown out of the click handler.
			try {
				FontDialog.this.dismiss();
			} catch (Exception e) {
				App.e(getClass(), e);
			}
		}
	}
}
