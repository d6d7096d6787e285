package net.sydalor.android.bottompicker;

/**
 * The bottom picker's background fade-out listener: AnimationEndListener under the name the picker
 * gives it (the content's slide-out listener dismisses the dialog).
 */
public final class FadeOutListener extends AnimationEndListener {
    public FadeOutListener(int variant) {
        super(variant);
    }
}
