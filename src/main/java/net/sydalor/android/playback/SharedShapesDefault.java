package net.sydalor.android.playback;

import kotlin.jvm.functions.Function0;
import net.sydalor.android.theme.OldDesignShapes;

/**
 * Case 28 of compose4.DefaultValueProvider on its own: the default of SharedHolder.shared, a new
 * OldDesignShapes for each read of an unprovided local.
 */
public final class SharedShapesDefault implements Function0 {
    @Override
    public Object invoke() {
        return new OldDesignShapes();
    }
}
