/*
 * Binds one live blog post header item to a view whose layout holds a single ComposeView.
 * initializeViewBinding locates that ComposeView in the inflated view and wraps it with the root
 * in a LinearComposeListBinding. bind then gives the view new content that runs
 * LiveBlogHeaderContent with index 0, which draws from the post, data source and click handlers
 * stored here.
 */
package net.sydalor.android.liveblog2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;

import com.torvalix.app.core.common.model.liveblog.post.PostItemData;

import mnn.Android.R;

import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.articlefeed.ArticleActionHandler;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.postdata.PostData;
import net.sydalor.android.viewbinding.LinearComposeListBinding;
import kotlin.jvm.functions.Function1;

public final class LiveBlogPostHeaderItem extends net.sydalor.android.viewholder.BindingAdapter {
  public final PostData dataSource;
  public final Function1 onAuthorClicked;
  public final Function1 onShareClicked;
  public final Function1 onTabClicked;
  public final PostItemData postItem;

  public LiveBlogPostHeaderItem(
      PostItemData postItem,
      PostData dataSource,
      ArticleActionHandler onShareClicked,
      ArticleActionHandler onTabClicked,
      ArticleActionHandler onAuthorClicked) {
    super();
    // Only the three click handlers are null-checked; postItem and dataSource are stored as given
    // and are read later when the content composes.
    Intrinsics.checkNotNullParameter(onShareClicked, "onShareClicked");
    Intrinsics.checkNotNullParameter(onTabClicked, "onTabClicked");
    Intrinsics.checkNotNullParameter(onAuthorClicked, "onAuthorClicked");
    this.postItem = postItem;
    this.dataSource = dataSource;
    this.onShareClicked = onShareClicked;
    this.onTabClicked = onTabClicked;
    this.onAuthorClicked = onAuthorClicked;
  }

  @Override
  public final void bind(androidx.viewbinding.ViewBinding viewBinding, final int i) {
    LinearComposeListBinding linearComposeListBinding = (LinearComposeListBinding) viewBinding;
    Intrinsics.checkNotNullParameter(linearComposeListBinding, "viewBinding");
    // Each call sets fresh content wrapped in a tracked ComposableLambdaImpl, so rebinding the
    // same view replaces what it showed before.
    linearComposeListBinding.composeView.setContent(
        (kotlin.jvm.functions.Function2) new ComposableLambdaImpl(845345362, true, new LiveBlogHeaderContent(this, 0)));
  }

  @Override
  public final int getLayout() {
    return R.layout.live_blog_post_header_item_compose;
  }

  @Override
  public final androidx.viewbinding.ViewBinding initializeViewBinding(View view) {
    Intrinsics.checkNotNullParameter(view, "view");
    ComposeView composeView =
        (ComposeView)
            net.sydalor.android.views.ViewFinder.findChildViewById(view, R.id.live_blog_post_header_item_compose);
    // A layout without the expected ComposeView fails here with its resource name in the message;
    // the root view must also be a LinearLayout, or the cast below throws ClassCastException.
    if (composeView == null) {
      throw new NullPointerException(
          "Missing required view with ID: "
              .concat(view.getResources().getResourceName(R.id.live_blog_post_header_item_compose)));
    }
    return new LinearComposeListBinding((LinearLayout) view, composeView);
  }
}
