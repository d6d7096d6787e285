/*
 * A list row showing one KitchenSinkData entry as a headline, relative time and thumbnail. It also
 * reports module analytics for the row built with position 0. initializeViewBinding checks the
 * required children and builds the binding that bind casts and fills. bind applies light or dark
 * colors, text and image, then sets a FeedRowClickAction with variant 0. For that first row,
 * attaching starts module-view tracking, and detaching releases the module by its id through the
 * tracker.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.KitchenSinkData;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledTagTextView;
import com.google.android.material.imageview.ShapeableImageView;

import mnn.Android.R;

import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.analytics.AnalyticsTracker;
import net.sydalor.android.viewholder.BindingAdapter;
import net.sydalor.android.viewholder.BindingViewHolder;
import net.sydalor.android.databinding.ListHDefaultItemBinding;
import net.sydalor.android.callbacks.ListItemClickHandler;
import net.sydalor.android.images.ImageLoader;
import kotlin.jvm.internal.Intrinsics;
import com.xwray.groupie.GroupieViewHolder;
import net.sydalor.android.timeago.RelativeTimeText;
import net.sydalor.android.futures.OutlinedCalls;
import net.sydalor.android.wrapper.TargetWrapper;
import androidx.viewbinding.ViewBinding;
import net.sydalor.android.views.ViewFinder;

public final class KitchenSinkListItem extends BindingAdapter {
   public final Context context;
   /**
    * May be null. Detach skips the release when this or analyticsTracker is null.
    */
   public final GtmModule gtmModule;
   public final AnalyticsTracker analyticsTracker;
   /**
    * Fixed at construction and separate from the adapter position passed to bind. Only this value
    * decides whether module tracking runs.
    */
   public final int position;

   /** What a tap opens: the opener and the feed's stories (see FeedRowClickAction case 0). */
   public final ListItemClickHandler onListItemClick;

   public final boolean isDarkMode;

   /**
    * Must be non-null. It supplies the title, publish time and optional image.
    */
   public final KitchenSinkData data;

   public KitchenSinkListItem(Context ctx, KitchenSinkData data, boolean isDarkMode, ListItemClickHandler onListItemClick, int position, AnalyticsTracker analyticsTracker, GtmModule gtmModule) {
      super();
      Intrinsics.checkNotNullParameter(ctx, "ctx");
      Intrinsics.checkNotNullParameter(data, "data");
      this.context = ctx;
      this.data = data;
      this.isDarkMode = isDarkMode;
      this.onListItemClick = onListItemClick;
      this.position = position;
      this.analyticsTracker = analyticsTracker;
      this.gtmModule = gtmModule;
   }

   @Override
   public final int getLayout() {
      return R.layout.list_h_default_item;
   }

   @Override
   public final ViewBinding initializeViewBinding(View view) {
      Intrinsics.checkNotNullParameter(view, "view");
      ConstraintLayout rootLayout = (ConstraintLayout)view;
      // Uses the same missingId scheme as the other rows. The root is cast before any lookup, so a
      // root that is not a ConstraintLayout throws ClassCastException first.
      int missingId = R.id.imageThumbnail;
      ShapeableImageView imageThumbnail = (ShapeableImageView)ViewFinder.findChildViewById(view, R.id.imageThumbnail);
      if (imageThumbnail != null) {
         missingId = R.id.textEyebrow;
         // textEyebrow must exist, but it is only tested and not kept in the binding.
         if ((ScaledTagTextView)ViewFinder.findChildViewById(view, R.id.textEyebrow) != null) {
            missingId = R.id.textHeadline;
            ScaledExcerptTextView textHeadline = (ScaledExcerptTextView)ViewFinder.findChildViewById(view, R.id.textHeadline);
            if (textHeadline != null) {
               missingId = R.id.textTimeAgo;
               ScaledTagTextView textTimeAgo = (ScaledTagTextView)ViewFinder.findChildViewById(view, R.id.textTimeAgo);
               if (textTimeAgo != null) {
                  return new ListHDefaultItemBinding(rootLayout, rootLayout, textHeadline, textTimeAgo, imageThumbnail);
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void bind(ViewBinding viewBinding, int position) {
      ListHDefaultItemBinding binding = (ListHDefaultItemBinding)viewBinding;
      Intrinsics.checkNotNullParameter(binding, "viewBinding");
      TextView headlineView = binding.headline;
      ScaledTagTextView timeAgoView = binding.timeAgo;
      ConstraintLayout root = binding.root;
      boolean darkMode = this.isDarkMode;
      Context ctx = this.context;
      // In dark mode, the background, ripple foreground and white text are set here directly. In
      // light mode, applyBackground does the background and returns the int used as the headline
      // color.
      if (darkMode) {
         root.setBackgroundResource(R.color.black);
         root.setForeground(ctx.getDrawable(R.drawable.ripple_dark));
         root.setBackgroundResource(R.color.black);
         headlineView.setTextColor(ctx.getColor(R.color.white));
         timeAgoView.setTextColor(ctx.getColor(R.color.white));
      } else {
         headlineView.setTextColor(OutlinedCalls.applyBackground(root, R.color.white, ctx, R.drawable.ripple_light, R.color.black));
         timeAgoView.setTextColor(ctx.getColor(R.color.black));
      }

      KitchenSinkData itemData = this.data;
      headlineView.setText(itemData.getTitle());
      // The time is formatted even when it is not positive. The label is GONE unless the time is
      // positive and the result is non-null, so a publishedTime of 0 hides it.
      String timeAgo = RelativeTimeText.relativeTimeText(itemData.getPublishedTime(), ctx, false, 6);
      if (itemData.getPublishedTime() > 0L && timeAgo != null) {
         timeAgoView.setText(timeAgo);
         timeAgoView.setVisibility(View.VISIBLE);
      } else {
         timeAgoView.setVisibility(View.GONE);
      }

      ApImage apImage = itemData.getApImage();
      // With no image, the thumbnail is cleared so a recycled holder does not show its last image.
      if (apImage != null) {
         ImageLoader.loadImage(binding.image, apImage, this.isDarkMode, 0, null, null, 500);
      } else {
         binding.image.setImageDrawable(null);
      }

      // The click listener is set last, after the row's content is filled.
      root.setOnClickListener(new FeedRowClickAction(this, 0));
   }

   @Override
   public final void onViewAttachedToWindow(GroupieViewHolder holder) {
      // The holder must be a BindingViewHolder, or the cast throws.
      BindingViewHolder viewHolder = (BindingViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      super.onViewAttachedToWindow(viewHolder);
      // Module visibility is reported only for the item at position 0.
      if (this.position == 0) {
         View itemView = viewHolder.itemView;
         Intrinsics.checkNotNullExpressionValue(itemView, "getRoot(...)");
         // gtmModule and analyticsTracker are passed exactly as stored, and either may be null.
         ActivityHelper.trackModuleView(itemView, this.gtmModule, this.analyticsTracker);
      }
   }

   @Override
   public final void onViewDetachedFromWindow(GroupieViewHolder holder) {
      BindingViewHolder viewHolder = (BindingViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
      super.onViewDetachedFromWindow(viewHolder);
      // The release runs only for the position-0 row when both module and tracker are non-null.
      // The tracker must also be a TargetWrapper, because it is cast.
      if (this.position == 0) {
         GtmModule module = this.gtmModule;
         if (module != null) {
            AnalyticsTracker tracker = this.analyticsTracker;
            if (tracker != null) {
               // The module's id identifies what the tracker releases, pairing this with the
               // tracking started on attach.
               String gtmModuleId = module.getGtmModuleId();
               ((TargetWrapper)tracker).releaseGtmModule(gtmModuleId);
            }
         }
      }

   }
}
