/*
 * Shows a dialog with the top comments disclaimer text, themed from a ThemeState held in a
 * DisclaimerViewModel. onCreate gets that view model through DisclaimerViewModelFactory, which is
 * fed the dataSource field, so dataSource must be set before onCreate on first creation.
 * onViewCreated binds the views, posts a runnable on the content layout and wires the swipe and
 * background-click listeners. onStart fades the background in, and dismissAnimated fades it out
 * while moving the content down, both over 500 ms.
 */
package net.sydalor.android.disclaimer;

import android.app.Application;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dorvolia.src.model.local.VFTheme;
import com.dorvolia.src.services.translations.StringKey;
import com.dorvolia.src.view.VFTextView;

import mnn.Android.R;

import net.sydalor.android.bottompicker.AnimatorEndListener;
import net.sydalor.android.bottompicker.FragmentAnimatorListener;
import net.sydalor.android.bottompicker.SeeMoreClickListener;
import net.sydalor.android.bottompicker.SwipeTouchListener;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import net.sydalor.android.display.DisplayUtils;
import androidx.fragment.app.DialogFragment;
import kotlin.jvm.internal.Reflection;
import net.sydalor.android.viafoura3.DorvoLia;
import kotlin.reflect.KClass;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;
import androidx.lifecycle.ViewModelStore;

public class TopCommentsDisclaimerFragment extends DialogFragment {
    public RelativeLayout backgroundLayout;
    public RelativeLayout contentLayout;
    public VFTextView disclaimerText;
    public View disclaimerView;
    public ThemeState dataSource;
    public View rootView;
    public float touchDownX;
    public float touchDownY;
    public DisclaimerViewModel viewModel;

    /** Fades out the background and slides the content down. */
    public static void dismissAnimated(TopCommentsDisclaimerFragment this_) {
        this_.backgroundLayout.clearAnimation();
        this_.backgroundLayout.animate().alpha(0.0f).setDuration(500L).setListener(new AnimatorEndListener(2));
        this_.contentLayout.clearAnimation();
        // Translating by the content's own height moves it fully below its laid-out position; only
        // this listener is given the fragment.
        this_.contentLayout.animate().translationY(this_.contentLayout.getHeight()).setDuration(500L).setListener(new FragmentAnimatorListener(this_, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE; setStyle has to run here, before the dialog is
        // created.
        setStyle(1, R.style.VFDialogTheme);
        Application application = (Application) DorvoLia.appContext.getApplicationContext();
        ThemeState dataSource = this.dataSource;
        DisclaimerViewModelFactory disclaimerViewModelFactory = new DisclaimerViewModelFactory(this);
        disclaimerViewModelFactory.application = application;
        disclaimerViewModelFactory.model = dataSource;
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        // The same default key ViewModelProvider builds for a class is used here. A view model
        // already kept in this fragment's store, for example across a configuration change, is
        // therefore returned instead of a new one from the factory.
        ViewModelProvider resolver = new ViewModelProvider(viewModelStore, disclaimerViewModelFactory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(DisclaimerViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Without a qualified name there is no key to build, so the class is rejected with the
        // same message ViewModelProvider uses.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (DisclaimerViewModel) resolver.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), modelClass);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The window gets no title, no dimming and a transparent background. Only the fragment's
        // own background view and rounded content stay visible.
        requireDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        requireDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        requireDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return layoutInflater.inflate(R.layout.fragment_top_comments_disclaimer, viewGroup, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // backgroundLayout is assigned in onViewCreated, which the fragment lifecycle runs before
        // onStart, so it is set by now.
        this.backgroundLayout.animate().alpha(1.0f).setDuration(500L);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        this.rootView = view;
        this.disclaimerText = (VFTextView) view.findViewById(R.id.top_comments_disclaimer_text);
        this.disclaimerText.setText(DorvoLia.cacheStore.translate(StringKey.topCommentsDisclaimer));
        // Reads the typeface from the view model rather than dataSource, so a theme restored from
        // saved state applies.
        this.disclaimerText.setTypeface(this.viewModel.disclaimerModel.fonts.secondaryTypeface);
        this.disclaimerView = this.rootView.findViewById(R.id.top_comments_disclaimer_view);
        this.contentLayout = (RelativeLayout) this.rootView.findViewById(R.id.top_comments_disclaimer_content);
        this.contentLayout.post(new ContentSlideInRunnable(this));
        this.contentLayout.setOnTouchListener(new SwipeTouchListener(this, 2));
        this.backgroundLayout = (RelativeLayout) this.rootView.findViewById(R.id.top_comments_disclaimer_background);
        this.backgroundLayout.setOnClickListener(new SeeMoreClickListener(this, 6));
        if (this.rootView == null) {
            return;
        }
        // The same theme picks both the panel colour and the text colour, keeping them matched.
        VFTheme theme = this.viewModel.disclaimerModel.source.theme;
        int backgroundColor = ColorPalette.getInstance().getBackgroundColor(theme);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(backgroundColor);
        // Shape 0 is GradientDrawable.RECTANGLE.
        gradientDrawable.setShape(0);
        // The radii array holds x and y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, in that order.
        float k = DisplayUtils.dpToPx(requireContext(), 20.0f);
        // Round only the top corners.
        gradientDrawable.setCornerRadii(new float[]{k, k, k, k, 0.0f, 0.0f, 0.0f, 0.0f});
        this.contentLayout.setBackground(gradientDrawable);
        this.disclaimerText.setTextColor(ColorPalette.getInstance().getText2Color(theme));
    }
}
