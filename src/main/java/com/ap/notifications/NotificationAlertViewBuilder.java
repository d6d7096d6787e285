/*
 * Builds the view for a notification alert from a layout holding a text line and two buttons. The
 * setters store text and click listeners and return the builder for chaining. build() inflates a
 * fresh view on each call and hides any button without text. When both buttons have text, it adds
 * a 5 dip gap between them and gives the negative button an inactive background.
 */
package com.ap.notifications;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import mnn.Android.R;

import si.garratia.inuit.android.ui.Utils;

public class NotificationAlertViewBuilder {
	
	private Context context;
	
	private String text;
	private String positiveButtonText;
	private String negativeButtonText;
	private View.OnClickListener positiveButtonListener;
	private View.OnClickListener negativeButtonListener;
	
	public NotificationAlertViewBuilder(Context context) {
		this.context = context;
	}
	
	public NotificationAlertViewBuilder setText(String text) {
		this.text = text;
		
		return this;
	}
	
	public NotificationAlertViewBuilder setPositiveButtonText(String text) {
		positiveButtonText = text;
		
		return this;
	}
	
	public NotificationAlertViewBuilder setNegativeButtonText(String text) {
		negativeButtonText = text;
		
		return this;
	}
	
	public NotificationAlertViewBuilder setPositiveButtonListener(View.OnClickListener listener) {
		positiveButtonListener = listener;
		
		return this;
	}
	
	public NotificationAlertViewBuilder setNegativeButtonListener(View.OnClickListener listener) {
		negativeButtonListener = listener;
		
		return this;
	}
	
	public View build() {
		// Inflated with a null parent, so the caller must attach the returned view;
		// NotificationClickActivity adds it to a placeholder.
		ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.notification_alert_dialog, null);
		
		TextView textView = (TextView) view.findViewById(R.id.notification_text);
		Button positiveButton = (Button) view.findViewById(R.id.positive_button);
		Button negativeButton = (Button) view.findViewById(R.id.negative_button);
				
		textView.setText(text);
		
		initButton(positiveButton, negativeButton, positiveButtonText, positiveButtonListener);
		initButton(negativeButton, positiveButton, negativeButtonText, negativeButtonListener);

		// Spacing and the inactive background apply only when both buttons are shown; a single
		// button keeps the layout's own margins.
		if (positiveButtonText != null && negativeButtonText != null) {
			int margin = Utils.pixFromDip(5, context);

			// The casts require both buttons to sit directly in a LinearLayout; the positive
			// button's left margin and the negative button's right margin together form the gap.
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) positiveButton.getLayoutParams();
			layoutParams.leftMargin = margin;
			positiveButton.setLayoutParams(layoutParams);

			layoutParams = (LinearLayout.LayoutParams) negativeButton.getLayoutParams();
			layoutParams.rightMargin = margin;
			negativeButton.setLayoutParams(layoutParams);

			negativeButton.setBackgroundResource(R.drawable.dialog_tip_button_inactive);
		}
		
		return view;
	}
	
	/**
	 * A null text hides the button and leaves its listener unset, so a listener without text has
	 * no effect.
	 */
	private void initButton(Button button, Button secondButton, String text, View.OnClickListener listener) {
		if (text != null) {
			button.setText(text);
			button.setOnClickListener(listener);
		} else {
			button.setVisibility(View.GONE);
		}
	}

}
