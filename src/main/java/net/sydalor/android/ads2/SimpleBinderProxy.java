/*
 * BinderProxy that adds no calls of its own, wrapping any binder, descriptor and version as an
 * IInterface.
 */
package net.sydalor.android.ads2;

import android.os.IBinder;
import android.os.IInterface;

import net.sydalor.android.ads4.BinderProxy;

public final class SimpleBinderProxy extends BinderProxy implements IInterface {

	public SimpleBinderProxy(IBinder binder, String descriptor, int version) {
		super(binder, descriptor, version);
	}
}
