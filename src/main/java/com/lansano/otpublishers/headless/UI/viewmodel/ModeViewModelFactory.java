/*
 * Creates view models for the consent UI, choosing the type only from the mode given at
 * construction. Each model gets its own new ConsentHandler built from the stored application with
 * argument 2.
 */
package com.lansano.otpublishers.headless.UI.viewmodel;

import android.app.Application;

import net.sydalor.android.gpp.ConsentHandler;
import androidx.lifecycle.ViewModel;
import net.sydalor.android.lifecycle.ModelFactory;

public final class ModeViewModelFactory implements ModelFactory {

    // 0 builds the preference center model, any other value the vendor list model.
    public final int mode;

    public final Application application;

    public ModeViewModelFactory(Application application, int mode) {
        this.mode = mode;
        this.application = application;
    }

    @Override
    public final ViewModel create(Class cls) {
        // cls is never read, so a caller must pass the mode that matches the class it asks for.
        switch (this.mode) {
            case 0:
                return new PreferenceCenterViewModel(this.application,
                        new ConsentHandler(this.application, 2));
            default:
                return new VendorListViewModel(this.application,
                        new ConsentHandler(this.application, 2));
        }
    }
}
