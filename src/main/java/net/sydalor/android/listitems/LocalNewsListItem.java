/*
 * A list row that shows a local news headline, opens its article on tap and, in mode 0, reports
 * impressions for its analytics module. initializeViewBinding resolves the divider line and title
 * views. bind colours the row from the app's current theme, sets the title and installs a fresh
 * ClickAction. The attach and detach callbacks start and release impression tracking for the same
 * GtmModule. Mode 0 is the only mode that touches analytics, and every other mode just displays
 * the row and handles taps.
 */
package net.sydalor.android.listitems;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.analytics.GtmModule;
import com.torvalix.app.core.common.model.graphql.GraphqlQueryType;
import com.torvalix.app.core.common.model.image.ApImage;
import com.torvalix.app.core.designsystem.components.views.base.text.scaled.ScaledExcerptTextView;

import mnn.Android.R;

import net.sydalor.android.analytics.AnalyticsTracker;
import net.sydalor.android.callbacks.ListItemClickHandler;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tasks3.WelredorHolder;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.ui4.ActivityHelper;
import net.sydalor.android.viewbinding.LocalNewsListItemBinding;
import net.sydalor.android.views.ViewFinder;
import net.sydalor.android.wrapper.TargetWrapper;

public final class LocalNewsListItem extends net.sydalor.android.viewholder.BindingAdapter {
   public final Context context;
   public final String title;
   public final ApImage image;
   public final String url;
   public final GraphqlQueryType graphqlQueryType;
   /** What a tap opens: the opener and the module the row came from (see ClickAction case 5). */
   public final ListItemClickHandler onListItemClick;
   /**
    * Sets whether backgroundLine is visible. It is applied on every bind, so a recycled row does
    * not keep the previous item's visibility.
    */
   public final boolean showDividers;
   public final AnalyticsTracker analyticsTracker;
   public final GtmModule gtmModule;
   /**
    * Zero turns on impression tracking in onViewAttachedToWindow and its release in
    * onViewDetachedFromWindow. Any other value skips both.
    */
   public final int mode;

   public LocalNewsListItem(MainActivity ctx,
                            String title,
                            ApImage image,
                            String url,
                            GraphqlQueryType graphqlQueryType,
                            String type,
                            ListItemClickHandler onListItemClick,
                            boolean showDividers,
                            AnalyticsTracker analyticsTracker,
                            GtmModule gtmModule,
                            int mode) {
      this.context = ctx;
      this.title = title;
      this.image = image;
      this.url = url;
      this.graphqlQueryType = graphqlQueryType;
      this.onListItemClick = onListItemClick;
      this.showDividers = showDividers;
      this.analyticsTracker = analyticsTracker;
      this.gtmModule = gtmModule;
      this.mode = mode;
   }

   @Override
   public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
      LocalNewsListItemBinding viewBinding2 = (LocalNewsListItemBinding) viewBinding;
      TextView titleTextView = viewBinding2.titleTextView;
      View backgroundLine = viewBinding2.backgroundLine;
      View root = viewBinding2.root;
      StringUtils.log(net.sydalor.android.logging.LogTree.a, "FragmentLifecycle", LocalNewsListItem.class, " is visible");
      LogTree.trace();
      if (this.showDividers) {
         ViewFinder.show(backgroundLine);
      } else {
         ViewFinder.hide(backgroundLine);
      }

      // The theme is read from WelredorHolder on every bind, so a recycled row picks up a
      // dark-mode change the next time it binds.
      if (WelredorHolder.getCurrentColorTheme().isDarkMode()) {
         titleTextView.setTextColor(this.context.getColor(R.color.white));
         root.setBackgroundResource(R.drawable.ripple_dark);
         root.setBackgroundColor(this.context.getColor(R.color.black));
         backgroundLine.setBackgroundColor(this.context.getColor(R.color.dividerDark));
      } else {
         titleTextView.setTextColor(this.context.getColor(R.color.black));
         root.setBackgroundResource(R.drawable.ripple_light);
         root.setBackgroundColor(this.context.getColor(R.color.white));
         backgroundLine.setBackgroundColor(this.context.getColor(R.color.dividerLight));
      }

      titleTextView.setText(this.title);
      // A new listener is made on every bind, so a tap always refers to this item and not to
      // whichever item last used the recycled view.
      root.setOnClickListener(new ClickAction(this, 5));
   }

   @Override
   public int getLayout() {
      return R.layout.local_news_list_item;
   }

   @Override
   public androidx.viewbinding.ViewBinding initializeViewBinding(View view) {
      // id always holds the last ID tried, so the exception below names the first missing view.
      // With backgroundLine present but titleTextView absent, the message names titleTextView.
      int id = R.id.backgroundLine;
      View backgroundLineView = ViewFinder.findOptional(view, id);
      if (backgroundLineView != null) {
         LinearLayout rootView = (LinearLayout) view;
         id = R.id.titleTextView;
         ScaledExcerptTextView titleTextView = (ScaledExcerptTextView) ViewFinder.findOptional(view, id);
         if (titleTextView != null) {
            // The inflated LinearLayout fills two of the binding's four arguments, and only
            // backgroundLine and the title are child views.
            return new LocalNewsListItemBinding(rootView, backgroundLineView, rootView, titleTextView);
         }
      }

      // Reached when either lookup fails. getResourceName turns the numeric ID into its resource
      // name for the message.
      String missingId = view.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: " + missingId);
   }

   @Override
   public void onViewAttachedToWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
      net.sydalor.android.viewholder.BindingViewHolder bindingViewHolder = (net.sydalor.android.viewholder.BindingViewHolder) viewHolder;
      super.onViewAttachedToWindow(bindingViewHolder);
      // Tracking goes through ActivityHelper with the row's view, module and tracker. The release
      // in onViewDetachedFromWindow sits behind the same mode check, which keeps the two paired.
      if (this.mode == 0) {
         View itemView = bindingViewHolder.itemView;
         ActivityHelper.trackImpression(itemView, this.gtmModule, this.analyticsTracker);
      }

   }

   @Override
   public void onViewDetachedFromWindow(com.xwray.groupie.GroupieViewHolder viewHolder) {
      net.sydalor.android.viewholder.BindingViewHolder bindingViewHolder = (net.sydalor.android.viewholder.BindingViewHolder) viewHolder;
      super.onViewDetachedFromWindow(bindingViewHolder);
      if (this.mode == 0) {
         GtmModule module = this.gtmModule;
         // Nothing is released unless both the module and the tracker were supplied. The tracker
         // must then be a TargetWrapper, because it is cast to one to release the module by its
         // ID.
         if (module != null) {
            AnalyticsTracker tracker = this.analyticsTracker;
            if (tracker != null) {
               String gtmModuleId = module.getGtmModuleId();
               ((TargetWrapper) tracker).releaseGtmModule(gtmModuleId);
            }
         }
      }

   }
}
