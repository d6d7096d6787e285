/*
 * Supplies the Compose content of a LiveBlogPostHeaderItem in two steps chosen by index. Index 0
 * calls PageTypes.render with the data source's isDarkMode and, as its content, a remembered copy
 * of this class with index 1; any other index draws PostItemViews.PostItemView from the item's
 * post data, showTab flag and three click handlers.
 */
package net.sydalor.android.liveblog2;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.ui4.PageTypes;
import kotlin.jvm.functions.Function2;

public final class LiveBlogHeaderContent implements Function2 {
  public final int index;
  public final LiveBlogPostHeaderItem item;

  public LiveBlogHeaderContent(LiveBlogPostHeaderItem liveBlogPostHeaderItem, int i) {
    this.index = i;
    this.item = liveBlogPostHeaderItem;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int i = this.index;
    Composer composer = (Composer) composerArg;
    int intValue = ((Integer) changedArg).intValue();
    switch (i) {
      case 0:
        {
          Composer composerImpl = composer;
          // When the check fails nothing is drawn and composerImpl.skipToGroupEnd() runs instead.
          if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The nested lambda reuses this.item, so both steps read the same header item.
            PageTypes.render(
                this.item.dataSource.isDarkMode,
                null,
                (Function2) net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(
                    1212475052, new LiveBlogHeaderContent(this.item, 1), composerImpl),
                composerImpl,
                384,
                2);
          } else {
            composerImpl.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
      default:
        {
          Composer composerImpl2 = composer;
          // As with index 0, a mask whose low two bits are 2 reports no changed parameters,
          // letting the composer skip instead of redrawing the post.
          if (composerImpl2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            PostItemViews.PostItemView(
                this.item.postItem,
                null,
                this.item.dataSource.showTab,
                this.item.onShareClicked,
                this.item.onTabClicked,
                this.item.onAuthorClicked,
                composerImpl2,
                0);
          } else {
            composerImpl2.skipToGroupEnd();
          }
          return Unit.INSTANCE;
        }
    }
  }
}
