/*
 * Builds the WorkManager input Data for AptopixPhotoFetchWorker. It carries the advance flag under
 * "key_advance" and the worker's qualified class name under "RouterWorkerDelegateClassName".
 */
package net.sydalor.android.aptopix;

import com.torvalix.app.ui.widgets.photos.AptopixPhotoFetchWorker;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

public abstract class WorkerInputFactory {
  public static androidx.work.Data createWorkerInputData(boolean advance) {
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("key_advance", Boolean.valueOf(advance));
    String str = Reflection.getOrCreateKotlinClass(AptopixPhotoFetchWorker.class).getQualifiedName();
    map.put("RouterWorkerDelegateClassName", str);
    androidx.work.Data data = new androidx.work.Data(map);
    // toByteArray throws when the data exceeds WorkManager's size limit; the returned bytes are
    // not kept.
    data.toByteArray();
    return data;
  }
}
