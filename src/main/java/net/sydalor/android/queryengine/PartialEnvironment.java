package net.sydalor.android.queryengine;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.lambdas2.ToStringHelper;

/**
 * Environment value with optional session id, segments and lookalike models; every field may be
 * null.
 */
public final class PartialEnvironment {

  public final String sessionId;
  public final Map segments;
  public final Map lookalikeModels;

  // Set bits of i mark arguments that fall back to null
  public PartialEnvironment(String sessionId2, Map segments2, Map lookalikeModels2, int i) {
    // Bit 1 (value 2) is never checked, so it has no effect here; for example i = 5 nulls
    // sessionId and segments but keeps lookalikeModels.
    String str2 = (i & 1) != 0 ? null : sessionId2;
    Map segments3 = (i & 4) != 0 ? null : segments2;
    Map lookalikeModels3 = (i & 8) != 0 ? null : lookalikeModels2;
    this.sessionId = str2;
    this.segments = segments3;
    this.lookalikeModels = lookalikeModels3;
  }

  @Override
  public boolean equals(Object obj) {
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
    // 961 is 31 squared and accounts for a slot between sessionId and segments that always hashes
    // as 0.
    int hashCode = (str == null ? 0 : str.hashCode()) * 961;
    Map map = segments;
    int hashCode3 = (hashCode + (map == null ? 0 : map.hashCode())) * 31;
    Map map3 = lookalikeModels;
    return hashCode3 + (map3 != null ? map3.hashCode() : 0);
  }

  @Override
  public String toString() {
    String str = sessionId;
    Map map = segments;
    Map map3 = lookalikeModels;
    StringBuilder sb = new StringBuilder("PartialEnvironment(sessionId=");
    sb.append(str);
    // viewId is always printed as null; the class has no such field.
    sb.append(", viewId=");
    sb.append((Object) null);
    sb.append(", segments=");
    sb.append(map);
    sb.append(", lookalikeModels=");
    return ToStringHelper.appendAndClose(sb, map3, ')');
  }
}
