/*
 * A list row for one breaking-news bullet. The constructor stores the article's text, time and
 * display flags. initializeViewBinding checks the inflated layout for each required child and
 * builds the binding, and bind casts that same binding type and fills it. bind colors the row for
 * light or dark mode, sets the click action and title, and either fills the time label with
 * relative time or reading time or hides it. It then passes the flags and publish time to
 * LiveEyebrow for the eyebrow views.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.page.PageDisplayDate;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import mnn.Android.R;

import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.callbacks.ArticleCallback;
import net.sydalor.android.callbacks.LiveEyebrow;
import net.sydalor.android.databinding.BreakingListABulletItemBinding;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.futures.OutlinedCalls;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.views.ViewFinder;


public final class BreakingListItem extends BindingAdapter {
   public final boolean isDarkMode;
   public final boolean readingTimeMode;
   public final boolean showReadingTime;
   /**
    * Must be non-null, since the constructor checks it. When reading time is shown, an empty
    * string hides the label.
    */
   public final String readingTime;
   public final boolean isLive;
   public final boolean isBreaking;
   public final boolean isHighlighted;

   public final Context context;

   public final String title;

   /**
    * Used for the relative-time label, which is hidden when this value is zero or negative, and
    * also passed to the eyebrow.
    */
   public final long publishedTime;

   public final String url;

   public final GraphqlQueryType graphqlQueryType;

   /**
    * Unlike the other reference arguments, this one is not null-checked in the constructor.
    */
   public final ArticleCallback callback;

   /**
    * isNever hides the relative-time label, and isDefault is passed to the relative-time
    * formatter.
    */
   public final PageDisplayDate pageDisplayDate;

   /**
    * Every reference argument except callback is null-checked, and a null throws
    * NullPointerException naming the parameter.
    */
   public BreakingListItem(Context ctx, String itemId, String title, long publishedTime, String url, String primaryMediaType, boolean isDarkMode, GraphqlQueryType graphqlQueryType, String type, ArticleCallback callback, boolean readingTimeMode, PageDisplayDate pageDisplayDate, boolean showReadingTime, String readingTime, boolean isLive, boolean isBreaking, boolean isHighlighted) {
      super();
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      Intrinsics.checkNotNullParameter(itemId, "itemId");
      Intrinsics.checkNotNullParameter(title, "title");
      Intrinsics.checkNotNullParameter(url, "url");
      Intrinsics.checkNotNullParameter(primaryMediaType, "primaryMediaType");
      Intrinsics.checkNotNullParameter(graphqlQueryType, "graphqlQueryType");
      Intrinsics.checkNotNullParameter(type, "type");
      Intrinsics.checkNotNullParameter(pageDisplayDate, "pageDisplayDate");
      Intrinsics.checkNotNullParameter(readingTime, "readingTime");
      this.context = ctx;
      this.title = title;
      this.publishedTime = publishedTime;
      this.url = url;
      this.isDarkMode = isDarkMode;
      this.graphqlQueryType = graphqlQueryType;
      this.callback = callback;
      this.readingTimeMode = readingTimeMode;
      this.pageDisplayDate = pageDisplayDate;
      this.showReadingTime = showReadingTime;
      this.readingTime = readingTime;
      this.isLive = isLive;
      this.isBreaking = isBreaking;
      this.isHighlighted = isHighlighted;
   }

   @Override
   public final int getLayout() {
      return R.layout.breaking_list_a_bullet_item;
   }

   @Override
   public final ViewBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      // missingId always holds the id of the view about to be looked up. The first null lookup
      // stops the nested ifs, and the exception names that id. For example, a layout without
      // sideBar reaches the throw with missingId set to R.id.sideBar.
      int missingId = R.id.bulletPoint;
      View bulletPoint = ViewFinder.findChildViewById(view, R.id.bulletPoint);
      if (bulletPoint != null) {
         missingId = R.id.helperTextView;
         // helperTextView must exist, but it is only tested and not passed to the binding.
         if ((ScaledExcerptTextView)ViewFinder.findChildViewById(view, R.id.helperTextView) != null) {
            missingId = R.id.liveEyebrowFrame;
            FrameLayout liveEyebrowFrame = (FrameLayout)ViewFinder.findChildViewById(view, R.id.liveEyebrowFrame);
            if (liveEyebrowFrame != null) {
               // The root is cast only after three lookups succeed. It is passed to the binding
               // twice.
               ConstraintLayout rootLayout = (ConstraintLayout)view;
               missingId = R.id.sideBar;
               View sideBar = ViewFinder.findChildViewById(view, R.id.sideBar);
               if (sideBar != null) {
                  missingId = R.id.textTimeAgo;
                  ScaledTagTextView textTimeAgo = (ScaledTagTextView)ViewFinder.findChildViewById(view, R.id.textTimeAgo);
                  if (textTimeAgo != null) {
                     missingId = R.id.textTitle;
                     ScaledExcerptTextView textTitle = (ScaledExcerptTextView)ViewFinder.findChildViewById(view, R.id.textTitle);
                     if (textTitle != null) {
                        return new BreakingListABulletItemBinding(rootLayout, bulletPoint, liveEyebrowFrame, rootLayout, sideBar, textTimeAgo, textTitle);
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the full resource name, so the message identifies the absent child.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void bind(ViewBinding viewBinding, int position) {
      // A null argument passes the cast, so the null check on the next line is what rejects it.
      BreakingListABulletItemBinding binding = (BreakingListABulletItemBinding)viewBinding;
      Intrinsics.checkNotNullParameter(binding, "viewBinding");
      TextView titleView = binding.textTitle;
      View eyebrowRoot = binding.container;
      ConstraintLayout itemLayout = binding.itemLayout;
      TextView timeAgoView = binding.textTimeAgo;
      // This logs each time bind runs, not only on first display.
      LogTree.logClassEvent(LogTree.logger, "FragmentLifecycle", BreakingListItem.class, " is visible");
      LogTree.debug();
      boolean darkMode = this.isDarkMode;
      Context ctx = this.context;
      // applyBackground gets the mode's background color, ripple drawable and text color, and its
      // returned int becomes the title color. The time label gets its color directly.
      if (darkMode) {
         titleView.setTextColor(OutlinedCalls.applyBackground(itemLayout, R.color.black, ctx, R.drawable.ripple_dark, R.color.white));
         timeAgoView.setTextColor(ctx.getColor(R.color.white));
      } else {
         titleView.setTextColor(OutlinedCalls.applyBackground(itemLayout, R.color.white, ctx, R.drawable.ripple_light, R.color.black));
         timeAgoView.setTextColor(ctx.getColor(R.color.black));
      }

      // The click handler is a FeedRowClickAction built with this item and a fixed variant number.
      itemLayout.setOnClickListener(new FeedRowClickAction(this, 22));
      titleView.setText(this.title);
      boolean live = this.isLive;
      long time = this.publishedTime;
      // The first matching case wins. If the item is live and breaking, the label is hidden.
      // Outside reading-time mode, relative time shows only if the display date is not never, the
      // time is positive and the formatter returned text. In reading-time mode the label needs
      // showReadingTime and a non-empty readingTime. For example, isLive true, isBreaking false,
      // readingTimeMode false and publishedTime 0 give a hidden label, because time > 0 fails.
      if (live && this.isBreaking) {
         ViewFinder.hide(timeAgoView);
      } else if (!this.readingTimeMode) {
         PageDisplayDate displayDate = this.pageDisplayDate;
         // Formatting happens before the guard, so it also runs for zero or negative times. A null
         // result hides the label.
         String timeAgo = RelativeTimeText.relativeTimeText(time, ctx, displayDate.isDefault(), 4);
         if (!displayDate.isNever() && time > 0L && timeAgo != null) {
            timeAgoView.setText(timeAgo);
            ViewFinder.show(timeAgoView);
         } else {
            ViewFinder.hide(timeAgoView);
         }
      } else if (this.showReadingTime) {
         String readingTimeText = this.readingTime;
         if (readingTimeText.length() == 0) {
            ViewFinder.hide(timeAgoView);
         } else {
            // The label shows the text appendMinRead builds from readingTime.
            timeAgoView.setText(RelativeTimeText.appendMinRead(ctx, readingTimeText));
            ViewFinder.show(timeAgoView);
         }
      } else {
         ViewFinder.hide(timeAgoView);
      }

      // Each lookup under eyebrowRoot is checked. A layout missing eyebrowContainer, textBreaking,
      // liveContainer or textLiveMinutesAgo throws NullPointerException here, before bindEyebrow
      // runs.
      View eyebrowContainer = eyebrowRoot.findViewById(R.id.eyebrowContainer);
      Intrinsics.checkNotNullExpressionValue(eyebrowContainer, "findViewById(...)");
      View breakingView = eyebrowRoot.findViewById(R.id.textBreaking);
      Intrinsics.checkNotNullExpressionValue(breakingView, "findViewById(...)");
      TextView textBreaking = (TextView)breakingView;
      View liveContainer = eyebrowRoot.findViewById(R.id.liveContainer);
      Intrinsics.checkNotNullExpressionValue(liveContainer, "findViewById(...)");
      View liveMinutesView = eyebrowRoot.findViewById(R.id.textLiveMinutesAgo);
      Intrinsics.checkNotNullExpressionValue(liveMinutesView, "findViewById(...)");
      TextView textLiveMinutesAgo = (TextView)liveMinutesView;
      // The publish time is boxed to Long for bindEyebrow. The eyebrow gets the same live,
      // breaking and reading-mode values as the label logic above, plus isHighlighted.
      Long boxedTime = time;
      boolean readingMode = this.readingTimeMode;
      LiveEyebrow.bindEyebrow(this.context, this.isDarkMode, eyebrowContainer, textBreaking, liveContainer, textLiveMinutesAgo, this.isLive, this.isBreaking, this.isHighlighted, boxedTime, readingMode);
   }
}
