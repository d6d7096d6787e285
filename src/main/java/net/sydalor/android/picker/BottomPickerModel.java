package net.sydalor.android.picker;

import android.app.Application;

import net.sydalor.android.customization.CustomViewListener;
import net.sydalor.android.ui5.AppViewModel;

/**
 * A bottom picker's view model as the comment menu reads it (bottompicker.PickerViewModel is it):
 * the host's custom-UI hook the picker styles its views with.
 */
public abstract class BottomPickerModel extends AppViewModel {
    public CustomViewListener customViewListener;

    public BottomPickerModel(Application application) {
        super(application);
    }
}
