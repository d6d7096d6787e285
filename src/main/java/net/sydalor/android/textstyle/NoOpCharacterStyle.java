/*
 * CharacterStyle whose updateDrawState leaves the paint untouched, so applying it changes nothing
 * drawn.
 */
package net.sydalor.android.textstyle;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class NoOpCharacterStyle extends CharacterStyle {
    @Override
    public final void updateDrawState(TextPaint tp) {
    }
}
