package net.sydalor.android.aptopix;

import android.content.Context;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import net.sydalor.android.gr0.w;

/**
 * Holds the widget's data store, named aptopix_photo_widget.
 */
public abstract class AptopixPhotoStore {
  public static final w[] storeProperties = new w[] {
      Reflection.property1(new PropertyReference1Impl(AptopixPhotoStore.class, "aptopixPhotoDataStore", "getAptopixPhotoDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)) };
  
  public static final net.sydalor.android.m8.b photoStoreDelegate = net.sydalor.android.e20.d.Z("aptopix_photo_widget", null, null, 14);
  
  public static final net.sydalor.android.j8.e getPhotoStore(Context context) {
    // Index 0 is the only property in the array; the delegate needs it to resolve the store for
    // this context.
    w property = storeProperties[0];
    return (net.sydalor.android.j8.e)photoStoreDelegate.a(context, property);
  }
}
