package net.sydalor.android.aptopix;

import com.torvalix.app.ui.widgets.photos.AptopixPhotoFetchWorker;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Reflection;

public abstract class WorkerInputFactory {
  public static final net.sydalor.android.b4.h cachedLambda = new net.sydalor.android.b4.h(-1300863160, new net.sydalor.android.cl.h(6), false);
  
  /**
   * Builds the work input; advance is stored under key_advance and the worker class name is stored
   * under RouterWorkerDelegateClassName.
   */
  public static net.sydalor.android.xe.i createWorkerInputData(boolean advance) {
    // LinkedHashMap keeps the two keys in insertion order.
    Map<String, Object> map = new LinkedHashMap<>();
    map.put("key_advance", Boolean.valueOf(advance));
    String str = Reflection.getOrCreateKotlinClass(AptopixPhotoFetchWorker.class).A();
    map.put("RouterWorkerDelegateClassName", str);
    net.sydalor.android.xe.i data = new net.sydalor.android.xe.i(map);
    net.sydalor.android.mx.g.S(data);
    return data;
  }
}
