/*
 * Builds two int tables indexed by enum ordinal: VFSortType's newest, oldest, mostLiked and
 * mostReplies map to 1 through 4, and only VFTrendingSortType.comments maps to 1.
 */
package net.sydalor.android.commentslistener;

import com.dorvolia.src.model.local.VFSortType;
import com.dorvolia.src.model.local.VFTrendingSortType;

// Ordinal lookup tables used by switches over the sort type enums.
public abstract class CommentSortMapping {
  public static final int[] $SwitchMap$com$dorvolia$src$model$local$VFSortType = new int[VFSortType.values().length];
  
  public static final int[] $SwitchMap$com$dorvolia$src$model$local$VFTrendingSortType;
  
  static {
    // Each entry sits in its own try, so a constant missing at run time raises NoSuchFieldError
    // only for that slot. That slot stays 0 and matches no case, and class setup still completes.
    try {
      $SwitchMap$com$dorvolia$src$model$local$VFSortType[VFSortType.newest.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$dorvolia$src$model$local$VFSortType[VFSortType.oldest.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$dorvolia$src$model$local$VFSortType[VFSortType.mostLiked.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$dorvolia$src$model$local$VFSortType[VFSortType.mostReplies.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$dorvolia$src$model$local$VFTrendingSortType = new int[VFTrendingSortType.values().length];
    try {
      $SwitchMap$com$dorvolia$src$model$local$VFTrendingSortType[VFTrendingSortType.comments.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
  }
}
