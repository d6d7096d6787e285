/*
 * One list row type that covers three simple layouts chosen by kind: an indented divider (0), a
 * plain divider (1) and, for any other kind, a live blog post footer drawn in Compose. getLayout,
 * initializeViewBinding and bind switch on kind the same way, so the binding built for the
 * inflated layout is the type that bind casts to. The darkMode flag is fixed at construction and
 * picks black or white backgrounds with dark or light divider colours.
 */
package net.sydalor.android.listitems;

import android.view.View;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mnn.Android.R;

import net.sydalor.android.logging.LogTree;
import net.sydalor.android.tagged.StringUtils;
import net.sydalor.android.viewbinding.ConstraintDividerBinding;
import net.sydalor.android.viewbinding.FrameDividerBinding;
import net.sydalor.android.viewbinding.LinearComposeBinding;
import net.sydalor.android.views.ViewFinder;

public final class DividerAndFooterItem extends net.sydalor.android.viewholder.BindingAdapter {
   public final boolean darkMode;
   public final int kind;

   public DividerAndFooterItem(boolean darkMode, int kind) {
      super();
      this.kind = kind;
      this.darkMode = darkMode;
   }

   public void bind(androidx.viewbinding.ViewBinding viewBinding, int position) {
      switch (this.kind) {
         case 0:
            ConstraintDividerBinding viewBinding3 = (ConstraintDividerBinding) viewBinding;
            View divider = viewBinding3.divider;
            View container = viewBinding3.secondaryLayout;
            // Only the indented divider logs on bind. The plain divider and the footer do not.
            StringUtils.log(net.sydalor.android.logging.LogTree.a, "FragmentLifecycle", DividerAndFooterItem.class, " is visible");
            LogTree.trace();
            if (this.darkMode) {
               container.setBackgroundResource(R.color.black);
               divider.setBackgroundResource(R.color.dividerDark);
            } else {
               container.setBackgroundResource(R.color.white);
               divider.setBackgroundResource(R.color.dividerLight);
            }

            return;
         case 1:
            FrameDividerBinding viewBinding2 = (FrameDividerBinding) viewBinding;
            View divider1 = viewBinding2.divider;
            View frame = viewBinding2.secondaryFrame;
            if (this.darkMode) {
               frame.setBackgroundResource(R.color.black);
               divider1.setBackgroundResource(R.color.dividerDark);
            } else {
               frame.setBackgroundResource(R.color.white);
               divider1.setBackgroundResource(R.color.dividerLight);
            }

            return;
         default:
            LinearComposeBinding viewBinding1 = (LinearComposeBinding) viewBinding;
            ComposeView composeView = viewBinding1.composeView;
            // The footer content is built from darkMode alone, and position is not used.
            composeView.setContent((kotlin.jvm.functions.Function2) PostFooterKt.postFooterContent(this.darkMode));
      }

   }

   public int getLayout() {
      switch (this.kind) {
         case 0:
            return R.layout.divider_indented_item;
         case 1:
            return R.layout.divider_item;
         default:
            return R.layout.live_blog_post_footer_item_compose;
      }
   }

   /**
    * Looks up the required child views by ID and throws NullPointerException naming the missing
    * resource when one is absent. A layout that drops a required view therefore fails when the
    * binding is created, not later in bind.
    */
   public androidx.viewbinding.ViewBinding initializeViewBinding(View view) {
      switch (this.kind) {
         case 0: {
            ConstraintLayout rootView = (ConstraintLayout) view;
            View dividerView = ViewFinder.findOptional(view, R.id.divider);
            if (dividerView == null) {
               String missingId = view.getResources().getResourceName(R.id.divider);
               throw new NullPointerException("Missing required view with ID: " + missingId);
            }

            // The root ConstraintLayout fills two of the binding's three arguments, and only the
            // divider is a separate child view.
            return new ConstraintDividerBinding(rootView, rootView, dividerView);
         }
         case 1:
            // The plain divider hands its view lookups to FrameDividerBinding.bind.
            return FrameDividerBinding.bind(view);
         default: {
            ComposeView composeView = (ComposeView) ViewFinder.findOptional(view, R.id.live_blog_post_footer_item_compose);
            if (composeView == null) {
               String missingId = view.getResources().getResourceName(R.id.live_blog_post_footer_item_compose);
               throw new NullPointerException("Missing required view with ID: " + missingId);
            }

            // The cast to LinearLayout comes after the lookup, so a missing compose view is
            // reported before any mismatch in the root's type.
            LinearLayout rootView = (LinearLayout) view;
            return new LinearComposeBinding(rootView, composeView);
         }
      }
   }
}
