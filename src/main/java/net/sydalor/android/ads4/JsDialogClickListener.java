/*
 * Dialog button listener that settles a WebView JavaScript dialog: buttonType 0 cancels the
 * JsResult, and any other value confirms it.
 */
package net.sydalor.android.ads4;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogClickListener implements DialogInterface.OnClickListener {
	public final JsResult jsResult;
	public final int buttonType;
	
	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (this.buttonType) {
			case 0:
				this.jsResult.cancel();
				return;
			default:
				this.jsResult.confirm();
				return;
		}
	}
	
	public JsDialogClickListener(JsResult jsResult, int buttonType) {
		this.buttonType = buttonType;
		this.jsResult = jsResult;
	}
}
