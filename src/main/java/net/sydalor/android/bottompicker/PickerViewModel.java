/*
 * Holds the bottom picker's listener, title, picker type, theme settings and options.
 * PickerViewModelFactory fills these in, preferring values from saved state. BottomPickerDialog
 * reads them, along with the viewState and customViewListener inherited from BottomPickerModel.
 */
package net.sydalor.android.bottompicker;

import android.app.Application;

import com.dorvolia.src.fragments.bottompicker.BottomPickerViewModel$BottomPickerType;

import java.util.List;

import net.sydalor.android.hm0.ViewBinder;
import net.sydalor.android.picker.BottomPickerModel;
import net.sydalor.android.viafour.SortOption;
import net.sydalor.android.viafour.ThemeState;
import net.sydalor.android.ui5.AppViewModel;

public final class PickerViewModel extends BottomPickerModel {

    public ViewBinder listener;
    public String title;
    public BottomPickerViewModel$BottomPickerType pickerType;
    public ThemeState settings;
    public List<SortOption> options;

    public PickerViewModel(Application application) { super(application); }
}
