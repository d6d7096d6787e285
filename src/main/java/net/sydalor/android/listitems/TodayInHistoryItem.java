/*
 * A list row for a "today in history" item, showing a headline, a day number and month, and an
 * optional image, with impression tracking while it is on screen. initializeViewBinding checks six
 * required views. bind applies colours from the darkMode flag fixed at construction, fills the
 * texts, loads or clears the image and installs a fresh ClickAction. The attach and detach
 * callbacks start and release tracking for the GtmModule. Unlike LocalNewsListItem, this row does
 * not re-read the theme at bind time, and no mode gates its tracking.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;

import mnn.Android.R;

import net.sydalor.android.analytics.AnalyticsTracker;
import net.sydalor.android.callbacks.ArticleListener;
import net.sydalor.android.images.ImageLoader;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.viewbinding.TodayInHistoryBinding;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.wrapper.TargetWrapper;

public final class TodayInHistoryItem extends net.sydalor.android.viewholder.BindingAdapter {
   public final Context context;
   public final String title;
   /**
    * Shown as plain decimal text, so day 7 appears as "7" with no leading zero.
    */
   public final int day;
   public final String month;
   public final ApImage image;
   public final String url;
   /**
    * Fixed for the life of the item, so recolouring the row after a theme change needs a new item
    * rather than a rebind.
    */
   public final boolean darkMode;
   public final GraphqlQueryType graphqlQueryType;
   public final ArticleListener articleItem;
   public final AnalyticsTracker analyticsTracker;
   public final GtmModule gtmModule;
   public TodayInHistoryItem(Context ctx,
                             String itemId,
                             String title,
                             int day,
                             String month, ApImage image, String url, boolean darkMode, GraphqlQueryType graphqlQueryType, String type, ArticleListener articleItem, AnalyticsTracker analyticsTracker, GtmModule gtmModule) {
      this.context = ctx;
      this.title = title;
      this.day = day;
      this.month = month;
      this.image = image;
      this.url = url;
      this.darkMode = darkMode;
      this.graphqlQueryType = graphqlQueryType;
      this.articleItem = articleItem;
      this.analyticsTracker = analyticsTracker;
      this.gtmModule = gtmModule;
   }

   public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
      TodayInHistoryBinding viewBinding2 = (TodayInHistoryBinding)viewBinding;
      TextView headlineTxt = viewBinding2.headlineTextView;
      AppCompatImageView imageView = viewBinding2.imageView;
      View root = viewBinding2.root;
      Context ctx = this.context;
      // Large and extra-large screens
      if ((ctx.getResources().getConfiguration().screenLayout & 15) >= 3) {
         imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
      }

      if (this.darkMode) {
         root.setBackgroundResource(R.color.black);
         imageView.setBackgroundResource(R.color.black);
         // The ripple goes on the foreground, so it draws over the solid background colour set
         // just above.
         root.setForeground(this.context.getDrawable(R.drawable.ripple_dark));
         headlineTxt.setTextColor(this.context.getColor(R.color.white));
      } else {
         root.setBackgroundResource(R.color.white);
         imageView.setBackgroundResource(R.color.white);
         root.setForeground(this.context.getDrawable(R.drawable.ripple_light));
         headlineTxt.setTextColor(this.context.getColor(R.color.black));
      }

      // A fresh listener on every bind ties taps to this item even when the view is recycled from
      // another row.
      root.setOnClickListener(new ClickAction(this, 11));
      headlineTxt.setText(this.title);
      viewBinding2.dayTextView.setText(String.valueOf(this.day));
      viewBinding2.monthTextView.setText(this.month);
      ApImage image = this.image;
      // With a null image nothing is loaded, and any picture left from a recycled view is
      // cleared.
      if (image != null) {
         // Both steps receive the same view and image, with prepare called first, and load also
         // receives the darkMode flag.
         ImageLoader.prepare(imageView, image);
         ImageLoader.load(imageView, image, this.darkMode, 0, null, null, 500);
      } else {
         imageView.setImageDrawable(null);
      }

   }

   public int getLayout() {
      return R.layout.main_today_in_history_item;
   }

   public androidx.viewbinding.ViewBinding initializeViewBinding(View view) {
      ConstraintLayout rootView = (ConstraintLayout)view;
      // id is advanced before each lookup, so the exception below names the first missing view. If
      // only the month view is absent, the message names today_in_history_month_tv.
      int id = R.id.today_in_history_day_tv;
      AppCompatTextView dayTextView = (AppCompatTextView)ViewFinder.findOptional(view, id);
      if (dayTextView != null) {
         id = R.id.today_in_history_eyebrow_tv;
         // The eyebrow and the headline container must exist but are not kept in the binding, so a
         // layout without them still fails here.
         if ((ScaledTagTextView)ViewFinder.findOptional(view, id) != null) {
            id = R.id.today_in_history_headline_container;
            if ((LinearLayout)ViewFinder.findOptional(view, id) != null) {
               id = R.id.today_in_history_headline_tv;
               ScaledExcerptTextView headlineTextView = (ScaledExcerptTextView)ViewFinder.findOptional(view, id);
               if (headlineTextView != null) {
                  id = R.id.today_in_history_image_iv;
                  AppCompatImageView imageView = (AppCompatImageView)ViewFinder.findOptional(view, id);
                  if (imageView != null) {
                     id = R.id.today_in_history_month_tv;
                     AppCompatTextView monthTextView = (AppCompatTextView)ViewFinder.findOptional(view, id);
                     if (monthTextView != null) {
                        // The ConstraintLayout root fills two of the binding's six arguments, and
                        // the other four are the child views found above.
                        return new TodayInHistoryBinding(rootView, rootView, dayTextView, headlineTextView, imageView, monthTextView);
                     }
                  }
               }
            }
         }
      }

      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }

   public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
      net.sydalor.android.viewholder.BindingViewHolder bindingViewHolder = (net.sydalor.android.viewholder.BindingViewHolder)viewHolder;
      super.onViewAttachedToWindow(bindingViewHolder);
      View itemView = bindingViewHolder.itemView;
      // Runs on every attach, with no mode check, and the matching release is in
      // onViewDetachedFromWindow.
      ActivityHelper.trackImpression(itemView, this.gtmModule, this.analyticsTracker);
   }

   public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
      net.sydalor.android.viewholder.BindingViewHolder bindingViewHolder = (net.sydalor.android.viewholder.BindingViewHolder)viewHolder;
      super.onViewDetachedFromWindow(bindingViewHolder);
      // Release needs both the module and the tracker, and the tracker must be a TargetWrapper
      // because it is cast to one. If either is null, nothing happens.
      GtmModule module = this.gtmModule;
      if (module != null) {
         AnalyticsTracker tracker = this.analyticsTracker;
         if (tracker == null) {
            return;
         }

         String gtmModuleId = module.getGtmModuleId();
         ((TargetWrapper)tracker).releaseGtmModule(gtmModuleId);
      }

   }
}
