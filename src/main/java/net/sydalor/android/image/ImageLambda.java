/*
 * Function2 that holds the arguments for DefaultLocation.render and replays that call with the
 * Composer it is given. It ignores the second argument and returns UnitValue.INSTANCE.
 */
package net.sydalor.android.image;

import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.core.UnitValue;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import net.sydalor.android.widgets.DefaultLocation;

public final class ImageLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final boolean highlighted;
    public final int changed;
    public final int defaults;

    public ImageLambda(Modifier modifier, boolean selected, boolean highlighted, int changed, int defaults) {
        this.modifier = modifier;
        this.selected = selected;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 1 is set on the stored changed flags before ComposerUtils.updateChangedFlags
        // converts them. The defaults mask is passed on unchanged.
        int updatedFlags = ComposerUtils.updateChangedFlags(this.changed | 1);
        DefaultLocation.render(this.modifier, this.selected, this.highlighted, composer, updatedFlags, this.defaults);
        return UnitValue.INSTANCE;
    }
}
