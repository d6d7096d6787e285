/*
 * Hosts the form for writing a new comment, review, edit or reply. The parent assigns the public
 * input fields; onCreate copies them into a view model factory and links the view model back to
 * this fragment. onViewCreated then finds the views, sets fonts and the post label, and shows the
 * rating or comment section by container type. It also wires the state observer, text watcher and
 * click listener, then loads the user avatar and applies the theme. bindArticle and bindReply fill
 * the header and hide the skeleton placeholders, and each re-checks whether posting should be
 * enabled.
 */
package net.sydalor.android.newcomment;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFNewCommentAction$VFNewCommentActionType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.view.VFButton;
import com.dorvolia.src.view.VFEditText;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFRatingBar;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFSkeletonView;
import com.dorvolia.src.view.VFTextView;
import com.dorvolia.src.view.VFUserAvatarView;

import mnn.Android.R;
import net.sydalor.android.ui5.ScrollViewFinder;
import net.sydalor.android.common.FragmentClickListener;
import net.sydalor.android.common.ViewModelFactory;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.CommentItem;
import net.sydalor.android.viafour.NewCommentAction;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;
import com.bumptech.glide.request.RequestOptions;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.bridge.UserSession;
import net.sydalor.android.user.UserResponse;
import net.sydalor.android.display.DisplayUtils;

/**
 * The public input fields must be assigned before onCreate runs, because that is the only place
 * they are copied into the factory; values assigned afterwards do not reach the view model through
 * it.
 */
public class NewCommentFragment extends ScrollViewFinder {

    //Inputs to the fragment from its parent
    public String title;
    public ArticleMetadata articleMetadata;
    public VFCommentsContainerType containerType;
    public ThemeState themeState;
    /**
     * Unlike the other inputs, this is handed to the view model directly in onCreate rather than
     * through the factory.
     */
    public Object ctaOverlay;

    /** View element references. */
    public View rootView;
    /**
     * Obtained in onCreate and dereferenced by onViewCreated and every helper, so none of them may
     * run before onCreate.
     */
    public NewCommentViewModel viewModel;
    public VFTextView descriptionView;
    public VFTextView articleDescView;
    public VFTextView articleTitleView;
    public VFImageView articleImageView;
    public VFSkeletonView articleSkeleton1;
    public VFSkeletonView articleSkeleton2;
    public VFSkeletonView articleSkeleton3;
    public VFUserAvatarView articleAvatarView;
    public VFSeparatorView articleSeparator;
    public VFRatingBar ratingBar;
    public VFImageView userImageView;
    public VFUserAvatarView userAvatarView;
    public VFEditText commentEditText;
    public VFEditText ratingEditText;
    public RelativeLayout commentHolder;
    public RelativeLayout bannedLayout;
    public RelativeLayout ratingHolder;
    public VFSeparatorView postSeparator;

    /** The button for posting a comment. */
    public VFButton postButton;

    public VFTextView remainingText;
    public VFTextView bannedTitleView;
    public VFTextView bannedMessageView;
    public RelativeLayout remainingHolder;
    /**
     * Its type picks the post button label in onViewCreated: create and reply share one label and
     * edit has another.
     */
    public NewCommentAction newCommentAction;

    // region Constructor
    public NewCommentFragment() { }
    // endregion

    // region fragment lifecycle
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The application comes from the shared DorvoLia context, not from this fragment's
        // activity, so onCreate does not depend on being attached yet.
        Application application = (Application) DorvoLia.appContext.getApplicationContext();
        // The factory is filled field by field before ViewModelProvider can ask it for an
        // instance.
        ViewModelFactory factory = new ViewModelFactory(this, 1);
        factory.application = application;
        factory.containerType = containerType;
        factory.newCommentAction = newCommentAction;
        factory.title = title;
        factory.articleMetadata = articleMetadata;
        factory.themeState = themeState;
        // ViewModelProvider returns an instance already held in this fragment's store if one
        // exists, in which case the factory and its fields are not used.
        viewModel = new ViewModelProvider(this, factory).get(NewCommentViewModel.class);
        // These links are set after get, so even a reused view model ends up pointing at this
        // fragment instance and its overlay.
        viewModel.hostFragment = this;
        viewModel.ctaOverlay = ctaOverlay;
        viewModel.appInteractionListener = this;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_new_comment, container, false);
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Grab a reference to the root view, as well as setting the default behaviour for when
        // the keyboard appears on the screen.
        rootView = view;
        // ADJUST_RESIZE shrinks the window when the keyboard opens, and STATE_VISIBLE opens the
        // keyboard on entry; together with the requestFocus calls below, typing can start at once.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Setup the header view
        descriptionView = (VFTextView) rootView.findViewById(R.id.new_comment_description);
        descriptionView.setTypeface(viewModel.themeState.fonts.secondaryTypeface);
        RelativeLayout articleHolder = (RelativeLayout) rootView.findViewById(R.id.new_comment_article);
        articleAvatarView = (VFUserAvatarView) rootView.findViewById(R.id.new_comment_article_avatar);
        articleDescView = (VFTextView) rootView.findViewById(R.id.new_comment_article_desc);
        articleDescView.setTypeface(viewModel.themeState.fonts.primaryTypeface);
        bannedTitleView = (VFTextView) rootView.findViewById(R.id.new_comment_banned_title);
        bannedTitleView.setTypeface(viewModel.themeState.fonts.secondaryTypeface);
        bannedMessageView = (VFTextView) rootView.findViewById(R.id.new_comment_banned_message);
        bannedMessageView.setTypeface(viewModel.themeState.fonts.secondaryTypeface);
        bannedLayout = (RelativeLayout) rootView.findViewById(R.id.new_comment_banned);
        VFImageView bannedIcon = (VFImageView) rootView.findViewById(R.id.new_comment_banned_icon);
        articleImageView = (VFImageView) rootView.findViewById(R.id.new_comment_article_image);
        articleTitleView = (VFTextView) rootView.findViewById(R.id.new_comment_article_title);
        articleTitleView.setTypeface(viewModel.themeState.fonts.primaryTypeface);
        articleSkeleton1 = (VFSkeletonView) rootView.findViewById(R.id.new_comment_article_skeleton_1);
        articleSkeleton1.setShape(1);
        articleSkeleton2 = (VFSkeletonView) rootView.findViewById(R.id.new_comment_article_skeleton_2);
        articleSkeleton3 = (VFSkeletonView) rootView.findViewById(R.id.new_comment_article_skeleton_3);
        articleSeparator = (VFSeparatorView) rootView.findViewById(R.id.new_comment_article_separator);
        postButton = (VFButton) rootView.findViewById(R.id.new_comment_post_holder);
        // Posting starts disabled; it is re-evaluated from the input text by bindArticle and
        // bindReply. This call must come after postButton is found.
        setPostEnabled(false);
        postButton.setTextColor(Color.WHITE);

        // Any action type other than the three checked keeps whatever text the layout gives the
        // button.
        VFNewCommentAction$VFNewCommentActionType actionType = viewModel.newCommentAction.type;
        if (actionType == VFNewCommentAction$VFNewCommentActionType.create) {
            postButton.setText(DorvoLia.cacheStore.translate(StringKey.postAction));
        } else if (actionType == VFNewCommentAction$VFNewCommentActionType.edit) {
            postButton.setText(DorvoLia.cacheStore.translate(StringKey.editAction));
        } else if (actionType == VFNewCommentAction$VFNewCommentActionType.reply) {
            postButton.setText(DorvoLia.cacheStore.translate(StringKey.postAction));
        }

        // Setup the rating UI elements
        ratingHolder = (RelativeLayout) rootView.findViewById(R.id.new_comment_rating_holder);
        // The rating section shows only for reviews and the comment section only for
        // conversations; any other container type hides both.
        ratingHolder.setVisibility(viewModel.containerType == VFCommentsContainerType.reviews ? View.VISIBLE : View.GONE);

        // Setup the conversation UI elements
        commentHolder = (RelativeLayout) rootView.findViewById(R.id.new_comment_comment_holder);
        commentHolder.setVisibility(viewModel.containerType == VFCommentsContainerType.conversations ? View.VISIBLE : View.GONE);
        remainingText = (VFTextView) rootView.findViewById(R.id.new_comment_remaining_text);
        remainingHolder = (RelativeLayout) rootView.findViewById(R.id.new_comment_remaining_holder);
        postSeparator = (VFSeparatorView) rootView.findViewById(R.id.new_comment_post_separator);
        ratingEditText = (VFEditText) rootView.findViewById(R.id.new_comment_rating_text);
        commentEditText = (VFEditText) rootView.findViewById(R.id.new_comment_text);

        // Observe changes on the UI state.
        viewModel.uiState.observe(getViewLifecycleOwner(),
                new NewCommentStateObserver(this));

        // Create a text watcher for the edit text fields.
        CommentTextWatcher watcher = new CommentTextWatcher(this, 0);

        // Set the hint for the comment input text.
        if (viewModel.containerType == VFCommentsContainerType.reviews) {
            ratingEditText.setHint(viewModel.getHint());
            ratingEditText.requestFocus();
            ratingEditText.addTextChangedListener(watcher);
        } else {
            commentEditText.setHint(viewModel.getHint());
            commentEditText.requestFocus();
            commentEditText.addTextChangedListener(watcher);
        }

        // Bind and update the contents of the user views
        ratingBar = (VFRatingBar) rootView.findViewById(R.id.new_comment_rating);
        ratingBar.setNumStars(5);

        // Configure the UI elements for the user.
        userImageView = (VFImageView) rootView.findViewById(R.id.new_comment_user_image);
        userAvatarView = (VFUserAvatarView) rootView.findViewById(R.id.new_comment_user_avatar);

        // Configure the listener for the comment post button.
        postButton.setOnClickListener(new FragmentClickListener(this, 1));

        // Load the user avatar and apply the theme.
        loadUserAvatar();
        applyTheme();
    }

    public final void bindArticle(ArticleMetadata article) {
        // Returns early if no view has been created yet, since every view field below would still
        // be null.
        if (rootView == null) {
            return;
        }

        // Re-checks whether posting is allowed from the current text, so the button reflects the
        // input once the header is bound.
        setPostEnabled(getInputText() != null && viewModel.isValidComment(getInputText()));

        descriptionView.setText(DorvoLia.cacheStore.translate(StringKey.commentingOn));

        RequestOptions options = new RequestOptions();
        // The image is center-cropped first, then its corners are rounded with a 16 px radius.
        RequestOptions transformOptions = options.transform(new CenterCrop(), new RoundedCorners(16));

        // The image load is skipped when no activity is attached, since Glide is started from the
        // activity.
        if (getActivity() != null) {
            // Uses imageUrl, falling back to fallbackImageUrl; if both are null the image is
            // cleared, so a picture from an earlier bind does not stay on screen.
            Object imageUrl = article.imageUrl;
            if (imageUrl == null) {
                imageUrl = article.fallbackImageUrl;
            }
            if (imageUrl != null) {
                Glide
                    .with(getActivity())
                    .load(imageUrl)
                    .apply(transformOptions)
                    .into(articleImageView);
            } else {
                articleImageView.setImageDrawable(null);
            }
        }

        articleTitleView.setText(article.title);
        articleDescView.setText(article.description);
        // The skeleton placeholders are hidden once the real title and description are in place.
        articleSkeleton1.setVisibility(View.GONE);
        articleSkeleton2.setVisibility(View.GONE);
        articleSkeleton3.setVisibility(View.GONE);
    }

    public final void bindReply(CommentItem item) {
        if (rootView == null) {
            return;
        }

        setPostEnabled(getInputText() != null && viewModel.isValidComment(getInputText()));

        CommentResponse comment = item.comment;
        UserResponse user = item.user;

        descriptionView.setText(DorvoLia.cacheStore.translate(StringKey.replyingTo));
        // The replied-to comment text is shown wrapped in double quotes, for example "Nice"
        // becomes "\"Nice\"".
        articleDescView.setText("\"" + comment.content + "\"");
        articleTitleView.setText(user.name);

        // With a profile picture, it is loaded circle-cropped into the image view. Without one,
        // the avatar view is bound at 30 dp, but only when an activity exists to convert dp to
        // pixels; the avatar view is made visible either way.
        if (user.picLarge != null && getActivity() != null) {
            articleAvatarView.setVisibility(View.GONE);
            articleImageView.setVisibility(View.VISIBLE);

            Glide
                .with(getActivity())
                .load(user.picLarge)
                .circleCrop()
                .into(articleImageView);
        } else {
            articleImageView.setVisibility(View.GONE);
            if (getActivity() != null) {
                articleAvatarView.bindUser(user, DisplayUtils.dpToPx(getActivity(), 30.0f));
            }
            articleAvatarView.setVisibility(View.VISIBLE);
        }

        // As in bindArticle, the placeholders are hidden once the header shows real content.
        articleSkeleton1.setVisibility(View.GONE);
        articleSkeleton2.setVisibility(View.GONE);
        articleSkeleton3.setVisibility(View.GONE);
    }
    // endregion

    // region helper functions

    /**
     * Grab the text from either the rating or comment edit text.
     */
    public final String getInputText() {
        // containerType must not be null here, because switching on a null enum throws a
        // NullPointerException.
        switch (viewModel.containerType) {
            case reviews:
                // Reviews read the rating field; conversations and any other type fall through to
                // the comment field.
                return ratingEditText.getText().toString();

            case conversations:
            default:
                return commentEditText.getText().toString();
        }
    }

    public final void setPostEnabled(boolean enabled) {
        // setEnabled is called only when the state actually changes, so repeated checks with the
        // same result leave the button untouched.
        if (postButton.isEnabled() != enabled) {
            postButton.setEnabled(enabled);
        }
    }

    public final void applyTheme() {
        if (rootView == null) {
            return;
        }

        // The theme may be null; the colour choices below treat null like any non-dark theme.
        VFTheme theme = viewModel.themeState.source.theme;
        rootView.findViewById(R.id.new_comment_holder).setBackgroundColor(viewModel.themeState.source.backgroundColor);
        descriptionView.setTextColor(ColorPalette.getInstance().getText2Color(theme));
        articleDescView.setTextColor(ColorPalette.getInstance().getText2Color(theme));
        articleTitleView.setTextColor(ColorPalette.getInstance().getText1Color(theme));

        // Input text uses the dark palette entry only for the dark theme.
        commentEditText.setHintTextColor(ColorPalette.getInstance().getText2Color(theme));
        ColorPalette commentPalette = ColorPalette.getInstance();
        int commentTextColor;
        // Only the dark theme selects the dark text colour. Null and every other theme value use
        // the regular colour; for example, a light theme gets newCommentTextColor.
        if (theme == null) {
            commentTextColor = commentPalette.newCommentTextColor;
        } else {
            switch (theme) {
                case dark:
                    commentTextColor = commentPalette.newCommentTextDarkColor;
                    break;
                default:
                    commentTextColor = commentPalette.newCommentTextColor;
                    break;
            }
        }
        commentEditText.setTextColor(commentTextColor);

        // The rating field gets the same hint and text colour rules as the comment field.
        ratingEditText.setHintTextColor(ColorPalette.getInstance().getText2Color(theme));
        ColorPalette ratingPalette = ColorPalette.getInstance();
        int ratingTextColor;
        if (theme == null) {
            ratingTextColor = ratingPalette.newCommentTextColor;
        } else {
            switch (theme) {
                case dark:
                    ratingTextColor = ratingPalette.newCommentTextDarkColor;
                    break;
                default:
                    ratingTextColor = ratingPalette.newCommentTextColor;
                    break;
            }
        }
        ratingEditText.setTextColor(ratingTextColor);

        bannedMessageView.setTextColor(ColorPalette.getInstance().getText1Color(theme));
        bannedTitleView.setTextColor(ColorPalette.getInstance().getText1Color(theme));

        GradientDrawable background = new GradientDrawable();
        // The border is 1 dp converted to pixels and truncated to an int; for example, a density
        // of 2.625 gives 2.625, which becomes 2 px.
        int borderWidth = (int) DisplayUtils.dpToPx(getContext(), 1.0f);

        ColorPalette borderPalette = ColorPalette.getInstance();
        // The same theme source is read again. Dark selects the dark border colour, while null and
        // any other theme use border2Color.
        VFTheme borderTheme = viewModel.themeState.source.theme;
        int borderColor;
        if (borderTheme == null) {
            borderColor = borderPalette.border2Color;
        } else {
            switch (borderTheme) {
                case dark:
                    borderColor = borderPalette.border2DarkColor;
                    break;
                default:
                    borderColor = borderPalette.border2Color;
                    break;
            }
        }

        background.setStroke(borderWidth, borderColor);
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(DisplayUtils.dpToPx(getContext(), 4.0f));

        // Only the rating field gets this bordered, rounded background; the comment field is
        // styled through its own applyTheme call below.
        ratingEditText.setBackgroundDrawable(background);

        // The avatars, separators, skeletons, comment field and post button style themselves from
        // the shared theme state.
        articleAvatarView.applyStyle(viewModel.themeState);
        userAvatarView.applyStyle(viewModel.themeState);
        articleSeparator.applyStyle(viewModel.themeState);
        postSeparator.applyStyle(viewModel.themeState);

        articleSkeleton1.bind(viewModel.themeState);
        articleSkeleton2.bind(viewModel.themeState);
        articleSkeleton3.bind(viewModel.themeState);
        commentEditText.applyTheme(viewModel.themeState);
        postButton.applyTheme(viewModel.themeState);
    }

    public final void loadUserAvatar() {
        // Requires both an attached activity for Glide and an existing view; otherwise nothing is
        // loaded.
        if (getActivity() == null || rootView == null) {
            return;
        }

        UserSession userSession = viewModel.userSession;
        UserResponse user = userSession.user;

        // A logged-in user with a picture gets it circle-cropped in the image view. A logged-in
        // user without one gets the avatar view bound at 25 dp.
        if (userSession.isLoggedIn() && user != null) {
            if (user.picLarge != null && getActivity() != null) {
                Glide
                    .with(getActivity())
                    .load(user.picLarge)
                    .circleCrop()
                    .into(userImageView);

                userImageView.setVisibility(View.VISIBLE);
                userAvatarView.setVisibility(View.GONE);
            } else {
                userImageView.setVisibility(View.GONE);
                userAvatarView.setVisibility(View.VISIBLE);
                if (getActivity() != null) {
                    userAvatarView.bindUser(user, DisplayUtils.dpToPx(getActivity(), 25.0f));
                }
            }
        } else {
            // When no user is logged in, the image view is shown and given a null model, which
            // Glide treats as an empty request: it cancels any earlier load into the image view
            // and shows its fallback drawable, which is none here, so the view is left empty.
            userAvatarView.setVisibility(View.GONE);
            userImageView.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                Glide
                    .with(getActivity())
                    .asDrawable()
                    .load((Object) null)
                    .circleCrop()
                    .into(userImageView);
            }
        }
    }
    // endregion
}
