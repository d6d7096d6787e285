/*
 * Renders one page of a horizontal hero carousel as an article image item. The carousel calls it
 * with its scope, the page index, the composer and the Compose changed flags. It looks up the
 * image for that index and reads the current values of the shared states. It then builds four
 * callbacks for the item, caching each in a remembered slot of the composer and rebuilding it only
 * when the states or values it is keyed on change, so recomposition reuses the same instances.
 */
package net.sydalor.android.carousel;

import com.torvalix.app.core.common.model.article.ArticleImage;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import net.sydalor.android.lambdas.SwitchLambda2;
import net.sydalor.android.coroutines.SwitchLambda;
import net.sydalor.android.gallery2.GalleryData;
import net.sydalor.android.galleryui.CollectionUtils;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class HorizontalCarouselContent implements Function4 {
    public final GalleryData images;
    public final MutableState selectedPage;
    public final MutableIntState currentIndex;
    public final MutableIntState scrollIndex;
    public final CoroutineScope pagerState;
    public final MutableState isAutoScrolling;
    public final Function1 onItemClick;
    public final MutableState isVisible;
    public final MutableState isEnabled;

    public HorizontalCarouselContent(
            GalleryData images,
            MutableState selectedPage,
            MutableIntState currentIndex,
            MutableIntState scrollIndex,
            CoroutineScope pagerState,
            MutableState isAutoScrolling,
            Function1 onItemClick,
            MutableState isVisible,
            MutableState isEnabled) {
        this.images = images;
        this.selectedPage = selectedPage;
        this.currentIndex = currentIndex;
        this.scrollIndex = scrollIndex;
        this.pagerState = pagerState;
        this.isAutoScrolling = isAutoScrolling;
        this.onItemClick = onItemClick;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        // Delegates to e, which does all the work.
        return e(obj, obj2, obj3, obj4);
    }

    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        net.sydalor.android.p3.d carouselScope = (net.sydalor.android.p3.d) obj;
        int iIntValue = ((Integer) obj2).intValue();
        Composer composer = (Composer) obj3;
        int iIntValue2 = ((Integer) obj4).intValue();
        Intrinsics.checkNotNullParameter(carouselScope, "$this$HorizontalCenteredHeroCarousel");
        // The page index selects the image directly from imagesAndCaptions.
        ArticleImage articleImage = (ArticleImage) this.images.imagesAndCaptions.get(iIntValue);
        net.sydalor.android.ut0.c imageSource = (net.sydalor.android.ut0.c) this.isVisible.getValue();
        boolean zBooleanValue = ((Boolean) this.isEnabled.getValue()).booleanValue();
        MutableState booleanState = this.isAutoScrolling;
        // The item gets scrollIndex only while isAutoScrolling is true and -1 otherwise; for
        // example, scrollIndex 3 with auto-scroll off passes -1.
        int intValue = ((Boolean) booleanState.getValue()).booleanValue() ? this.scrollIndex.getIntValue() : -1;
        Composer composerImpl = (Composer) composer;
        // The non-short-circuit | makes every changed call run and record its value in the
        // composer, even after one has already reported a change.
        boolean zG = composerImpl.changed(this.selectedPage) | composerImpl.changed(this.currentIndex) | composerImpl.changed(this.scrollIndex);
        Object objO = composerImpl.rememberedValue();
        java.lang.Object composerEmptyKey = androidx.compose.runtime.Composer.Companion.getEmpty();
        // An empty slot means nothing has been remembered at this position yet, so the callback
        // must be created even when no key changed.
        if (zG || objO == composerEmptyKey) {
            objO = new SwitchLambda(this.selectedPage, 3, this.currentIndex, this.scrollIndex);
            composerImpl.updateRememberedValue(objO);
        }
        Function1 function1 = (Function1) objO;
        CoroutineScope coroutineScope = this.pagerState;
        // The scope is compared by identity through changedInstance, and scrollIndex by value
        // through changed.
        boolean zG2 = composerImpl.changedInstance(coroutineScope) | composerImpl.changed(this.scrollIndex);
        Object objO2 = composerImpl.rememberedValue();
        if (zG2 || objO2 == composerEmptyKey) {
            objO2 = new SwitchLambda(coroutineScope, 4, this.isEnabled, this.scrollIndex);
            composerImpl.updateRememberedValue(objO2);
        }
        Function1 function12 = (Function1) objO2;
        boolean zG3 = composerImpl.changed(booleanState) | composerImpl.changed(this.scrollIndex);
        Object objO3 = composerImpl.rememberedValue();
        if (zG3 || objO3 == composerEmptyKey) {
            objO3 = new SwitchLambda2(this.isVisible, 1, booleanState, this.scrollIndex);
            composerImpl.updateRememberedValue(objO3);
        }
        Function2 function2 = (Function2) objO3;
        // Bits 0x30 of the flags hold the caller's verdict on the index argument. For flags 0x20,
        // (0x20 ^ 0x30) is 16, which is not above 32, so the composer is not asked, and (0x20 &
        // 0x30) == 32 counts the index as changed. For 0x10, both tests fail and the index counts
        // as unchanged. For 0, 0x30 is 48, which is above 32, so composer.changed decides.
        boolean zGg = composerImpl.changed(this.onItemClick) | ((iIntValue2 & 0x70 ^ 0x30) > 32 && composerImpl.changed(iIntValue) || (iIntValue2 & 0x30) == 32) | composerImpl.changedInstance(this.images);
        Object objO4 = composerImpl.rememberedValue();
        if (zGg || objO4 == composerEmptyKey) {
            // Variant 0 of DispatchAction: on click it reports this page index, with the gallery's
            // hasInternet value, to onItemClick.
            objO4 = new DispatchAction(this.onItemClick, iIntValue, this.images, 0);
            composerImpl.updateRememberedValue(objO4);
        }
        // No modifier is passed, and flags of 0 mark no argument as known to be changed or
        // unchanged.
        CollectionUtils.ArticleImageItem(articleImage, imageSource, null, zBooleanValue, intValue, function1, function12, function2, (Function0) objO4, composerImpl, 0);
        return Unit.INSTANCE;
    }
}
