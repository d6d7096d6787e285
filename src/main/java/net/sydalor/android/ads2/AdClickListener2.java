/*
 * Listener contract with a single callback fired when an ad is clicked.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

public interface AdClickListener2 extends IInterface {

    void onAdClicked();
}
