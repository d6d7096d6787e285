package net.sydalor.android.carousel;

import com.torvalix.app.core.common.model.article.ArticleImage;

import net.sydalor.android.account2.AccountScreenKt;
import net.sydalor.android.registration4.CarouselItemWithIndex;
import net.sydalor.android.b2.x;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import net.sydalor.android.galleryui.CollectionUtils;
import androidx.compose.ui.Modifier;
import net.sydalor.android.j2.o1;
import kotlin.Function;
import kotlin.Unit;
import net.sydalor.android.callbacks5.r0;
import net.sydalor.android.callbacks5.t4;
import net.sydalor.android.p4.m0;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.ui.state.CreatePasswordUiState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A single Function2 standing in for several composable calls; variant picks the target and
 * decides how the shared untyped fields must be cast, so each constructor has to store its
 * arguments in the slots its branch reads.
 */
public final class CarouselImageContent implements Function2 {
    public final int variant;
    public final Object model;
    public final Object secondModel;
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 action;
    public final Object firstCallback;
    public final Object secondCallback;
    public final Function thirdCallback;
    public final int number;

    /**
     * Variant 0 passes number straight through as a plain argument, not as a change mask.
     */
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

    /**
     * Variant 3 keeps action in its own field and spreads the other four callbacks across
     * secondModel and the three callback slots.
     */
    public CarouselImageContent(Modifier modifier2, CarouselItemWithIndex carouselItemWithIndex, boolean z, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function0 function05, int i) {
        this.variant = 3;
        this.modifier = modifier2;
        this.model = carouselItemWithIndex;
        this.enabled = z;
        this.action = function0;
        this.secondModel = function02;
        this.firstCallback = function03;
        this.secondCallback = function04;
        this.thirdCallback = function05;
        this.number = i;
    }

    /**
     * Variant 4 never stores carouselBuilder; its branch passes null in that position instead.
     */
    public CarouselImageContent(Function0 function0, Modifier modifier2, boolean z, m0 carouselPadding, r0 carouselTheme, t4 carouselBuilder, x carouselStateHolder, o1 carouselDimensions, ComposableLambdaImpl carouselAccessibility2, int i) {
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

    /**
     * Here variant comes from the caller and should be 1 or 2; any other value would be read as
     * variant 0, 3 or the default branch and fail on the casts.
     */
    public CarouselImageContent(CreatePasswordUiState createPasswordUiState, Modifier modifier2, boolean z, Function0 function0, Function0 function02, Function1 function1, Function1 function12, Function function2, int i, int i2) {
        this.variant = i2;
        this.model = createPasswordUiState;
        this.modifier = modifier2;
        this.enabled = z;
        this.action = function0;
        this.secondModel = function02;
        this.firstCallback = function1;
        this.secondCallback = function12;
        this.thirdCallback = function2;
        this.number = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument is unboxed but ignored in every branch; only the composer is used.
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
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                Object obj3 = this.model;
                Object obj4 = this.secondModel;
                Modifier modifier2 = this.modifier;
                boolean z = this.enabled;
                Object obj5 = this.action;
                Object obj6 = this.firstCallback;
                Object obj7 = this.secondCallback;
                Object obj8 = this.thirdCallback;
                // number is the caller's change mask; setting bit 0 before passing it through ComposerUtils.updateChangedFlags
                // is repeated in every mask-carrying branch.
                AccountScreenKt.createPasswordContent((CreatePasswordUiState) obj3, modifier2, z, (Function0) obj5, (Function0) obj4, (Function1) obj6, (Function1) obj7, (Function2) obj8, composer2, ComposerUtils.updateChangedFlags(this.number | 1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountScreenKt.CreatePasswordScreen((CreatePasswordUiState) this.model, this.modifier, this.enabled, this.action, (Function0) this.secondModel, (Function1) this.firstCallback, (Function1) this.secondCallback, (Function1) this.thirdCallback, composer3, ComposerUtils.updateChangedFlags(this.number | 1));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                AccountScreenKt.AccountScreen(this.modifier, (CarouselItemWithIndex) this.model, this.enabled, this.action, (Function0) this.secondModel, (Function0) this.firstCallback, (Function0) this.secondCallback, (Function0) this.thirdCallback, composer4, ComposerUtils.updateChangedFlags(this.number | 1));
                break;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iC = ComposerUtils.updateChangedFlags(this.number | 1);
                m0 carouselPadding = (m0) this.model;
                // The null fills the slot of the builder that the variant 4 constructor drops.
                t4.d(this.action, this.modifier, this.enabled, carouselPadding, (r0) this.secondModel, null, (x) this.firstCallback, (o1) this.secondCallback, (ComposableLambdaImpl) this.thirdCallback, composer5, iC);
                break;
        }
        return Unit.INSTANCE;
    }
}
