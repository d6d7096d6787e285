/*
 * Binder interface exposing a lite SDK version object and an adapter creator.
 */
package net.sydalor.android.ads2;

import android.os.IInterface;

import com.google.android.gms.ads.internal.client.zzez;

import net.sydalor.android.ads4.AdapterCreator;

public interface LiteSdkInfo extends IInterface {
    zzez getLiteSdkVersion();
    AdapterCreator getAdapterCreator();
}
