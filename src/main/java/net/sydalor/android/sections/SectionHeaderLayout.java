/*
 * Immutable value holding four header display flags. Equality, hashing and the text form all
 * derive from those flags, plus a share flag that is always reported as true.
 */
package net.sydalor.android.sections;

import net.sydalor.android.hashing.HashUtils;
import net.sydalor.android.lambdas2.ToStringHelper;

public final class SectionHeaderLayout {
  public final boolean showBookmarkInline;
  public final boolean showCommentsInline;

  public final boolean showOverflow;
  public final boolean titleCentered;

  public SectionHeaderLayout(boolean titleCentered, boolean showCommentsInline, boolean showBookmarkInline, boolean showOverflow) {
    this.titleCentered = titleCentered;
    this.showCommentsInline = showCommentsInline;
    this.showBookmarkInline = showBookmarkInline;
    this.showOverflow = showOverflow;
  }

  public final boolean equals(Object obj) {
    if (this != obj) {
      // Equal only to another SectionHeaderLayout whose four flags all match; the same reference
      // short-circuits to true.
      return (obj instanceof SectionHeaderLayout) && titleCentered == ((SectionHeaderLayout) obj).titleCentered && showCommentsInline == ((SectionHeaderLayout) obj).showCommentsInline && showBookmarkInline == ((SectionHeaderLayout) obj).showBookmarkInline && showOverflow == ((SectionHeaderLayout) obj).showOverflow;
    }
    return true;
  }

  public final int hashCode() {
    // The literal true fills the slot that toString labels showShare, so every instance hashes it
    // the same way. Equal instances therefore hash alike, since only the four fields vary.
    return Boolean.hashCode(showOverflow) + HashUtils.hashBoolean(HashUtils.hashBoolean(HashUtils.hashBoolean(Boolean.hashCode(titleCentered) * 31, 31, true), 31, showCommentsInline), 31, showBookmarkInline);
  }

  public final String toString() {
    StringBuilder sb = new StringBuilder("SectionHeaderLayout(titleCentered=");
    sb.append(titleCentered);
    sb.append(", showShare=true, showCommentsInline=");
    sb.append(showCommentsInline);
    sb.append(", showBookmarkInline=");
    sb.append(showBookmarkInline);
    sb.append(", showOverflow=");
    return ToStringHelper.appendClosing(sb, showOverflow, ')');
  }
}
