/*
 * A fragment that previews a comments or reviews container. onCreate copies the public setup
 * fields into a CommentsLoader factory, obtains a CommentsController from the fragment's
 * ViewModelStore, and registers this fragment in the controller's callback fields. onViewCreated
 * finds views, themes them, wires click listeners, may add a trending child fragment, and starts a
 * refresh timer and a scroll listener, but does all of this only when the controller reports
 * isReady; otherwise it shows the commenting-not-available message. The update methods below
 * re-check isReady and rootView because in that not-ready case most view fields stay null.
 * onDestroyView undoes the timer, the scroll listener and the trending child.
 */
package net.sydalor.android.comments3;

import android.app.Application;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.model.local.VFActionType;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFNewCommentAction$VFNewCommentActionType;
import com.dorvolia.src.model.local.VFSortType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.local.VFTrendingSortType;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.view.PoweredByViafouraView;
import com.dorvolia.src.view.VFAllCommentsView;
import com.dorvolia.src.view.VFEmptyCommentsView;
import com.dorvolia.src.view.VFFeaturedView;
import com.dorvolia.src.view.VFFollowView;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFLoadingView;
import com.dorvolia.src.view.VFNewCommentsNotificationView;
import com.dorvolia.src.view.VFRatingSummaryView;
import com.dorvolia.src.view.VFRatingsPromptView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFSkeletonView;
import com.dorvolia.src.view.VFTextView;
import com.dorvolia.src.view.VFUserAvatarView;

import java.util.UUID;

import mnn.Android.R;
import net.sydalor.android.viafour.ActionData;
import net.sydalor.android.comments7.CommentsAdapter;
import net.sydalor.android.ads4.TypedHolder;
import net.sydalor.android.ui5.ScrollViewFinder;
import net.sydalor.android.callbacks.RatingsPromptInterface;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.bottompicker.BottomPickerDialog;
import net.sydalor.android.display.DisplayUtils;
import androidx.fragment.app.FragmentTransaction;
import com.bumptech.glide.RequestBuilder;
import androidx.lifecycle.ViewModelProvider;
import net.sydalor.android.listeners.TrendingListener;
import net.sydalor.android.hm0.ViewBinder;
import kotlin.reflect.KClass;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.NewCommentAction;
import net.sydalor.android.viafour.SortOption;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.trending2.TrendingVerticalFragment;
import net.sydalor.android.trending2.TrendingViewModel;
import net.sydalor.android.user.UserResponse;
import kotlin.jvm.internal.Reflection;

/**
 * Extends ScrollViewFinder, whose static findScrollParent locates the scroll ancestor in
 * onViewCreated, and implements ViewBinder, whose bind(dialog, option) receives the sort picker's
 * choice.
 */
public class PreviewCommentsFragment extends ScrollViewFinder implements ViewBinder {

    /**
     * Must be set before onCreate, which copies this field and the next five into the
     * CommentsLoader factory; this fragment does not read them again after onCreate.
     */
    public String threadId;
    public VFSortType sortType;
    public VFCommentsContainerType containerType;
    /**
     * Passed to CommentsLoader in the argument position onCreate labels topItemLimit.
     */
    public int sourceType;
    public ArticleMetadata commentsConfig;
    public ThemeState styleSet;

    /**
     * Assigned at the end of onCreate; onViewCreated and the update methods dereference it with no
     * null check, so none of them may run before onCreate.
     */
    public CommentsController viewModel;

    /**
     * Created in onViewCreated from the controller's allCells list and set on commentsList; it is
     * kept here as well as on the list.
     */
    public CommentsAdapter commentsAdapter;
    /**
     * Handed to the controller as analyticsTracker in onCreate; applyViewStyles and the trending
     * child read it back from the controller, and applyViewStyles does nothing when it is null.
     */
    public CustomViewProvider viewStyler;
    public RecyclerView commentsList;
    public View rootView;

    /**
     * Created and started once per ready view at the end of onViewCreated and cancelled in
     * onDestroyView; it stays null if the controller was not ready, hence the null check there.
     */
    public CountDownTimer refreshTimer;
    /**
     * The ScrollView found from rootView in onViewCreated, kept with scrollListener so
     * onDestroyView can remove that exact listener from that view's observer.
     */
    private ScrollView scrollParent;
    private ScrollChangeListener scrollListener;
    public VFImageView sortIcon;
    public RelativeLayout seeMoreHolder;
    public VFTextView sortText;
    public VFTextView seeMoreText;
    public VFLoadingView seeMoreLoading;
    public RelativeLayout sortHolder;
    public VFRatingsPromptView ratingsPrompt;
    public VFLoadingView configLoading;
    /**
     * Four placeholder rows inside loadingContainer; each is themed through bind in onViewCreated,
     * and setLoading shows their container in place of commentsList.
     */
    public VFSkeletonView loadingSkeleton1;
    public VFSkeletonView loadingSkeleton2;
    public VFSkeletonView loadingSkeleton3;
    public VFSkeletonView loadingSkeleton4;
    public LinearLayout loadingContainer;

    public LinearLayout filtersContainer;
    public VFSeparatorView userTopSeparator;
    public VFSeparatorView userBottomSeparator;
    public VFSeparatorView contentTopSeparator;
    public VFSeparatorView contentBottomSeparator;
    public VFSeparatorView seeMoreSeparator;

    /**
     * Found in both branches of onViewCreated, which is why showError can use it with only a
     * rootView check.
     */
    public VFEmptyCommentsView emptyCommentsView;

    public VFTextView surveyText;
    public VFImageView writingIcon;
    public CardView writeHolderCard;
    public VFTextView someoneWritingText;
    public VFTextView writePromptText;
    public VFTextView countText;
    public VFImageView featuredInfo;
    public VFTextView titleText;
    public VFTextView privacyText;
    public VFFollowView followView;
    public VFImageView bellImage;
    public RelativeLayout bellButton;
    /**
     * An oval badge in the accent colour with a 1dp ring in the background colour;
     * updateBellIndicator shows it only for a non-zero count.
     */
    public RelativeLayout bellIndicator;
    public VFTextView bellIndicatorText;
    public RelativeLayout activeContainer;
    public VFRatingSummaryView summaryView;
    public LinearLayout filtersHolder;
    /** The sections (the featured and all tabs) that the controller's selectFilter may reorder. */
    public android.view.ViewGroup sectionsLayout;
    /** The colours and fonts of the reviews' rating summary (set by the controller from the theme). */
    public net.sydalor.android.viafour.LayoutSettings layoutSettings;
    /** The write prompt as the controller binds it to the signed-in user. */
    public final WriteView writeView = new WriteView(this);
    public VFUserAvatarView userAvatar;
    public VFImageView userImage;
    public VFTextView loginText;
    public VFTextView signupText;
    public VFTextView userPromptText;
    public VFTextView orText;
    public VFImageView settingsImage;
    public RelativeLayout settingsButton;
    public VFNewCommentsNotificationView newCommentsNotification;
    public VFFeaturedView featuredView;
    public VFAllCommentsView allCommentsView;
    public PoweredByViafouraView poweredByText;

    public PreviewCountdownTimer ratingsFlow;

    /**
     * Must be set before onCreate, which hands it to the controller as both actionListener and
     * actionCallback; onViewCreated then passes the controller's actionListener on to the trending
     * child.
     */
    public TypedHolder eventSink;

    /** The fragment manager the sheet's dialogs (sort picker, top-comments notice, container settings) are shown in. */
    public final FragmentManager fragmentManager() {
        // The parent manager, so these dialogs are shown beside this fragment; the child manager
        // is used here only for the trending fragment.
        return getParentFragmentManager();
    }

    /** fragmentManager() under the name the comment menu and the report action call it by. */
    public final FragmentManager p() {
        return getParentFragmentManager();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The super call restores fragment state before the factory and controller are set up.
        super.onCreate(savedInstanceState);

        // getApplicationContext on the shared context yields the application-wide context, which
        // the cast to Application relies on.
        Application appContext = (Application) DorvoLia.appContext.getApplicationContext();
        String containerId = threadId;
        VFCommentsContainerType type = containerType;
        ArticleMetadata config = commentsConfig;
        ThemeState styleSets = styleSet;
        int topItemLimit = sourceType;
        VFSortType sortType = this.sortType;
        // ViewModelProvider calls this factory only when no CommentsController is stored yet under
        // the key below; if the store already holds one, that instance is returned and these
        // arguments are not used.
        CommentsLoader factory = new CommentsLoader(this, appContext, type, containerId, config, styleSets, topItemLimit, sortType);
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), factory, getDefaultViewModelCreationExtras());
        // The qualified name is null only for local or anonymous classes, so the exception guards
        // key building rather than the lookup itself.
        KClass controllerClass = Reflection.getOrCreateKotlinClass(CommentsController.class);
        String qualifiedName = controllerClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // The key is the library's default-key prefix plus the class's qualified name, so any
        // other by-class lookup of CommentsController in this store returns this same instance.
        CommentsController controller = (CommentsController) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), controllerClass);
        // This wiring runs on every onCreate, also when the provider returned an existing
        // controller, so the callback fields point at the fragment instance that last ran
        // onCreate.
        controller.analyticsTracker = viewStyler;
        controller.actionListener = eventSink;
        controller.actionCallback = eventSink;
        // This fragment fills each presenter and view role itself; these fields are how the
        // controller reaches methods such as setHasMore, setLoading, updateUserState and
        // updateWriteHint.
        controller.footerView = this;
        controller.composerFragment = this;
        controller.containerFragment = this;
        controller.featuredView = this;
        controller.allCommentsView = this;
        controller.summaryView = this;
        controller.allCommentsPresenter = this;
        controller.listFragment = this;
        controller.filterFragment = this;
        controller.topCommentsPresenter = this;

        // Assigned last, so viewModel only becomes non-null after every callback field above is
        // set.
        this.viewModel = controller;
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        return inflater.inflate(R.layout.fragment_preview_comments, container, false);
    }

    @Override
    public final void onDestroyView() {
        // The super call comes first; the cleanup below only touches fields and the child manager,
        // none of which it clears.
        super.onDestroyView();
        // A new timer is started by every ready onViewCreated, so cancelling here stops each
        // view's timer along with that view.
        if (refreshTimer != null){
            refreshTimer.cancel();
        }
        // The listener was added to the ScrollView's observer, not to a view inside this layout,
        // so it must be removed explicitly; both references are then cleared so that ScrollView is
        // no longer held.
        if (scrollParent != null && scrollListener != null) {
            scrollParent.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        }
        scrollParent = null;
        scrollListener = null;

        // The trending child is found by the tag onViewCreated added it under; removing it here
        // keeps a recreated view from ending up with a second trending fragment in the same
        // container. commitAllowingStateLoss lets this commit run even after the state has been
        // saved.
        Fragment trendingFragment = getChildFragmentManager().findFragmentByTag("TRENDING_FRAGMENT");
        if (trendingFragment != null) {
            FragmentManager fm = getChildFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.remove(trendingFragment);
            transaction.commitAllowingStateLoss();
        }
    }


    /** The fragment's context, or null while it is not attached (the custom-UI callback asks). */
    public final android.content.Context getContextOrNull() {
        return getContext();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
            // Stored before the branch because setHasMore, setLoading, showError,
            // updateBellIndicator and updateUserState all return early while rootView is null.
            this.rootView = view;

            // Only a ready controller gets the full layout. Otherwise only emptyCommentsView and
            // loadingContainer are looked up, every other view field stays null, and that is why
            // the update methods re-check isReady.
            if (viewModel.isReady()) {
                RelativeLayout footer = (RelativeLayout) rootView.findViewById(R.id.preview_comments_footer);
                writingIcon = rootView.findViewById(R.id.preview_comments_writing_icon);
                // The icon is tinted with the palette's text2 colour for the current theme before
                // animateWritingIcon(true), which dereferences writingIcon and so must come after
                // this lookup.
                writingIcon.setColorFilter(ColorPalette.getInstance().getText2Color(viewModel.themeState.source.theme), PorterDuff.Mode.SRC_IN);
                animateWritingIcon(true);
                someoneWritingText = rootView.findViewById(R.id.preview_comments_writing_text);
                someoneWritingText.setText(DorvoLia.cacheStore.translate(StringKey.someoneTyping));
                someoneWritingText.setTypeface(viewModel.themeState.fonts.primaryTypeface);
                View head = rootView.findViewById(R.id.preview_comments_header);
                // The header, the write card and the write prompt show only for conversations; the
                // rating summary and the ratings prompt show for any other container type.
                head.setVisibility(viewModel.containerType == VFCommentsContainerType.conversations ? View.VISIBLE : View.GONE);

                userTopSeparator = rootView.findViewById(R.id.preview_comments_user_top_separator);
                userBottomSeparator = rootView.findViewById(R.id.preview_comments_user_bottom_separator);
                userBottomSeparator.setAlpha(1f);
                contentBottomSeparator = rootView.findViewById(R.id.preview_comments_content_bottom);
                contentTopSeparator = rootView.findViewById(R.id.preview_comments_content_top);
                seeMoreSeparator = rootView.findViewById(R.id.preview_comments_see_more_bottom_separator);

                summaryView = rootView.findViewById(R.id.preview_comments_summary);
                summaryView.setVisibility(viewModel.containerType == VFCommentsContainerType.conversations ? View.GONE : View.VISIBLE);

                activeContainer = rootView.findViewById(R.id.preview_comments_active);

                loadingContainer = rootView.findViewById(R.id.preview_comments_loading_container);
                // Skeleton rows show only while the controller has no cells yet; a controller that
                // already holds cells, as when a view is recreated over a retained controller,
                // shows the list at once.
                loadingContainer.setVisibility(viewModel.allCells.isEmpty() ? View.VISIBLE : View.GONE);

                featuredView = rootView.findViewById(R.id.preview_comments_featured);
                featuredView.setContainerType(viewModel.containerType);
                featuredView.text.setTypeface(viewModel.themeState.fonts.secondaryTypeface);
                featuredView.accentColor = viewModel.themeState.source.accentColor;
                featuredView.theme = viewModel.themeState.source.theme;
                // setActive is called with the view's own current flag, so it redraws with the
                // colours just assigned without changing which tab is selected.
                featuredView.setActive(featuredView.active);
                featuredInfo = rootView.findViewById(R.id.preview_comments_featured_info);

                allCommentsView = rootView.findViewById(R.id.preview_comments_allcomments);
                allCommentsView.setContainerType(viewModel.containerType);
                allCommentsView.allCommentsText.setTypeface(viewModel.themeState.fonts.secondaryTypeface);
                allCommentsView.activeColor = viewModel.themeState.source.accentColor;
                allCommentsView.theme = viewModel.themeState.source.theme;
                allCommentsView.setActive(allCommentsView.active);

                newCommentsNotification = rootView.findViewById(R.id.preview_comments_new_comment);
                newCommentsNotification.text.setTypeface(viewModel.themeState.fonts.secondaryTypeface);
                newCommentsNotification.setBackground(viewModel.themeState.source.accentColor);
                // Each click target gets its own CommentsClickListener, built with this fragment
                // and a distinct integer.
                newCommentsNotification.setOnClickListener(new CommentsClickListener(this, 10));

                writePromptText = rootView.findViewById(R.id.preview_comments_write_prompt);
                writePromptText.setTypeface(viewModel.themeState.fonts.headerTypeface);
                writeHolderCard = rootView.findViewById(R.id.preview_comments_write_holder_card);
                writeHolderCard.setVisibility(viewModel.containerType == VFCommentsContainerType.conversations ? View.VISIBLE : View.GONE);
                writeHolderCard.setAlpha(1f);

                titleText = rootView.findViewById(R.id.preview_comments_title);
                // Conversations get the comments title key; every other container type gets the
                // reviews title key.
                titleText.setText(DorvoLia.cacheStore.translate(viewModel.containerType == VFCommentsContainerType.conversations ? StringKey.commentsTitle : StringKey.reviewsTitle));
                titleText.setTypeface(viewModel.themeState.fonts.titleTypeface);

                sortText = rootView.findViewById(R.id.preview_comments_sort);
                sortText.setTypeface(viewModel.themeState.fonts.secondaryTypeface);
                seeMoreText = rootView.findViewById(R.id.preview_comments_see_more_text);
                seeMoreText.setTypeface(viewModel.themeState.fonts.primaryTypeface);
                seeMoreText.setText(DorvoLia.cacheStore.translate(StringKey.loadMoreComments));
                seeMoreLoading = rootView.findViewById(R.id.preview_comments_see_more_loading);
                seeMoreHolder = rootView.findViewById(R.id.preview_comments_see_more);
                sortIcon = rootView.findViewById(R.id.preview_comments_sort_icon);
                sortIcon.c(20f);
                sortHolder = rootView.findViewById(R.id.preview_comments_sort_holder);

                filtersContainer = rootView.findViewById(R.id.preview_comments_filters);
                // sectionsLayout and filtersContainer refer to the same view, so the controller's
                // selectFilter reorders the filters row found here.
                sectionsLayout = filtersContainer;
                filtersHolder = rootView.findViewById(R.id.preview_comments_filters_holder);

                surveyText = rootView.findViewById(R.id.preview_comments_survey);
                surveyText.setTypeface(viewModel.themeState.fonts.primaryTypeface);
                countText = rootView.findViewById(R.id.preview_comments_count);
                countText.setTypeface(viewModel.themeState.fonts.titleTypeface);
                privacyText = rootView.findViewById(R.id.preview_comments_privacy);
                privacyText.setText(DorvoLia.cacheStore.translate(StringKey.privacy));
                privacyText.setOnClickListener(new CommentsClickListener(this, 11));

                loginText = rootView.findViewById(R.id.preview_comments_login);
                loginText.setText(DorvoLia.cacheStore.translate(StringKey.login));
                loginText.setTypeface(viewModel.themeState.fonts.titleTypeface);
                loginText.setOnClickListener(new CommentsClickListener(this, 12));

                signupText = rootView.findViewById(R.id.preview_comments_signup);
                signupText.setText(DorvoLia.cacheStore.translate(StringKey.signUp));
                signupText.setTypeface(viewModel.themeState.fonts.titleTypeface);
                signupText.setOnClickListener(new CommentsClickListener(this, 13));

                userPromptText = rootView.findViewById(R.id.preview_comments_user_prompt);
                userPromptText.setTypeface(viewModel.themeState.fonts.titleTypeface);

                View writeHolder = rootView.findViewById(R.id.preview_comments_write_holder);
                writeHolder.setOnClickListener(new CommentsClickListener(this, 14));

                orText = rootView.findViewById(R.id.preview_comments_or);
                orText.setText(DorvoLia.cacheStore.translate(StringKey.or));
                orText.setTypeface(viewModel.themeState.fonts.primaryTypeface);
                orText.setOnClickListener(new CommentsClickListener(this, 15));

                userAvatar = rootView.findViewById(R.id.preview_comments_avatar);
                userImage = rootView.findViewById(R.id.preview_comments_user_image);
                poweredByText = rootView.findViewById(R.id.preview_comments_powered);
                settingsButton = rootView.findViewById(R.id.preview_comments_settings);
                settingsImage = rootView.findViewById(R.id.preview_comments_settings_image);

                bellImage = rootView.findViewById(R.id.preview_comments_bell_image);

                bellIndicatorText = rootView.findViewById(R.id.preview_comments_bell_indicator_text);
                bellIndicator = rootView.findViewById(R.id.preview_comments_bell_indicator);

                bellButton = rootView.findViewById(R.id.preview_comments_bell);
                bellButton.setAlpha(1f);
                bellButton.setOnClickListener(new CommentsClickListener(this, 16));

                // Bell Indicator
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(viewModel.themeState.source.accentColor);
                drawable.setStroke((int) DisplayUtils.dpToPx(requireContext(), 1f), viewModel.themeState.source.backgroundColor);
                drawable.setShape(GradientDrawable.OVAL);
                bellIndicator.setBackground(drawable);

                emptyCommentsView = rootView.findViewById(R.id.preview_comments_empty);
                TextView emptyText = emptyCommentsView.text;
                emptyText.setTypeface(viewModel.themeState.fonts.titleTypeface);
                emptyText.setTextColor(ColorPalette.getInstance().getText2Color(viewModel.themeState.source.theme));

                followView = rootView.findViewById(R.id.preview_comments_follow);

                commentsList = rootView.findViewById(R.id.preview_comments_list);
                // A vertical LinearLayoutManager is set before the adapter so the list can lay out
                // its first bind.
                RecyclerView.LayoutManager manager = new LinearLayoutManager(requireContext());
                commentsList.setLayoutManager(manager);
                // The adapter receives the controller's cell list, container type, theme, custom
                // view provider and settings plus this fragment, so it displays the list the
                // controller fills.
                commentsList.setAdapter(commentsAdapter = new CommentsAdapter(requireContext(), viewModel.allCells, viewModel.containerType, viewModel.themeState, viewModel.analyticsTracker, viewModel.settings, this));

                configLoading = rootView.findViewById(R.id.preview_comments_config_loading);

                featuredView.setOnClickListener(new CommentsClickListener(this, 7));
                featuredInfo.setOnClickListener(new CommentsClickListener(this, 8));

                // The label is read from the controller, so it reflects the sort set up in
                // onCreate or chosen earlier; bind refreshes it after each pick.
                sortText.setText(viewModel.getSortLabel());
                sortHolder.setAlpha(1f);
                sortHolder.setOnClickListener(new CommentsClickListener(this, 9));
                settingsButton.setOnClickListener(new CommentsClickListener(this, 2));

                loadingSkeleton1 = rootView.findViewById(R.id.preview_comments_loading_1);
                loadingSkeleton2 = rootView.findViewById(R.id.preview_comments_loading_2);
                loadingSkeleton3 = rootView.findViewById(R.id.preview_comments_loading_3);
                loadingSkeleton4 = rootView.findViewById(R.id.preview_comments_loading_4);
                loadingContainer = rootView.findViewById(R.id.preview_comments_loading_container);

                ratingsPrompt = rootView.findViewById(R.id.preview_comments_prompt);
                ratingsPrompt.setVisibility(viewModel.containerType == VFCommentsContainerType.conversations ? View.GONE : View.VISIBLE);
                ratingsPrompt.setRatingsPromptInterface(new RatingsPromptInterface(this, 17));

                GradientDrawable drawable1 = new GradientDrawable();
                // The see-more button gets a 1dp border in the palette's border1 colour with 4dp
                // corners; the (int) cast drops any fractional part of the stroke width in pixels.
                drawable1.setStroke((int) DisplayUtils.dpToPx(requireActivity(), 1f), ColorPalette.getInstance().getBorder1Color(viewModel.themeState.source.theme));
                drawable1.setShape(GradientDrawable.RECTANGLE);
                drawable1.setCornerRadius(DisplayUtils.dpToPx(requireActivity().getApplicationContext(), 4f));
                seeMoreHolder.setBackground(drawable1);

                seeMoreHolder.setOnClickListener(new CommentsClickListener(this, 3));
                // The all-comments tab is marked active on every ready view, whatever state it
                // held before.
                allCommentsView.setActive(true);
                allCommentsView.setOnClickListener(new CommentsClickListener(this, 5));

                // The survey line shows only when the bootstrap config exists and
                // feedbackSurveySdkEnabled is exactly 1; null, 0 or any other value hides it. The
                // null test comes first because comparing a null boxed value with 1 would throw.
                if (viewModel.bootstrapResponse.bootstrapConfig != null && viewModel.bootstrapResponse.bootstrapConfig.settings.feedbackSurveySdkEnabled != null && viewModel.bootstrapResponse.bootstrapConfig.settings.feedbackSurveySdkEnabled == 1) {
                    surveyText.setVisibility(View.VISIBLE);
                    // The prefix carries a trailing space, so its length, used below as the span
                    // start, includes that space.
                    String prefix = DorvoLia.cacheStore.translate(StringKey.feedbackOne) + " ";
                    String suffix = DorvoLia.cacheStore.translate(StringKey.feedbackTwo);
                    String payload = com.lansano.otpublishers.headless.Internal.Helper.a.i(prefix, suffix);
                    SpannableStringBuilder spannableString = new SpannableStringBuilder(payload);
                    UnderlineSpan underlineSpan = new UnderlineSpan();
                    // The span's bounds come from the two parts' lengths: a 5-character prefix
                    // (space included) and an 8-character suffix give an underline from position 5
                    // to 13. EXCLUSIVE_INCLUSIVE means text inserted at the span's end would also
                    // be underlined.
                    spannableString.setSpan(underlineSpan, prefix.length(), prefix.length() + suffix.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    surveyText.setText(spannableString);
                    surveyText.setOnClickListener(new CommentsClickListener(this, 4));
                } else {
                    surveyText.setVisibility(View.GONE);
                }

                // Runs only after configLoading, ratingsPrompt, the auth texts, the avatar views
                // and settingsButton have been found above; calling it earlier would dereference
                // null fields.
                updateUserState();

                // The trending child is added only when enableCommentsTrendingArticles is exactly
                // 1, with the same null-first test as the survey flag.
                if (viewModel.bootstrapResponse.bootstrapConfig != null && viewModel.bootstrapResponse.bootstrapConfig.settings.enableCommentsTrendingArticles != null && viewModel.bootstrapResponse.bootstrapConfig.settings.enableCommentsTrendingArticles == 1) {
                    String articleId = viewModel.containerName;
                    String title = DorvoLia.cacheStore.translate(StringKey.activeConversations);
                    Integer maxItems = 48;
                    VFTrendingSortType sortType = VFTrendingSortType.comments;
                    ThemeState trendingStyle = viewModel.themeState;

                    TrendingVerticalFragment trendingFragment = new TrendingVerticalFragment();
                    trendingFragment.containerId = articleId;
                    // The fixed itemCount of 5 and maxItems of 48 are handed to the child
                    // unchanged.
                    trendingFragment.itemCount = 5;
                    trendingFragment.title = title;
                    trendingFragment.maxItems = maxItems;
                    trendingFragment.sortType = sortType;
                    // The child gets the same ThemeState object as the controller, so the setTheme
                    // call further down writes into the controller's own theme source.
                    trendingFragment.styleSet = trendingStyle;

                    CommentsController controller = viewModel;
                    // Until the trending fragment has its view model, the values are kept on the fragment itself
                    TrendingViewModel trendingViewModel = trendingFragment.viewModel;
                    // The same if/else is repeated for every value: each one goes to the child's
                    // view model when it exists, otherwise to the matching field on the fragment.
                    if (trendingViewModel != null) {
                        trendingViewModel.trendingInterface = trendingFragment;
                    } else {
                        trendingFragment.trendingInterface = trendingFragment;
                    }
                    CustomViewProvider customViewProvider = controller.analyticsTracker;
                    if (trendingViewModel != null) {
                        trendingViewModel.customViewProvider = customViewProvider;
                    } else {
                        trendingFragment.customViewProvider = customViewProvider;
                    }
                    TypedHolder actionListener = controller.actionListener;
                    if (trendingViewModel != null) {
                        trendingViewModel.actionListener = actionListener;
                    } else {
                        trendingFragment.actionListener = actionListener;
                    }
                    VFTheme theme = controller.themeState.source.theme;
                    if (trendingViewModel != null) {
                        trendingViewModel.theme.source.setTheme(theme);
                    } else {
                        trendingStyle.source.setTheme(theme);
                    }
                    // applyTheme is called only after the theme has been stored, so the child
                    // picks up the current value.
                    trendingFragment.applyTheme();

                    TrendingListener trendingListener = new TrendingListener(this, 14);
                    // viewModel is read again here rather than reusing trendingViewModel, so the
                    // listener goes to whichever holder exists at this point.
                    TrendingViewModel currentViewModel = trendingFragment.viewModel;
                    if (currentViewModel != null) {
                        currentViewModel.trendingListener = trendingListener;
                    } else {
                        trendingFragment.trendingListener = trendingListener;
                    }

                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    // Added into the active container under TRENDING_FRAGMENT, the tag
                    // onDestroyView uses to find and remove it.
                    transaction.add(R.id.preview_comments_active, trendingFragment, "TRENDING_FRAGMENT");
                    transaction.commitAllowingStateLoss();
                }

                // rootView was set at the top of this method, so this block runs with every ready
                // view and colours the views already found above.
                if (rootView != null) {
                    // Sub-Views Style
                    VFTheme theme = viewModel.themeState.source.theme;
                    View container = rootView.findViewById(R.id.preview_comments_holder);
                    container.setBackgroundColor(viewModel.themeState.source.backgroundColor);
                    surveyText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    orText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    userPromptText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    signupText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    privacyText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    loginText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    countText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    seeMoreText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    sortText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    titleText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    writePromptText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
                    someoneWritingText.setTextColor(ColorPalette.getInstance().getText2Color(theme));

                    sortIcon.setColorFilter(ColorPalette.getInstance().getText2Color(theme), PorterDuff.Mode.SRC_IN);
                    settingsImage.setColorFilter(ColorPalette.getInstance().getIconsColor(theme), PorterDuff.Mode.SRC_IN);
                    bellImage.setColorFilter(ColorPalette.getInstance().getIconsColor(theme), PorterDuff.Mode.SRC_IN);
                    featuredInfo.setColorFilter(ColorPalette.getInstance().getIconsColor(theme), PorterDuff.Mode.SRC_IN);

                    // darkCardColor is used only for the dark theme; a null theme, like any other
                    // theme, gets cardColor. The null test comes first because a switch on a null
                    // enum throws NullPointerException.
                    ColorPalette palette = ColorPalette.getInstance();
                    int cardColor;
                    if (theme == null) {
                        cardColor = palette.cardColor;
                    } else {
                        switch (theme) {
                            case dark:
                                cardColor = palette.darkCardColor;
                                break;
                            default:
                                cardColor = palette.cardColor;
                                break;
                        }
                    }
                    writeHolderCard.setCardBackgroundColor(cardColor);

                    contentTopSeparator.applyStyle(viewModel.themeState);
                    contentBottomSeparator.applyStyle(viewModel.themeState);
                    seeMoreSeparator.applyStyle(viewModel.themeState);
                    userTopSeparator.applyStyle(viewModel.themeState);
                    userBottomSeparator.applyStyle(viewModel.themeState);

                    featuredView.text.setTypeface(viewModel.themeState.fonts.secondaryTypeface);
                    featuredView.accentColor = viewModel.themeState.source.accentColor;
                    featuredView.theme = viewModel.themeState.source.theme;
                    featuredView.setActive(featuredView.active);
                    allCommentsView.allCommentsText.setTypeface(viewModel.themeState.fonts.secondaryTypeface);
                    allCommentsView.activeColor = viewModel.themeState.source.accentColor;
                    allCommentsView.theme = viewModel.themeState.source.theme;
                    allCommentsView.setActive(allCommentsView.active);
                    poweredByText.poweredByText.setTextColor(ColorPalette.getInstance().getText2Color(viewModel.themeState.source.theme));

                    configLoading.setThemeColor(viewModel.themeState);

                    ratingsPrompt.b(viewModel.themeState);

                    loadingSkeleton1.bind(viewModel.themeState);
                    loadingSkeleton2.bind(viewModel.themeState);
                    loadingSkeleton3.bind(viewModel.themeState);
                    loadingSkeleton4.bind(viewModel.themeState);

                    followView.themeData = viewModel.themeState;
                    followView.text.setTypeface(followView.themeData.fonts.secondaryTypeface);
                    // Called with the current following flag so the button redraws in the new
                    // theme without being toggled.
                    followView.setFollowButtonActive(followView.following);

                    // Rebinds the rows already in the adapter so they are drawn with the theme set
                    // above.
                    commentsList.getAdapter().notifyDataSetChanged();
                }

                // Runs after the default theming, so whatever the custom view provider changes is
                // not overwritten by the colours set above.
                applyViewStyles();

                // Refresh Timer
                refreshTimer = new PreviewCountdownTimer(this, 1).start();

                // The scroll listener is attached only when a ScrollView is found; without one,
                // scrollParent and scrollListener stay null and onDestroyView skips removal.
                ScrollView scrollView = ScrollViewFinder.findScrollParent(rootView);
                if (scrollView != null) {
                    scrollListener = new ScrollChangeListener(this, scrollView);
                    scrollParent = scrollView;
                    scrollView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
                }

            } else {
                // Not ready: only the empty view and the loading container are touched. The empty
                // view shows the commenting-not-available text and the skeletons are hidden.
                emptyCommentsView = rootView.findViewById(R.id.preview_comments_empty);
                TextView emptyText = emptyCommentsView.text;
                emptyText.setTypeface(viewModel.themeState.fonts.titleTypeface);
                emptyText.setTextColor(ColorPalette.getInstance().getText2Color(viewModel.themeState.source.theme));
                emptyCommentsView.setText(DorvoLia.cacheStore.translate(StringKey.commentingNotAvailable));
                emptyCommentsView.setVisibility(View.VISIBLE);
                loadingContainer = rootView.findViewById(R.id.preview_comments_loading_container);
                loadingContainer.setVisibility(View.GONE);
            }
    }


    /**
     * Maps the chosen label back to a sort type by comparing it with freshly translated strings,
     * so the picker's labels must come from the same translation cache. Both mostLikes and
     * mostHelpful map to mostLiked. An unmatched label leaves the sort unchanged, but the label is
     * still refreshed below.
     */
    @Override
    public final void bind(BottomPickerDialog dialog, SortOption option) {
        CommentsController controller = viewModel;
        String label = option.label;
        // A null option.label throws NullPointerException at this first comparison.
        if (label.equals(DorvoLia.cacheStore.translate(StringKey.newest))) {
            controller.updateSortType(VFSortType.newest);
        } else if (label.equals(DorvoLia.cacheStore.translate(StringKey.oldest))) {
            controller.updateSortType(VFSortType.oldest);
        } else if (label.equals(DorvoLia.cacheStore.translate(StringKey.mostReplies))) {
            controller.updateSortType(VFSortType.mostReplies);
        } else if (label.equals(DorvoLia.cacheStore.translate(StringKey.mostLikes)) || label.equals(DorvoLia.cacheStore.translate(StringKey.mostHelpful))) {
            controller.updateSortType(VFSortType.mostLiked);
        }

        // The label is re-read from the controller rather than copied from option.label, so it
        // shows whatever sort updateSortType left in place.
        sortText.setText(viewModel.getSortLabel());
    }

    /**
     * Scales the icon to 1.1 when animate is true and back to 1.0 otherwise, over 500 ms; each
     * direction gets a VisibilityAnimatorListener built with this fragment and a different
     * integer. onViewCreated calls it with true.
     */
    public final void animateWritingIcon(boolean animate) {
        if (animate) {
            writingIcon.animate().scaleX(1.1f).scaleY(1.1f).setDuration(500L).setListener(new VisibilityAnimatorListener(this, 0));
        } else {
            writingIcon.animate().scaleX(1f).scaleY(1f).setDuration(500L).setListener(new VisibilityAnimatorListener(this, 1));
        }
    }

    /**
     * Fades the see-more button and its separator in or out over 250 ms. Clickability changes at
     * once, so a button being hidden stops taking taps as soon as the fade starts.
     */
    public final void setHasMore(boolean visible) {
        if (viewModel.isReady() && rootView != null) {
            seeMoreSeparator.animate().alpha(visible ? 1f : 0f).setDuration(250L);
            seeMoreHolder.animate().alpha(visible ? 1f : 0f).setDuration(250L);
            seeMoreHolder.setClickable(visible);
        }
    }

    /**
     * Shows either the skeleton container or the list, never both: true gives skeletons, false
     * gives the list.
     */
    public final void setLoading(boolean enabled) {
        if (viewModel.isReady() && rootView != null) {
            loadingContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
            commentsList.setVisibility(enabled ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Checks only rootView, not isReady, because emptyCommentsView and loadingContainer are found
     * in both branches of onViewCreated.
     */
    public final void showError() {
        if (rootView == null) return;

        emptyCommentsView.setVisibility(View.VISIBLE);
        loadingContainer.setVisibility(View.GONE);
    }

    /**
     * Has no ready or view check, so it may only be called after the ready branch of onViewCreated
     * has found seeMoreLoading. Visibility changes at once; with false the view is GONE before the
     * alpha fade runs.
     */
    public final void setLoadingMore(boolean visible) {
        seeMoreLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
        seeMoreLoading.animate().alpha(visible ? 1f : 0f).setDuration(250L);
    }

    /**
     * Hands each view, with the current theme and a VFCustomViewType key, to the custom view
     * provider stored as analyticsTracker; with no provider nothing is changed. rootView must be
     * set, since several views are looked up from it here.
     */
    public final void applyViewStyles() {
        if (viewModel.analyticsTracker != null) {
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewBackgroundView, rootView.findViewById(R.id.preview_comments_holder));
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewPrivacyText, privacyText);

            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewPoweredBy, poweredByText);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewAllComments, allCommentsView);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewCommentPrompt, writeHolderCard);

            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewSortImage, sortIcon);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewUserImage, userImage);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewUserAvatar, userAvatar);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewUserPromptText, userPromptText);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewLoginText, loginText);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewAuthOrText, orText);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewSignupText, signupText);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewSortText, sortText);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewTitleText, titleText);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewCounterText, countText);

            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewUserSomeoneWritingLabel, someoneWritingText);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewEmptyCommentsView, emptyCommentsView);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewSkeletonView, loadingContainer);

            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewNewCommentView, rootView.findViewById(R.id.preview_comments_write_holder));
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewFollowView, followView);

            // The notification view is passed under two keys and its text under a third, so the
            // provider may style the container and its label separately.
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewNewCommentsNotificationView, newCommentsNotification);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewNewCommentsView, newCommentsNotification);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewNewCommentsViewText, newCommentsNotification.text);

            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewHeaderView, rootView.findViewById(R.id.preview_comments_header));
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewNotificationBellView, bellButton);
            viewModel.analyticsTracker.applyCustomView(viewModel.themeState.source.theme, VFCustomViewType.previewSeeMoreCommentsButton, seeMoreHolder);
        }
    }

    /**
     * Zero hides the badge; 1 to 9 show the number; anything above 9 shows "+9". For example, 12
     * gives "+9" and 9 gives "9".
     */
    public final void updateBellIndicator(int i) {
        if (viewModel.isReady() && rootView != null) {
            bellIndicator.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            if (i > 9) {
                bellIndicatorText.setText("+9");
            } else {
                bellIndicatorText.setText(String.valueOf(i));
            }
        }
    }

    /**
     * Sends openProfilePressed with the user's uuid to the controller's action listener; with no
     * listener set it returns before building anything.
     */
    public final void onProfileClicked(UserResponse user) {
        if (viewModel.actionListener == null) return;

        ActionData actionData = new ActionData();
        // Fails on a malformed user id before the action is sent
        actionData.profileUuid = UUID.fromString(user.uuid);
        viewModel.actionListener.handleCommentAction(VFActionType.openProfilePressed, actionData);
    }

    /**
     * Builds a reply action for the comment's content uuid. A malformed uuid makes UUID.fromString
     * throw before anything is stored or sent.
     */
    public final void onReplyClicked(CommentResponse comment) {
        if (viewModel.actionListener == null) return;

        NewCommentAction newCommentAction = new NewCommentAction(VFNewCommentAction$VFNewCommentActionType.reply, UUID.fromString(comment.contentUuid));
        ActionData actionData = new ActionData();
        actionData.newCommentAction = newCommentAction;

        // For a signed-out user the action is also stored on the controller as the pending action
        // before it is sent; it is sent to the listener either way.
        if (!viewModel.userSession.isLoggedIn()) {
            viewModel.pendingActionData = actionData;
            viewModel.pendingActionType = VFActionType.writeNewCommentPressed;
        }

        viewModel.actionListener.handleCommentAction(VFActionType.writeNewCommentPressed, actionData);
    }

    /**
     * Handles three states: no bootstrap config or settings yet, signed in with a user, or signed
     * out. Only the first state shows the config spinner.
     */
    public final void updateUserState() {
        if (viewModel.isReady() && rootView != null) {
            if (viewModel.bootstrapResponse.bootstrapConfig != null && viewModel.bootstrapResponse.bootstrapConfig.settings != null) {
                configLoading.setVisibility(View.GONE);

                UserResponse user = viewModel.userSession.user;
                ratingsPrompt.c(user, viewModel.pendingReply);

                // Both tests are needed: a session reported as logged in with a null user falls to
                // the signed-out branch.
                if (viewModel.userSession.isLoggedIn() && user != null) { // Logged In

                    loginText.setVisibility(View.GONE);
                    signupText.setVisibility(View.GONE);
                    orText.setVisibility(View.GONE);
                    userPromptText.setVisibility(View.VISIBLE);

                    // The greeting is joined directly to the name, then "!": a translation "Hi "
                    // and the name "user1" give "Hi user1!", so any space has to come from the
                    // translation.
                    userPromptText.setText(DorvoLia.cacheStore.translate(StringKey.greeting) + user.name + "!");
                    // The write prompt is left untouched when settings exist and are expired; null
                    // settings count as not expired.
                    if (viewModel.settings == null || !viewModel.settings.isExpired()) {
                        writePromptText.setText(DorvoLia.cacheStore.translate(StringKey.postPrompt) + ", " + user.name);
                    }

                    // The settings button is shown only to staff users.
                    settingsButton.setVisibility(user.isStaff() ? View.VISIBLE : View.GONE);

                    // The large picture is loaded only while an activity is attached; Glide crops
                    // it to a circle into userImage.
                    if (user.picLarge != null && getActivity() != null) {
                        FragmentActivity activity = getActivity();
                        Intrinsics.checkNotNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                        ((RequestBuilder) com.bumptech.glide.Glide.with(activity).load(user.picLarge).circleCrop()).into(userImage);

                        // INVISIBLE rather than GONE keeps the avatar's layout space while the
                        // picture is shown.
                        userAvatar.setVisibility(View.INVISIBLE);
                        userImage.setVisibility(View.VISIBLE);
                        userImage.setOnClickListener(new CommentsClickListener(this, 0));
                    } else {
                        userImage.setVisibility(View.INVISIBLE);
                        userAvatar.setVisibility(View.VISIBLE);

                        if (getActivity() != null) {
                            // The avatar is bound at 25dp only while attached; its styling and
                            // click listener are applied either way.
                            userAvatar.bindUser(user, DisplayUtils.dpToPx(getActivity(), 25f));
                        }
                        userAvatar.applyStyle(viewModel.themeState);
                        userAvatar.setOnClickListener(new CommentsClickListener(this, 1));
                    }
                } else { // Logged Out

                    loginText.setVisibility(View.VISIBLE);
                    signupText.setVisibility(View.VISIBLE);
                    orText.setVisibility(View.VISIBLE);

                    // Signed out, the avatar, the picture, the greeting and the settings button
                    // are removed from the layout with GONE.
                    userAvatar.setVisibility(View.GONE);
                    userImage.setVisibility(View.GONE);
                    userPromptText.setVisibility(View.GONE);
                    settingsButton.setVisibility(View.GONE);

                    if (viewModel.settings == null || !viewModel.settings.isExpired()) {
                        writePromptText.setText(DorvoLia.cacheStore.translate(StringKey.postPrompt));
                    }
                }
            } else {
                // While config is missing, the auth texts are hidden; userAvatar, userImage and
                // settingsButton keep whatever visibility they had.
                configLoading.setVisibility(View.VISIBLE);
                loginText.setVisibility(View.GONE);
                signupText.setVisibility(View.GONE);
                orText.setVisibility(View.GONE);
                userPromptText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The write prompt of an open container (CommentsController.onContainerLoaded calls it once the
     * container is not closed), as updateUserState writes it: the prompt with the signed-in user's
     * name, or the plain prompt when signed out.
     */
    public final void updateWriteHint() {
        // Unlike updateUserState, this has no isReady, rootView or expiry check, so
        // writePromptText must already have been found by the ready branch of onViewCreated.
        UserResponse user = viewModel.userSession.user;
        if (viewModel.userSession.isLoggedIn() && user != null) {
            writePromptText.setText(DorvoLia.cacheStore.translate(StringKey.postPrompt) + ", " + user.name);
        } else {
            writePromptText.setText(DorvoLia.cacheStore.translate(StringKey.postPrompt));
        }
    }
}
