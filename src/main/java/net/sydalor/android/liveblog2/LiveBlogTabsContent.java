/*
 * Supplies Compose content for a live blog tab item in two steps chosen by index. Index 0 calls
 * PageTypes.render with the item's isDark flag and, as its content, a remembered copy of this
 * class with index 1; any other index passes the item's data to NativeUtils.liveBlogTabHeader.
 */
package net.sydalor.android.liveblog2;

import com.torvalix.app.core.common.model.liveblog.tabs.TabItemData;

import net.sydalor.android.article4.ArticlePullQuoteItem;
import net.sydalor.android.interop.NativeUtils;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import net.sydalor.android.ui4.PageTypes;
import kotlin.jvm.functions.Function2;

public final class LiveBlogTabsContent implements Function2 {
  public final int index;
  public final ArticlePullQuoteItem tabItem;

  public LiveBlogTabsContent(ArticlePullQuoteItem articlePullQuoteItem, int i) {
    this.index = i;
    this.tabItem = articlePullQuoteItem;
  }

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    int i = this.index;
    Composer composer = (Composer) composerArg;
    int intValue = ((Integer) changedArg).intValue();
    switch (i) {
      case 0:
        Composer composerImpl = composer;
        // When the check fails nothing is drawn and composerImpl.skipToGroupEnd() runs instead.
        if (composerImpl.shouldExecute((intValue & 3) != 2, intValue & 1)) {
          PageTypes.render(
              this.tabItem.isDark,
              null,
              (Function2) net.sydalor.android.callbacks2.ComposableLambdaFactory.rememberComposableLambda(
                  -583259412, new LiveBlogTabsContent(this.tabItem, 1), composerImpl),
              composerImpl,
              384,
              2);
        } else {
          composerImpl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
      default:
        Composer headerComposer = composer;
        // Low two bits of 2 in the changed mask report no parameter change, so the composer may
        // skip drawing the header.
        if (headerComposer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
          Object tabData = this.tabItem.data;
          // data must be a TabItemData; any other type fails this cast with ClassCastException
          // before anything is drawn.
          NativeUtils.liveBlogTabHeader((TabItemData) tabData, null, headerComposer, 0);
        } else {
          headerComposer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
  }
}
