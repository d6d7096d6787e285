/*
 * Holds the arguments for one of two composable calls and replays them when the composer invokes
 * it with a Composer and an Integer of changed flags. Each constructor fills the shared fields and
 * fixes variant. invoke switches on variant, casts the generic fields back to the types that
 * constructor took, and forwards them to either CollectionUtils.ArticleImageItem or
 * MaterialControls.d. The Integer from the composer is unboxed but not used, so the flags passed
 * on come from a constant or from number.
 */
package net.sydalor.android.carousel;

import com.torvalix.app.core.common.model.article.ArticleImage;

import net.sydalor.android.b2.x;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.galleryui.CollectionUtils;
import androidx.compose.ui.Modifier;
import net.sydalor.android.j2.o1;
import kotlin.Function;
import kotlin.Unit;
import net.sydalor.android.callbacks5.r0;
import net.sydalor.android.callbacks5.MaterialControls;
import net.sydalor.android.p4.m0;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CarouselImageContent implements Function2 {
    /**
     * Selects the branch in invoke: 0 from the article-image constructor and 4 from the other
     * constructor; any value other than 0 takes the default branch.
     */
    public final int variant;
    /**
     * model, secondModel, firstCallback, secondCallback and thirdCallback are typed loosely so
     * both variants can share them; their real types depend on variant and are restored by casts
     * in invoke.
     */
    public final Object model;
    public final Object secondModel;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 action;
    public final Object firstCallback;
    public final Object secondCallback;
    public final Function thirdCallback;
    /**
     * In variant 0 this is a plain int argument of ArticleImageItem; in variant 4 it is the base
     * of the changed flags for MaterialControls.d.
     */
    public final int number;

    public CarouselImageContent(ArticleImage articleImage, net.sydalor.android.ut0.c imageSource, Modifier modifierEmpty, boolean z, int i, Function1 function1, Function1 function12, Function2 function2, Function0 function0, int i2) {
        this.variant = 0;
        this.model = articleImage;
        this.secondModel = imageSource;
        this.modifier = modifierEmpty;
        this.enabled = z;
        this.number = i;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function2;
        this.action = function0;
    }

    public CarouselImageContent(Function0 function0, Modifier modifier2, boolean z, m0 carouselPadding, r0 carouselTheme, MaterialControls carouselBuilder, x carouselStateHolder, o1 carouselDimensions, ComposableLambdaImpl carouselAccessibility2, int i) {
        this.variant = 4;
        this.action = function0;
        this.modifier = modifier2;
        this.enabled = z;
        this.model = carouselPadding;
        this.secondModel = carouselTheme;
        this.firstCallback = carouselStateHolder;
        this.secondCallback = carouselDimensions;
        this.thirdCallback = carouselAccessibility2;
        this.number = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A variant value that does not match the cast types of its branch fails with
        // ClassCastException here, so variant and constructor must stay paired.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                ArticleImage articleImage = (ArticleImage) this.model;
                net.sydalor.android.ut0.c imageSource = (net.sydalor.android.ut0.c) this.secondModel;
                Function1 function1 = (Function1) this.firstCallback;
                Function1 function12 = (Function1) this.secondCallback;
                Function2 function2 = (Function2) this.thirdCallback;
                // Passes a fixed value through ComposerUtils.updateChangedFlags rather than number, because number is already a
                // data argument in this variant.
                CollectionUtils.ArticleImageItem(articleImage, imageSource, this.modifier, this.enabled, this.number, function1, function12, function2, this.action, composer, ComposerUtils.updateChangedFlags(1));
                break;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // ORs in the lowest bit before updateChangedFlags, so a stored number of 6 is
                // passed on as 7.
                int iC = ComposerUtils.updateChangedFlags(this.number | 1);
                m0 carouselPadding = (m0) this.model;
                // The sixth argument is passed as null; the remaining arguments come from the
                // fields in the order the second constructor stored them.
                MaterialControls.d(this.action, this.modifier, this.enabled, carouselPadding, (r0) this.secondModel, null, (x) this.firstCallback, (o1) this.secondCallback, (ComposableLambdaImpl) this.thirdCallback, composer5, iC);
                break;
        }
        // Both branches return Unit because the composable calls produce no value.
        return Unit.INSTANCE;
    }
}
