/*
 * Marker Binder interface extending IInterface without declaring any methods.
 */
package net.sydalor.android.ads4;

import android.os.IInterface;

public interface AdServiceInterface2 extends IInterface {
	
}
