package net.sydalor.android.bottompicker;

/**
 * The top-comments notice's background fade-out listener: AnimationEndListener under the name the top-comments notice
 * gives it (the content's slide-out listener dismisses the dialog).
 */
public final class AnimatorEndListener extends AnimationEndListener {
    public AnimatorEndListener(int variant) {
        super(variant);
    }
}
