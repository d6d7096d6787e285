/*
 * Under tag 0, draws a clickable icon that shows and flips a password-visibility flag held in a
 * MutableState, when invoked with a Composer and its changed flags. Which icon appears depends on
 * the current state value. Each of the two vectors is built on first use and cached in IconCache
 * fields shared by every instance. Clicking runs a remembered lambda that negates the state, so
 * the next composition swaps the icon. Any other tag does nothing and returns Unit.
 */
package net.sydalor.android.ui3;

import java.util.List;

import mnn.Android.R;

import net.sydalor.android.icons.IconCache;
import net.sydalor.android.callbacks5.MaterialCalls;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.graphics.SolidColor;
import net.sydalor.android.foundation.FoundationModifiers;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.vectorpath.PathBuilder;
import net.sydalor.android.resources.Strings;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import net.sydalor.android.theme3.ApThemeColors;
import net.sydalor.android.theme3.LocalApTheme;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.VectorKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import net.sydalor.android.vector.ImageVectorBuilder;

/**
 * Two-role lambda: tag 0 draws the password visibility icon, any other tag computes a transform
 * origin from two bounds (that role is MenuTransformOriginCallback now).
 */
public final class PasswordVisibilityToggle implements Function2 {
    /**
     * Selects the behavior in invoke: only 0 has a body, and every other value returns Unit at
     * once.
     */
    public final int tag;
    /**
     * Holds a Boolean. The icon choice reads it and the click lambda negates it, so a null or
     * non-Boolean value makes the casts fail.
     */
    public final MutableState visibleState;

    public PasswordVisibilityToggle(MutableState visibleState, int tag) {
        this.tag = tag;
        this.visibleState = visibleState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int tag = this.tag;
        Unit unit = Unit.INSTANCE;
        MutableState visibleState = this.visibleState;
        switch (tag) {
            case 0:
                {
                    // Eye icon that toggles the password visibility when clicked
                    Composer composer = (Composer) obj;
                    // obj2 must be an Integer holding the caller's changed flags.
                    int changed = (Integer) obj2;
                    // dirty is false only when the two low bits equal 2, and the low bit alone is
                    // passed as the force flag. Changed 2 gives dirty false and force 0, so
                    // shouldExecute may skip; changed 3 gives dirty true and force 1.
                    boolean dirty = (changed & 3) != 2;
                    int forceFlag = changed & 1;
                    Composer composerImpl = composer;
                    if (composerImpl.shouldExecute(dirty, forceFlag)) {
                        ImageVector icon;
                        // True selects the Visibility icon and false selects VisibilityOff. The
                        // state is read during composition, so a change to it reruns this body.
                        if ((Boolean) visibleState.getValue()) {
                            icon = IconCache.visibility;
                            // The vector is built only while the static cache field is null, so
                            // every later composition, from this or any other instance, reuses the
                            // stored vector.
                            if (icon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.Visibility", 24.0F,
                                        24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                List emptyPath = VectorKt.getEmptyPath();
                                SolidColor fill = new SolidColor(ColorFilter2.BLACK);
                                // The path mixes absolute and relative commands. Relative ones are
                                // measured from the end of the previous segment, so reordering
                                // them moves the shape.
                                PathBuilder path = new PathBuilder(2);
                                path.moveTo(12.0F, 4.5F);
                                path.curveTo(7.0F, 4.5F, 2.73F, 7.61F, 1.0F, 12.0F);
                                path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.reflectiveCurveToRelative(9.27F, -3.11F, 11.0F, -7.5F);
                                path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.close();
                                path.moveTo(12.0F, 17.0F);
                                path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.reflectiveCurveToRelative(2.24F, -5.0F, 5.0F, -5.0F);
                                path.reflectiveCurveToRelative(5.0F, 2.24F, 5.0F, 5.0F);
                                path.reflectiveCurveToRelative(-2.24F, 5.0F, -5.0F, 5.0F);
                                path.close();
                                path.moveTo(12.0F, 9.0F);
                                path.curveToRelative(-1.66F, 0.0F, -3.0F, 1.34F, -3.0F, 3.0F);
                                path.reflectiveCurveToRelative(1.34F, 3.0F, 3.0F, 3.0F);
                                path.reflectiveCurveToRelative(3.0F, -1.34F, 3.0F, -3.0F);
                                path.reflectiveCurveToRelative(-1.34F, -3.0F, -3.0F, -3.0F);
                                path.close();
                                // addPath attaches all collected nodes with a solid black fill,
                                // and build turns the builder into the ImageVector that gets
                                // cached.
                                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                                icon = builder.build();
                                IconCache.visibility = icon;
                            }
                        } else {
                            icon = IconCache.visibilityOff;
                            // Same build-once pattern with its own subpaths, cached in a separate
                            // field so the two icons never overwrite each other.
                            if (icon == null) {
                                ImageVectorBuilder builder = new ImageVectorBuilder("Filled.VisibilityOff", 24.0F,
                                        24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                                List emptyPath = VectorKt.getEmptyPath();
                                SolidColor fill = new SolidColor(ColorFilter2.BLACK);
                                PathBuilder path = new PathBuilder(2);
                                path.moveTo(12.0F, 7.0F);
                                path.curveToRelative(2.76F, 0.0F, 5.0F, 2.24F, 5.0F, 5.0F);
                                path.curveToRelative(0.0F, 0.65F, -0.13F, 1.26F, -0.36F, 1.83F);
                                path.lineToRelative(2.92F, 2.92F);
                                path.curveToRelative(1.51F, -1.26F, 2.7F, -2.89F, 3.43F, -4.75F);
                                path.curveToRelative(-1.73F, -4.39F, -6.0F, -7.5F, -11.0F, -7.5F);
                                path.curveToRelative(-1.4F, 0.0F, -2.74F, 0.25F, -3.98F, 0.7F);
                                path.lineToRelative(2.16F, 2.16F);
                                path.curveTo(10.74F, 7.13F, 11.35F, 7.0F, 12.0F, 7.0F);
                                path.close();
                                path.moveTo(2.0F, 4.27F);
                                path.lineToRelative(2.28F, 2.28F);
                                path.lineToRelative(0.46F, 0.46F);
                                path.curveTo(3.08F, 8.3F, 1.78F, 10.02F, 1.0F, 12.0F);
                                path.curveToRelative(1.73F, 4.39F, 6.0F, 7.5F, 11.0F, 7.5F);
                                path.curveToRelative(1.55F, 0.0F, 3.03F, -0.3F, 4.38F, -0.84F);
                                path.lineToRelative(0.42F, 0.42F);
                                path.lineTo(19.73F, 22.0F);
                                path.lineTo(21.0F, 20.73F);
                                path.lineTo(3.27F, 3.0F);
                                path.lineTo(2.0F, 4.27F);
                                path.close();
                                path.moveTo(7.53F, 9.8F);
                                path.lineToRelative(1.55F, 1.55F);
                                path.curveToRelative(-0.05F, 0.21F, -0.08F, 0.43F, -0.08F, 0.65F);
                                path.curveToRelative(0.0F, 1.66F, 1.34F, 3.0F, 3.0F, 3.0F);
                                path.curveToRelative(0.22F, 0.0F, 0.44F, -0.03F, 0.65F, -0.08F);
                                path.lineToRelative(1.55F, 1.55F);
                                path.curveToRelative(-0.67F, 0.33F, -1.41F, 0.53F, -2.2F, 0.53F);
                                path.curveToRelative(-2.76F, 0.0F, -5.0F, -2.24F, -5.0F, -5.0F);
                                path.curveToRelative(0.0F, -0.79F, 0.2F, -1.53F, 0.53F, -2.2F);
                                path.close();
                                path.moveTo(11.84F, 9.02F);
                                path.lineToRelative(3.15F, 3.15F);
                                path.lineToRelative(0.02F, -0.16F);
                                path.curveToRelative(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
                                path.lineToRelative(-0.17F, 0.01F);
                                path.close();
                                ImageVectorBuilder.addPath(builder, path.nodes, fill);
                                icon = builder.build();
                                IconCache.visibilityOff = icon;
                            }
                        }
                        // The tint comes from the theme colors provided through LocalApTheme, so
                        // it follows whatever theme encloses this composable.
                        long tint = ((ApThemeColors) composerImpl.consume(LocalApTheme.LOCAL)).iconColor;
                        // The accessibility text comes from a string resource looked up through
                        // the composer.
                        String description = Strings.stringResource(composerImpl,
                                R.string.toggle_password_visibility_accessibility);
                        // The modifier chain starts from Modifier.Companion and is sized, then
                        // padded; clickable is added on top of this chain at the icon call.
                        Modifier modifier = LayoutModifiers.padding(
                                LayoutModifiers.size(Modifier.Companion, 48), 8);
                        // The toggle lambda is stored in the composition on the first run and
                        // fetched back afterward, so clickable gets the same instance on every
                        // recomposition instead of a new one.
                        Object onToggle = composerImpl.rememberedValue();
                        if (onToggle == Composer.Companion.getEmpty()) {
                            // It flips the state, true to false and false to true. It captures
                            // this instance's final visibleState, so it always targets the same
                            // state.
                            onToggle = (Function0) () -> { visibleState.setValue(!(Boolean) visibleState.getValue()); return Unit.INSTANCE; };
                            composerImpl.updateRememberedValue(onToggle);
                        }
                        MaterialCalls.icon(icon, description,
                                FoundationModifiers.clickable(modifier, false, null, null, (Function0) onToggle, 15),
                                tint, 0, composerImpl, 0);
                    } else {
                        // When shouldExecute declines, skipToGroupEnd keeps the previously emitted
                        // icon and its click handler without running the body.
                        composerImpl.skipToGroupEnd();
                    }
                    return unit;
                }
        }
        // Reached for any tag other than 0.
        return unit;
    }
}
