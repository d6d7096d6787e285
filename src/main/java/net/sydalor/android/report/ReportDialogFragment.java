/*
 * Runs a report flow inside a dialog whose content panel switches between four stages: 4 is the
 * intro text with links, 3 the reason list, 2 the chosen-reason confirmation and 1 the thank-you
 * message. Callers assign the id and theme fields before the fragment is created, and onCreate
 * passes them through a factory into a ReportViewModel that keeps a back-reference to this
 * fragment. onViewCreated looks up the views and wires ReportClickListener and LinkClickableSpan
 * instances that call back into this fragment. It then styles the views and opens stage 4 through
 * setPanel, which updates the stage together with panel visibility.
 */
package net.sydalor.android.report;

import android.app.Application;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolia.src.model.local.VFCustomViewType;
import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.view.VFButton;
import com.dorvolia.src.view.VFImageView;
import com.dorvolia.src.view.VFSeparatorView;
import com.dorvolia.src.view.VFTextView;

import java.util.UUID;

import mnn.Android.R;

import net.sydalor.android.bottompicker.AnimationEndListener;
import net.sydalor.android.bottompicker.DragTouchListener;
import net.sydalor.android.bottompicker.SlideOutListener;
import androidx.lifecycle.ViewModelProvider;
import net.sydalor.android.viafour.CustomViewCallback;
import androidx.fragment.app.DialogFragment;
import net.sydalor.android.display.DisplayUtils;
import kotlin.jvm.internal.Reflection;
import net.sydalor.android.localization.LocalizedStrings;
import kotlin.reflect.KClass;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.span.FontSpan;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;

public class ReportDialogFragment extends DialogFragment {
    public VFButton chosenButton;
    public VFTextView chosenCancel;
    public VFTextView chosenDescription;
    public RelativeLayout chosenLayout;
    public VFTextView chosenTitle;
    public RelativeLayout contentView;
    public UUID contentId;
    public UUID authorId;
    public VFImageView headerLeft;
    public VFImageView headerRight;
    public RecyclerView reasonList;
    public RelativeLayout reasonLayout;
    public VFTextView reasonTitle;
    /**
     * This is an optional hook for per-view customization; while it is null, applyThemeToViews
     * does nothing.
     */
    public CustomViewCallback themeApplier;
    public VFSeparatorView separator;
    public VFButton startButton;
    public VFTextView startDescription;
    public RelativeLayout startLayout;
    public float dragStartY;
    public float dragOffsetY;
    /**
     * Holds the current panel: 4 intro, 3 reason list, 2 chosen reason, 1 thanks. The back-button
     * listener reads it to decide where to go.
     */
    public int stage;
    public VFButton thanksButton;
    public VFTextView thanksDescription;
    public RelativeLayout thanksLayout;
    public RelativeLayout backgroundView;
    public ThemeState themeConfig;
    public View rootView;
    public ReportViewModel viewModel;
    /**
     * onCreate copies sessionId, authorId and contentId into the view model factory, so they must
     * be set before the fragment is created. sessionId goes to the factory's sectionId and
     * authorId to its commentId.
     */
    public UUID sessionId;

    /**
     * Fades the dimming background to transparent and slides the content panel down by its own
     * height, both over 500 ms. The listener attached to each animation runs when that animation
     * ends.
     */
    public static void dismissAnimated(ReportDialogFragment instance) {
        instance.backgroundView.clearAnimation();
        instance.backgroundView.animate().alpha(0f).setDuration(500).setListener(new AnimationEndListener(1));
        instance.contentView.clearAnimation();
        instance.contentView.animate().translationY(instance.contentView.getHeight()).setDuration(500).setListener(new SlideOutListener(instance, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, applied together with the library's dialog
        // theme.
        setStyle(1, R.style.VFDialogTheme);
        Application app = (Application) DorvoLia.appContext.getApplicationContext();
        ReportOptionsFactory factory = new ReportOptionsFactory(this);
        factory.context = app;
        factory.sectionId = sessionId;
        factory.commentId = authorId;
        factory.contentId = contentId;
        factory.settings = themeConfig;
        // Fetching through the fragment's ViewModelStore returns the same instance for as long as
        // that store lives, so the factory is used only when no model exists yet.
        ViewModelProvider provider = new ViewModelProvider(getViewModelStore(), factory, getDefaultViewModelCreationExtras());
        KClass kClass = Reflection.getOrCreateKotlinClass(ReportViewModel.class);
        String qualifiedName = kClass.getQualifiedName();
        if (qualifiedName != null) {
            // The key repeats ViewModelProvider's default key for the class, so this lookup shares
            // its instance with a plain get of ReportViewModel. The back-reference is set again on
            // every onCreate, so the model always points at the current fragment.
            ReportViewModel model = (ReportViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, kClass);
            model.fragment = this;
            viewModel = model;
            return;
        }
        // This is reached only when the class has no qualified name, which the key needs.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }

    @Override
    public final View onCreateView(LayoutInflater i, ViewGroup g, Bundle s) {
        // With no title, no system dim and a transparent window background, dimming is left to
        // backgroundView, whose alpha onResume and dismissAnimated animate.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return i.inflate(R.layout.fragment_report_comment, g, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fades the background in each time the fragment resumes. backgroundView is assigned in
        // onViewCreated, which runs before onResume.
        backgroundView.animate().alpha(1f).setDuration(500);
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        rootView = view;

        contentView = rootView.findViewById(R.id.report_content);
        contentView.setOnTouchListener(new DragTouchListener(this, 1));

        startLayout = rootView.findViewById(R.id.report_content_start);
        startDescription = rootView.findViewById(R.id.report_content_start_text);
        // LinkMovementMethod lets the ClickableSpan links added below receive taps.
        startDescription.setMovementMethod(LinkMovementMethod.getInstance());

        LocalizedStrings translations = DorvoLia.cacheStore;
        // Layout of the text: title1, a blank line, the four title2 pieces and title3 joined by
        // single spaces, a blank line, then title4. Every span offset below is computed from these
        // lengths, so this layout and those sums must change together.
        String formattedText = translations.translate(StringKey.startReportTitle1) + "\n\n"
                + translations.translate(StringKey.startReportTitle2First) + " " +
                translations.translate(StringKey.startReportTitle2Second) + " " +
                translations.translate(StringKey.startReportTitle2Third) + " " +
                translations.translate(StringKey.startReportTitle2Fourth) + " " +
                translations.translate(StringKey.startReportTitle3) + "\n\n" +
                translations.translate(StringKey.startReportTitle4);

        SpannableStringBuilder spannableString = new SpannableStringBuilder(formattedText);
        final Typeface typeface = viewModel.themeBundle.fonts.secondaryTypeface;
        // The span starts at the end of title1 and ends after title2Fourth, counting the five
        // separator characters before title2Fourth: two newlines and three spaces. If title1
        // through title2Fourth have lengths 10, 4, 6, 3 and 8, the span covers offsets 10 to 36.
        spannableString.setSpan(new FontSpan(typeface, 0), translations.translate(StringKey.startReportTitle1).length(),
                translations.translate(StringKey.startReportTitle1).length() + translations.translate(StringKey.startReportTitle2First).length() +
                        translations.translate(StringKey.startReportTitle2Second).length() + translations.translate(StringKey.startReportTitle2Third).length() +
                        translations.translate(StringKey.startReportTitle2Fourth).length() + 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE); // hard coded

        // Each link is added only when its bootstrap flag is present and equals 1. Otherwise that
        // stretch keeps just the font span.
        if (viewModel.prefs.bootstrapConfig.settings != null) {
            if (viewModel.prefs.bootstrapConfig.settings.reportingReasonsTermsServiceEnabled != null && viewModel.prefs.bootstrapConfig.settings.reportingReasonsTermsServiceEnabled == 1) {
                LinkClickableSpan clickableSpan = new LinkClickableSpan(this, 0);
                // This range covers exactly title2Fourth. With the same lengths 10, 4, 6 and 3, it
                // starts at 10+4+6+3+5 = 28 and ends at 36.
                int startLink = translations.translate(StringKey.startReportTitle1).length() + translations.translate(StringKey.startReportTitle2First).length() +
                        translations.translate(StringKey.startReportTitle2Second).length() + translations.translate(StringKey.startReportTitle2Third).length() + 5;
                int endLink = translations.translate(StringKey.startReportTitle1).length() + translations.translate(StringKey.startReportTitle2First).length() +
                        translations.translate(StringKey.startReportTitle2Second).length() + translations.translate(StringKey.startReportTitle2Third).length() +
                        translations.translate(StringKey.startReportTitle2Fourth).length() + 5; // hard coded
                spannableString.setSpan(new UnderlineSpan(), startLink, endLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(clickableSpan, startLink, endLink, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        if (viewModel.prefs.bootstrapConfig.settings != null) {
            if (viewModel.prefs.bootstrapConfig.settings.reportingReasonsCommunityGuidelinesEnabled != null && viewModel.prefs.bootstrapConfig.settings.reportingReasonsCommunityGuidelinesEnabled == 1) {
                LinkClickableSpan clickableSpan2 = new LinkClickableSpan(this, 1);
                int startLink2 = translations.translate(StringKey.startReportTitle1).length() + translations.translate(StringKey.startReportTitle2First).length() - 1;
                // The end falls just after title2Second: the +3 counts the two newlines and the
                // single space that come before it. With lengths 10, 4 and 6, title2Second starts
                // at 17 and the end is 23.
                int endLink2 = translations.translate(StringKey.startReportTitle1).length() + translations.translate(StringKey.startReportTitle2First).length() +
                        translations.translate(StringKey.startReportTitle2Second).length() + 3; // hard coded
                spannableString.setSpan(new UnderlineSpan(), startLink2, endLink2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(clickableSpan2, startLink2, endLink2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }


        startDescription.setText(spannableString);
        // The primary typeface applies to the whole text, and the FontSpan above overrides it for
        // its marked range.
        startDescription.setTypeface(viewModel.themeBundle.fonts.primaryTypeface);

        startButton = rootView.findViewById(R.id.report_content_start_button);
        startButton.setText(translations.translate(StringKey.startReportAction));
        startButton.setTextColor(Color.WHITE);
        startButton.backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tag 4 moves from the intro to the reason list.
        startButton.setOnClickListener(new ReportClickListener(this, 4));

        separator = rootView.findViewById(R.id.report_header_separator);

        headerLeft = rootView.findViewById(R.id.report_header_left);
        // Tag 1 steps back one panel according to the current stage.
        headerLeft.setOnClickListener(new ReportClickListener(this, 1));

        headerRight = rootView.findViewById(R.id.report_header_right);
        // Tags 2, 3, 6 and 0 all dismiss the dialog with the animation in dismissAnimated.
        headerRight.setOnClickListener(new ReportClickListener(this, 2));

        reasonLayout = rootView.findViewById(R.id.report_content_list);
        reasonTitle = rootView.findViewById(R.id.report_content_list_title);
        reasonTitle.setText(translations.translate(StringKey.reportReasonTitle));
        reasonTitle.setTypeface(viewModel.themeBundle.fonts.secondaryTypeface);

        reasonList = rootView.findViewById(R.id.report_content_list_list);
        // Orientation 1 is vertical, and items are not laid out in reverse.
        reasonList.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(getContext(), 1, false));
        requireContext();
        // The adapter gets the view model's reason list, this fragment, the theme bundle and the
        // customization hook through its fields before it is attached.
        ReportReasonsAdapter reasonsAdapter = new ReportReasonsAdapter(6);
        reasonsAdapter.i = viewModel.reasons;
        reasonsAdapter.h = this;
        reasonsAdapter.f_2 = viewModel.themeBundle;
        reasonsAdapter.g_2 = this.themeApplier;
        reasonList.setAdapter(reasonsAdapter);

        chosenLayout = rootView.findViewById(R.id.report_content_chosen);
        chosenTitle = rootView.findViewById(R.id.report_content_chosen_title);
        chosenTitle.setTypeface(viewModel.themeBundle.fonts.secondaryTypeface);
        chosenDescription = rootView.findViewById(R.id.report_content_chosen_desc);
        chosenDescription.setTypeface(viewModel.themeBundle.fonts.primaryTypeface);

        chosenButton = rootView.findViewById(R.id.report_content_chosen_button);
        chosenButton.setText(translations.translate(StringKey.reportSubmit));
        chosenButton.setTextColor(Color.WHITE);
        chosenButton.backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tag 5 submits the selected reason and then shows the thank-you panel.
        chosenButton.setOnClickListener(new ReportClickListener(this, 5));

        chosenCancel = rootView.findViewById(R.id.report_content_chosen_cancel);
        chosenCancel.setTypeface(viewModel.themeBundle.fonts.primaryTypeface);
        chosenCancel.setText(translations.translate(StringKey.reportCancel));
        chosenCancel.setOnClickListener(new ReportClickListener(this, 6));

        thanksLayout = rootView.findViewById(R.id.report_content_thanks);
        thanksDescription = rootView.findViewById(R.id.report_content_thanks_desc);
        thanksDescription.setTypeface(viewModel.themeBundle.fonts.primaryTypeface);
        thanksDescription.setText(translations.translate(StringKey.reportThanks));
        thanksButton = rootView.findViewById(R.id.report_content_thanks_button);
        thanksButton.setText(translations.translate(StringKey.reportClose));
        thanksButton.setTextColor(Color.WHITE);
        thanksButton.backgroundView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        thanksButton.setOnClickListener(new ReportClickListener(this, 0));

        // backgroundView is looked up after the other views; onResume and dismissAnimated both
        // depend on it.
        backgroundView = rootView.findViewById(R.id.report_background);
        backgroundView.setOnClickListener(new ReportClickListener(this, 3));

        if (rootView != null) {
            VFTheme theme = viewModel.themeBundle.source.theme;
            int bgColor = ColorPalette.getInstance().getBackgroundColor(theme);
            final GradientDrawable gd = new GradientDrawable();
            gd.setColor(bgColor);
            gd.setShape(GradientDrawable.RECTANGLE);
            final float radius = DisplayUtils.dpToPx(getContext(), 20f);
            // GradientDrawable takes four x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left. That rounds only the top two corners, by 20 dp converted
            // to pixels.
            final float[] cornerRadii = new float[]{radius, radius, radius, radius, 0f, 0f, 0f, 0f};
            gd.setCornerRadii(cornerRadii);
            contentView.setBackground(gd);

            separator.applyStyle(viewModel.themeBundle);

            // Text, link text and header icon tints all use the theme's text1 color. SRC_IN
            // replaces the icons' own colors with it while keeping their shape.
            startDescription.setLinkTextColor(ColorPalette.getInstance().getText1Color(viewModel.themeBundle.source.theme));
            startDescription.setTextColor(ColorPalette.getInstance().getText1Color(viewModel.themeBundle.source.theme));
            reasonTitle.setTextColor(ColorPalette.getInstance().getText1Color(viewModel.themeBundle.source.theme));
            chosenDescription.setTextColor(ColorPalette.getInstance().getText1Color(viewModel.themeBundle.source.theme));
            chosenTitle.setTextColor(ColorPalette.getInstance().getText1Color(viewModel.themeBundle.source.theme));
            chosenCancel.setTextColor(ColorPalette.getInstance().getText1Color(viewModel.themeBundle.source.theme));
            thanksDescription.setTextColor(ColorPalette.getInstance().getText1Color(viewModel.themeBundle.source.theme));
            headerLeft.setColorFilter(ColorPalette.getInstance().getText1Color(viewModel.themeBundle.source.theme), PorterDuff.Mode.SRC_IN);
            headerRight.setColorFilter(ColorPalette.getInstance().getText1Color(viewModel.themeBundle.source.theme), PorterDuff.Mode.SRC_IN);

            chosenButton.applyTheme(viewModel.themeBundle);
            startButton.applyTheme(viewModel.themeBundle);
            thanksButton.applyTheme(viewModel.themeBundle);
        }

        // Customizations run after the default styling so they can override it. setPanel(4) comes
        // last because it touches every panel layout looked up above.
        applyThemeToViews();
        setPanel(4);
    }

    /**
     * Relies on themeApplier being non-null, which applyThemeToViews checks before calling; a null
     * view is skipped.
     */
    public final void applyViewStyle(VFTheme theme, VFCustomViewType type, View targetView) {
        if (targetView == null) return;
        themeApplier.customizeView(theme, type, targetView);
    }

    public final void applyThemeToViews() {
        // Without the hook, the model or an inflated view there is nothing to customize, so the
        // call returns and is harmless if made too early.
        if (themeApplier == null || viewModel == null || rootView == null) return;

        VFTheme theme = viewModel.themeBundle.source.theme;

        applyViewStyle(theme, VFCustomViewType.reportBackgroundView, backgroundView);
        applyViewStyle(theme, VFCustomViewType.reportStartDescriptionLabel, startDescription);
        applyViewStyle(theme, VFCustomViewType.reportStartButton, startButton);
        applyViewStyle(theme, VFCustomViewType.reportPickReasonLabel, reasonTitle);
        applyViewStyle(theme, VFCustomViewType.reportChosenTitleLabel, chosenTitle);
        applyViewStyle(theme, VFCustomViewType.reportChosenDescriptionLabel, chosenDescription);
        applyViewStyle(theme, VFCustomViewType.reportChosenCancelLabel, chosenCancel);
        applyViewStyle(theme, VFCustomViewType.reportThanksLabel, thanksDescription);
        applyViewStyle(theme, VFCustomViewType.reportThanksButton, thanksButton);
    }

    public final void setPanel(int level) {
        this.stage = level;
        // The back arrow is hidden on the intro and thank-you panels, where there is no earlier
        // step to return to.
        headerLeft.setVisibility(stage == 4 || level == 1 ? View.INVISIBLE : View.VISIBLE); // hard coded
        // Exactly one panel layout is visible for each stage from 1 to 4, and any other value
        // hides all four.
        startLayout.setVisibility(stage == 4 ? View.VISIBLE : View.INVISIBLE); // hard coded
        reasonLayout.setVisibility(stage == 3 ? View.VISIBLE : View.INVISIBLE); // hard coded
        chosenLayout.setVisibility(stage == 2 ? View.VISIBLE : View.INVISIBLE); // hard coded
        thanksLayout.setVisibility(stage == 1 ? View.VISIBLE : View.INVISIBLE); // hard coded
        // The runnable is posted to reasonLayout, so it runs on the UI thread after the current
        // work, once the visibility changes above are in place.
        reasonLayout.post(new PanelLayoutRunnable(this));
    }
}
