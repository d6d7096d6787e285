/*
 * Value holder for an evaluation environment: a session id, a segments map and a lookalike-models
 * map, each possibly null. An int mask in the constructor forces chosen fields to null whatever
 * argument is passed. equals, hashCode and toString cover the three fields. toString also prints a
 * viewId slot, which is always null.
 */
package net.sydalor.android.queryengine;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class PartialEnvironment {

  public final String sessionId;
  public final Map segments;
  public final Map lookalikeModels;

  // Set bits of i mark arguments that fall back to null
  public PartialEnvironment(String sessionId, Map segments, Map lookalikeModels, int i) {
    // Bit 1 nulls sessionId, bit 4 segments and bit 8 lookalikeModels; bit 2 is not read. E.g. i =
    // 5 keeps only lookalikeModels.
    String sessionIdOrNull = (i & 1) != 0 ? null : sessionId;
    Map segmentsOrNull = (i & 4) != 0 ? null : segments;
    Map modelsOrNull = (i & 8) != 0 ? null : lookalikeModels;
    this.sessionId = sessionIdOrNull;
    this.segments = segmentsOrNull;
    this.lookalikeModels = modelsOrNull;
  }

  @Override
  public boolean equals(Object obj) {
    // The same instance goes straight to true. Otherwise all three fields must match, and a null
    // field matches only null.
    if (this != obj) {
      if (!(obj instanceof PartialEnvironment)) {
        return false;
      }
      PartialEnvironment partialEnvironment = (PartialEnvironment) obj;
      if (!Intrinsics.areEqual(sessionId, partialEnvironment.sessionId)) {
        return false;
      }
      if (!Intrinsics.areEqual(segments, partialEnvironment.segments)) {
        return false;
      }
      if (!Intrinsics.areEqual(lookalikeModels, partialEnvironment.lookalikeModels)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public int hashCode() {
    String str = sessionId;
    // 961 is 31 squared, giving sessionId*961 + segments*31 + models, with each null field counted
    // as 0.
    int hashCode = (str == null ? 0 : str.hashCode()) * 961;
    Map map = segments;
    int hash = (hashCode + (map == null ? 0 : map.hashCode())) * 31;
    Map models = lookalikeModels;
    return hash + (models != null ? models.hashCode() : 0);
  }

  @Override
  public String toString() {
    String str = sessionId;
    Map map = segments;
    Map models = lookalikeModels;
    StringBuilder sb = new StringBuilder("PartialEnvironment(sessionId=");
    sb.append(str);
    sb.append(", viewId=");
    // The viewId slot is always printed as null; the class stores no view id.
    sb.append((Object) null);
    sb.append(", segments=");
    sb.append(map);
    sb.append(", lookalikeModels=");
    return ToStringHelper.appendAndClose(sb, models, ')');
  }
}
