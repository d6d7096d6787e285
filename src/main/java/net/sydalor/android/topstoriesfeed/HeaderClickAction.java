/*
 * Dispatches a header tap by the type code fixed at construction. The receiver is the fragment
 * that owns the header, and the argument is a per-case payload; each case casts both to the types
 * it needs. Case 20 shows the comments promo on the section page and opens its comments. Case 21
 * tracks the home feed's comments click and opens the native comments panel. Cases 22 and 23 show
 * a feature promo on the tapped icon, then open login or raise the notifications flag. A type code
 * outside 20 to 23 falls through the switch and does nothing.
 */
package net.sydalor.android.topstoriesfeed;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.torvalix.app.activity.MainActivity;
import com.torvalix.app.core.common.model.firebase.featurepromote.FeaturePromoteTarget;
import com.torvalix.app.core.common.model.page.PageData;
import com.torvalix.app.ui.sections.SectionsDetailFragment;
import com.torvalix.app.ui.topstories.TopStoriesFragment;

import java.util.LinkedHashSet;

import kotlin.text.StringsKt;

import net.sydalor.android.overlay.HtmlFormatter;
import net.sydalor.android.promote.FeaturePromoteManager;
import net.sydalor.android.viewbinding.FragmentPageBinding;

/**
 * The page header's taps (cases 20 to 23 of the rows' shared click listener,
 * syncnotif/SyncNotifActionClickListener, where the obfuscated build had merged them): the
 * section page's comments icon (20), and the home feed's comments icon (21), account icon or
 * sign-in (22) and notifications icon (23).
 */
public final class HeaderClickAction implements View.OnClickListener {
    /** Selects the branch in onClick, with the case numbers of the shared click listener. */
    public final int type;
    /**
     * Typed only as Object and cast inside each case, so a type code paired with the wrong
     * fragment fails with ClassCastException at tap time, not at construction.
     */
    public final Object receiver;
    /**
     * The payload differs by case: PageData for 20 and 21, the tapped anchor View for 22, and the
     * FragmentPageBinding for 23.
     */
    public final Object argument;

    public HeaderClickAction(int type, Object receiver, Object argument) {
        this.type = type;
        this.receiver = receiver;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        Object receiver = this.receiver;
        Object argument = this.argument;
        switch (this.type) {
            case 20:
                SectionsDetailFragment sectionsFragment2 = (SectionsDetailFragment) receiver;
                PageData sectionPageData = (PageData) argument;
                FeaturePromoteTarget commentsTarget = FeaturePromoteTarget.NavComments;
                FragmentPageBinding sectionsBinding2 = sectionsFragment2.get_binding();
                // A missing binding throws NullPointerException here, whereas case 21 quietly
                // ignores the tap in the same situation.
                kotlin.jvm.internal.Intrinsics.checkNotNull(sectionsBinding2);
                ImageView nativeImageComments = sectionsBinding2.nativeImageComments;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(nativeImageComments, "nativeImageComments");
                sectionsFragment2.showFeaturePromote(commentsTarget, nativeImageComments);
                sectionsFragment2.openComments(sectionPageData);
                return;
            case 21:
                TopStoriesFragment topStoriesFragment = (TopStoriesFragment) receiver;
                // Both the tracking call and the comments opener below read this same Lazy, and
                // getValue creates the instance on first access.
                kotlin.Lazy adViewModel = topStoriesFragment.adViewModel;
                PageData pageData = (PageData) argument;
                FragmentPageBinding topStoriesBinding = topStoriesFragment.binding;
                // With no binding the tap does nothing at all: no tracking call is made and no
                // panel opens.
                if (topStoriesBinding != null) {
                    net.sydalor.android.comments.CommentsController toolbarViewModel = (net.sydalor.android.comments.CommentsController) adViewModel.getValue();
                    String canonicalLink = pageData.getCanonicalLink();
                    String ga4PageType = pageData.getGa4PageType();
                    net.sydalor.android.adliteconfig.AdLiteConfig adConfig = net.sydalor.android.adliteconfig.AdLiteConfig.instance;
                    Boolean bool = net.sydalor.android.adliteconfig.AdLiteConfig.enabled;
                    // An unset AdLiteConfig.enabled counts as false for the fourth argument, and
                    // "homepage_toolbar" labels where the click came from.
                    toolbarViewModel.trackCommentsClick(canonicalLink, ga4PageType, "homepage_toolbar", bool != null ? bool.booleanValue() : false, net.sydalor.android.adliteconfig.AdLiteConfig.isEnabled());
                    net.sydalor.android.comments.CommentsController commentsViewModel = (net.sydalor.android.comments.CommentsController) adViewModel.getValue();
                    String viafouraCointainerId = pageData.getViafouraCointainerId();
                    // Only the comments data gets the absolute form of the canonical link; the
                    // tracking call above receives it as stored.
                    String formattedLink = HtmlFormatter.toAbsoluteUrl(pageData.getCanonicalLink());
                    String displayName = pageData.getDisplayName();
                    // Uses the title when the display name is blank, so the comments header is not
                    // left empty.
                    if (StringsKt.isBlank(displayName)) {
                        displayName = pageData.getTitle();
                    }
                    // 984 is passed as is to mark which constructor arguments take their defaults.
                    commentsViewModel.openComments(new net.sydalor.android.comments10.NativeCommentsData(viafouraCointainerId, formattedLink, displayName, null, null, topStoriesBinding.nativeAmountOfComments.getText().toString(), 984));
                    HtmlFormatter.showView(topStoriesBinding.nativeComments, topStoriesBinding.commentsOverlayBackground, topStoriesFragment.commentsState);
                    return;
                }
                return;
            case 22:
                TopStoriesFragment topStoriesFragment2 = (TopStoriesFragment) receiver;
                View accountAnchor = (View) argument;
                LinkedHashSet trackedKeys = TopStoriesFragment.trackedKeys;
                FeaturePromoteTarget accountTarget = FeaturePromoteTarget.NavAccount;
                FeaturePromoteManager featurePromoteManager = topStoriesFragment2.featurePromoteManager;
                // A manager that was never set causes a throw here, before login is shown.
                if (featurePromoteManager == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("featurePromoteManager");
                    throw null;
                }
                // Here the promo anchors on the tapped view passed in as the argument; in case 23
                // it anchors on a view taken from the binding instead.
                net.sydalor.android.promotion.FeaturePromoteHelper.showPromo(featurePromoteManager, accountTarget, accountAnchor);
                MainActivity mainActivity = topStoriesFragment2.mainActivity;
                if (mainActivity != null) {
                    // Login is shown only when the fragment holds a MainActivity reference.
                    MainActivity.showLoginRegister(mainActivity, null, 3);
                    return;
                }
                return;
            case 23:
                TopStoriesFragment topStoriesFragment3 = (TopStoriesFragment) receiver;
                // The argument is the page binding, so the promo anchors on its alerts shortcut
                // icon.
                FragmentPageBinding this_with = (FragmentPageBinding) argument;
                LinkedHashSet trackedKeys2 = TopStoriesFragment.trackedKeys;
                FeaturePromoteTarget notificationsTarget = FeaturePromoteTarget.NavNotifications;
                ImageView notificationsIcon = this_with.alertsShortcut;
                FeaturePromoteManager featurePromoteManager2 = topStoriesFragment3.featurePromoteManager;
                // As in case 22, an unset manager throws before the promo is shown or any flag is
                // set.
                if (featurePromoteManager2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("featurePromoteManager");
                    throw null;
                }
                net.sydalor.android.promotion.FeaturePromoteHelper.showPromo(featurePromoteManager2, notificationsTarget, notificationsIcon);
                // getActivity() returns null when the fragment is not attached; the instanceof
                // check then yields null and the tap ends after the promo.
                FragmentActivity hostActivity = topStoriesFragment3.getActivity();
                // The notifications flag is set only when the host activity is a MainActivity.
                MainActivity mainActivity2 = hostActivity instanceof MainActivity ? (MainActivity) hostActivity : null;
                if (mainActivity2 != null) {
                    mainActivity2.showNotificationsFlag.setValue(Boolean.TRUE);
                    return;
                }
                return;
        }
    }
}
