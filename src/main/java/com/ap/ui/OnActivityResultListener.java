/*
 * Callback for receiving an activity result's request code, result code and intent.
 */
package com.ap.ui;

import android.content.Intent;

public interface OnActivityResultListener {
	void onActivityResultListener(int requestCode, int resultCode, Intent data);
}
