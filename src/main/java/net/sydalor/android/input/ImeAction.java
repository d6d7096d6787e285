package net.sydalor.android.input;

/**
 * The text alignment that the compiled text composables take boxed, under the name their callers
 * import: Compose's TextAlign value (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end). The
 * design system's text reads {@link #value}.
 */
public final class ImeAction {
    public final int value;

    public ImeAction(int value) {
        this.value = value;
    }
}
