/*
 * Gives every caller the same Preferences DataStore, named "aptopix_photo_widget", for any
 * Context. The static delegate is built once; getPhotoStore passes it the Context and the property
 * reference kept in storeProperties.
 */
package net.sydalor.android.aptopix;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.PreferenceDataStoreDelegateKt;
import androidx.datastore.preferences.core.Preferences;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

public abstract class AptopixPhotoStore {
  /**
   * Single-entry array whose property reference is the second argument that the delegate's
   * getValue requires.
   */
  public static final KProperty[] storeProperties = new KProperty[] {
      Reflection.property1(new PropertyReference1Impl(AptopixPhotoStore.class, "aptopixPhotoDataStore", "getAptopixPhotoDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1)) };
  
  // The delegate's defaults: no corruption handler, no migrations, IO with a supervisor job.
  public static final ReadOnlyProperty<Context, DataStore<Preferences>> photoStoreDelegate = PreferenceDataStoreDelegateKt.preferencesDataStore("aptopix_photo_widget", null, context -> CollectionsKt.emptyList(), CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null))));
  
  public static final DataStore<Preferences> getPhotoStore(Context context) {
    KProperty property = storeProperties[0];
    // The preferencesDataStore delegate creates the store on its first call and returns that same
    // instance afterwards, so all callers share one store and its IO scope.
    return photoStoreDelegate.getValue(context, property);
  }
}
