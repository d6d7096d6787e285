/*
 * Callback interface, usable over Binder, fired when the ad inspector closes and handed a zze
 * value.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zze;

public interface AdInspectorClosedListener extends IInterface {
	void onAdInspectorClosed(zze error);
}
