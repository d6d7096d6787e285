/*
 * Inflates a settings row with no parent, sets its label and exposes the row's root view and its
 * SwitchButton, so the caller adds the row to a layout and wires up the switch.
 */
package com.ap.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import mnn.Android.R;

public class SettingsButtonHelper {

	private SwitchButton switchButton;
	private View view;

	public SettingsButtonHelper(Context context, String buttonText) {
		view = LayoutInflater.from(context).inflate(R.layout.fragment_settings_button, null);
		switchButton = (SwitchButton) view.findViewById(R.id.settings_button_switch);

		TextView tv = (TextView) view.findViewById(R.id.settings_button_text);
		tv.setText(buttonText);
	}

	public View getRootView() {
		return view;
	}

	public SwitchButton getSwitchButton() {
		return switchButton;
	}
}
