/*
 * Shows a list of SortOption rows as a bottom sheet: a panel with rounded top corners over a
 * full-screen scrim that fades in and out. The caller sets the public input fields before the
 * fragment is created. onCreate passes them to a PickerViewModelFactory and gets a
 * PickerViewModel. onViewCreated then builds the title, list and backgrounds from that view model,
 * not from the fields. A tap on an option reaches bind(). bind runs the option's action or moves
 * the selection to it, refreshes the list, and reports single-type pickers to the listener. Every
 * path ends in animateDismiss.
 */
package net.sydalor.android.bottompicker;

import android.app.Application;
import android.app.Dialog;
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
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lansano.otpublishers.headless.UI.adapter.BottomPickerAdapter;
import com.dorvolia.src.fragments.bottompicker.BottomPickerViewModel$BottomPickerType;
import com.dorvolia.src.model.local.VFCustomViewType;

import java.util.ArrayList;
import java.util.List;

import net.sydalor.android.hm0.ViewBinder;
import androidx.lifecycle.ViewModelProvider;
import net.sydalor.android.callbacks.MultiCallback;
import net.sydalor.android.customization.CustomViewListener;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelStore;
import net.sydalor.android.viafour.ColorPalette;
import net.sydalor.android.viafour.SortOption;
import net.sydalor.android.viafour.ThemeColors;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.viafour.TypefaceSet;
import kotlin.reflect.KClass;
import net.sydalor.android.viafoura3.DorvoLia;
import net.sydalor.android.display.DisplayUtils;
import net.sydalor.android.viewcompat.ViewElevationHelper;

public class BottomPickerDialog extends DialogFragment implements ViewBinder {

    public RelativeLayout backgroundLayout;
    public RelativeLayout contentLayout;
    public RecyclerView recyclerView;
    public TextView titleView;

    /**
     * Set in onCreate. It is the single source for the list, type, title and settings used by
     * onViewCreated and bind, so after recreation the restored values win over the fields below.
     */
    public PickerViewModel viewModel;

    public View rootView;
    /**
     * Milliseconds used for the scrim fade-in, the scrim fade-out and the panel slide, so the exit
     * fade and slide finish together.
     */
    public final int animDuration = 300;
    public float dragStartX, dragStartY;

    /**
     * These inputs must be set before the fragment's onCreate, which copies all but
     * customViewListener into the factory. Changes made after the view model exists are not seen.
     */
    public ViewBinder listener;
    public String title;
    public BottomPickerViewModel$BottomPickerType pickerType;
    public ThemeState settings;
    public ArrayList<SortOption> options = new ArrayList<>();

    public CustomViewListener customViewListener;

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Application application = (Application) DorvoLia.appContext.getApplicationContext();
        // Kind 0 selects the PickerViewModel branch of the factory; any other kind would build a
        // comments view model instead.
        PickerViewModelFactory pickerViewModelFactory = new PickerViewModelFactory(this, 0);
        pickerViewModelFactory.application = application;
        pickerViewModelFactory.settings = settings;
        pickerViewModelFactory.title = title;
        pickerViewModelFactory.typeExtra = pickerType;
        pickerViewModelFactory.listExtra = options;
        pickerViewModelFactory.objectExtra = listener;
        ViewModelStore viewModelStore = getViewModelStore();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, pickerViewModelFactory, creationExtras);
        KClass modelClass = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PickerViewModel.class);
        String className = modelClass.getQualifiedName();
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches the one ViewModelProvider uses for a plain class lookup. If the store
        // already holds a PickerViewModel, as after a rotation, it is returned and the factory is
        // not called again.
        PickerViewModel pickerViewModel = (PickerViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className), modelClass);
        // The custom view listener is neither passed to the factory nor put in saved state, so it
        // is reassigned on every onCreate, including for a reused view model.
        pickerViewModel.customViewListener = this.customViewListener;
        this.viewModel = pickerViewModel;
        // Style 1 is DialogFragment.STYLE_NO_TITLE.
        setStyle(1, mnn.Android.R.style.VFDialogTheme);
    }

    @Override public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Cleared dim and a transparent window background leave backgroundLayout to draw the scrim
        // and fade it in.
        Dialog dialog = requireDialog();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return layoutInflater.inflate(mnn.Android.R.layout.dialog_bottom_picker, viewGroup);
    }

    @Override public final void onStart() {
        super.onStart();
        // backgroundLayout is looked up in onViewCreated, which runs before onStart. The scrim
        // animates to full opacity over animDuration each time the dialog starts.
        backgroundLayout.animate().alpha(1).setDuration(animDuration);
    }

    @Override public final void onViewCreated(View view, Bundle bundle) {
        rootView = view;

        contentLayout = view.findViewById(mnn.Android.R.id.bottom_picker_content);
        // Once laid out, the content's y is where a drag is measured from (ContentTouchListener).
        contentLayout.post(() -> dragStartY = contentLayout.getY());

        ViewElevationHelper.setInsetsListener(rootView, new MultiCallback(this, 8));

        // Set rounded Bottom Picker background
        int bottomPickerBackgroundColor = ColorPalette.getInstance().getBackgroundColor(viewModel.settings.source.theme);
        GradientDrawable bottomPickerRoundedBackground = new GradientDrawable();
        bottomPickerRoundedBackground.setColor(bottomPickerBackgroundColor);
        bottomPickerRoundedBackground.setShape(GradientDrawable.RECTANGLE);
        float radius = DisplayUtils.dpToPx(getContext(), 20F);
        // The eight values are x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left. Only the two top corners are rounded, by 20 dp each, and the bottom edge
        // stays square against the screen.
        bottomPickerRoundedBackground.setCornerRadii(new float[] {radius, radius, radius, radius, 0F, 0F, 0F, 0F});
        contentLayout.setBackground(bottomPickerRoundedBackground);
        contentLayout.setOnTouchListener(new ContentTouchListener(this, 0));

        // Bind recycler view to VM
        recyclerView = view.findViewById(mnn.Android.R.id.bottom_picker_list);
        // The return value is unused; requireContext throws IllegalStateException if the fragment
        // is not attached, before any list setup happens.
        requireContext();
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        RecyclerView pickerRecycler = recyclerView;
        // The adapter receives the view model's own list object, not a copy. bind changes the
        // selected flags on these same objects, so notifyDataSetChanged shows the new state.
        List<SortOption> list = viewModel.options;
        BottomPickerViewModel$BottomPickerType type = viewModel.pickerType;
        ThemeState state = viewModel.settings;
        CustomViewListener provider = viewModel.customViewListener;
        BottomPickerAdapter adapter = new BottomPickerAdapter();
        adapter.pickerType = type;
        adapter.options = list;
        adapter.h = this;
        adapter.i = state;
        adapter.customViewListener = provider;
        pickerRecycler.setAdapter(adapter);

        // Bottom picker title. Reveal title if data exists
        titleView = view.findViewById(mnn.Android.R.id.bottom_picker_title);
        titleView.setText(viewModel.title);
        titleView.setTypeface(viewModel.settings.fonts.primaryTypeface);
        titleView.setTextColor(ColorPalette.getInstance().getText1Color(viewModel.settings.source.theme));
        titleView.setVisibility(viewModel.title != null ? View.VISIBLE : View.GONE);

        backgroundLayout = view.findViewById(mnn.Android.R.id.bottom_picker_background);
        backgroundLayout.setOnClickListener(new SeeMoreClickListener(this, 0));

        // This runs after the default text, font, color and background are applied, so the custom
        // listener's changes to the title and panel override them.
        if (viewModel.customViewListener != null) {
            viewModel.customViewListener.customizeView(viewModel.settings.source.theme, VFCustomViewType.bottomPickerTitleLabel, titleView);
            viewModel.customViewListener.customizeView(viewModel.settings.source.theme, VFCustomViewType.bottomPickerView, contentLayout);
        }
    }

    /** Called when an option of the picker is selected */
    @Override
    public final void bind(BottomPickerDialog bottomPickerDialog, SortOption sortOption) {
        PickerViewModel pickerViewModel = viewModel;
        SortOption clicked = sortOption;
        // An option with an action only runs that action. The selected flags stay as they were, so
        // a single-type picker then reports the earlier selection.
        if (clicked.action != null) {
            clicked.action.perform();
        }
        else {
            // This marks every option whose key equals the clicked one and clears the rest. For
            // example, keys A, B, C with B clicked gives false, true, false. Duplicate keys would
            // all be selected, and each option's key must be non-null for equals to be called.
            for (int i = 0; i < pickerViewModel.options.size(); i++) {
                if (pickerViewModel.options.get(i).key.equals(clicked.key)) {
                    pickerViewModel.options.get(i).selected = true;
                }
                else {
                    pickerViewModel.options.get(i).selected = false;
                }
            }
        }
        // The adapter comes from onViewCreated, so bind is only valid once the view exists.
        recyclerView.getAdapter().notifyDataSetChanged();
        // Only single-type pickers report back. The loop keeps the last selected option, and
        // passes null to the listener when none is selected.
        if (pickerViewModel.pickerType == BottomPickerViewModel$BottomPickerType.single) {
            SortOption selectedOption = null;
            for (int j = 0; j < pickerViewModel.options.size(); j++) {
                if (pickerViewModel.options.get(j).selected) {
                    selectedOption = pickerViewModel.options.get(j);
                }
            }
            ViewBinder viewBinder = pickerViewModel.listener;
            if (viewBinder != null) {
                viewBinder.bind(this, selectedOption);
            }
        }
        // Every tap, with or without an action and for any picker type, ends by animating the
        // dialog away.
        animateDismiss();
    }

    public final void animateDismiss() {

        // Dismiss animation
        backgroundLayout.clearAnimation();
        // The scrim fades to transparent while the panel slides down by its own height; for
        // example, a 600 px panel moves 600 px, so its top ends where its bottom was. The slide's
        // listener, not the fade's, receives this dialog.
        backgroundLayout.animate().alpha(0).setDuration(animDuration).setListener(new FadeOutListener(0));

        contentLayout.clearAnimation();
        contentLayout.animate().translationY(contentLayout.getHeight()).setDuration(animDuration)
                .setListener(new DismissAnimationListener(this, 0));
    }
}
