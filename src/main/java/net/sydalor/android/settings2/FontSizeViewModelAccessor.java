package net.sydalor.android.settings2;

import com.torvalix.app.ui.topstories.FontSizeFragment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Supplies the owner's view model store (0), creation extras (1) or default factory (any other
 * value), all taken from the object returned by requireActivity().
 */
public final class FontSizeViewModelAccessor extends Lambda implements Function0 {

    public final int action;
    public final FontSizeFragment fragment;

    public FontSizeViewModelAccessor(FontSizeFragment fragment, int i) {
        super(0);
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
