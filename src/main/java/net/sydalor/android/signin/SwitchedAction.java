/*
 * Captures the arguments of one of seven composable calls and makes that call when invoked with a
 * Composer. Each constructor fills the five generic slots, the case index and the flags. invoke
 * reads caseIndex, casts the slots back to that case's parameter types and calls the composable
 * with the stored flags. A slot's type therefore depends on the case, so the constructor used and
 * the case that runs must agree, or a cast fails with ClassCastException.
 */
package net.sydalor.android.signin;

import net.sydalor.android.composable.ItemConfigDelegate;
import net.sydalor.android.content.LiveUpdates;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.core.ComposeRef;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import net.sydalor.android.graphics.ColorFilter2;
import net.sydalor.android.layout.ItemConfig;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.layout.ResizeImageUrl;
import net.sydalor.android.layout.RowData;
import net.sydalor.android.liveblog.LiveBlogUpdatesKt;
import net.sydalor.android.settings3.SettingsUiData;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.tasks3.WelredorHolder;
import net.sydalor.android.share.ShareTarget;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.store.Store;
import net.sydalor.android.store.StoreFactory;
import net.sydalor.android.store.StoreFunctions;
import net.sydalor.android.store.StoreOwner;
import androidx.compose.ui.Modifier;
import net.sydalor.android.ads8.ButtonRenderer;

public final class SwitchedAction implements Function2 {
    // Selects which composable this lambda renders
    public final int caseIndex;
    /**
     * These are generic argument slots whose meaning depends on caseIndex. For example, first is
     * the sign-up message text in case 0, the row data in case 1 and the image URL in the default
     * case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * These flags come from the call that built this object and are sent on to the composable on
     * every invoke. The second invoke argument is never used in their place.
     */
    public final int changedFlags;

    /**
     * In this general constructor the flags come first and the case index second, the reverse of
     * the order in which the two fields are declared, so callers must pass them that way round.
     */
    public SwitchedAction(int i, int i2, Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        this.caseIndex = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.caseIndex;
        int i2 = this.changedFlags;
        switch (i) {
            case 0:
                String signUpMessageText = (String) this.first;
                String pickSlotText = (String) this.second;
                Modifier modifier = (Modifier) this.third;
                ColorFilter2 colorFilter = (ColorFilter2) this.fourth;
                Function0 onPickReminderClick = (Function0) this.fifth;
                Composer signUpComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The stored flags go out with their lowest bit set, so 6 becomes 7 and 7 stays 7,
                // before ComposerUtils.updateChangedFlags processes them. Every case does the
                // same.
                SignInComposablesKt.SignUpMessage(signUpMessageText, pickSlotText, modifier, colorFilter, onPickReminderClick, signUpComposer, ComposerUtils.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.third;
                RowData data = (RowData) this.first;
                ResizeImageUrl interactions = (ResizeImageUrl) this.second;
                ItemConfig config = (ItemConfig) this.fourth;
                ItemConfigDelegate delegate = (ItemConfigDelegate) this.fifth;
                Composer rowComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                LayoutModifiers.RowItem(modifier2, data, interactions, config, delegate, rowComposer, ComposerUtils.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 2:
                // Slots are read in a different order from VideoScreen's parameters. onBackPress
                // comes from fifth and goes before onCleanCloseClick from fourth, which matches
                // how the dedicated constructor stores them.
                androidx.fragment.app.j fragmentManager = (androidx.fragment.app.j) this.second;
                String videoUrl = (String) this.first;
                Modifier videoModifier = (Modifier) this.third;
                Function1 onCleanCloseClick = (Function1) this.fourth;
                Function0 onBackPress = (Function0) this.fifth;
                Composer videoComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                ButtonRenderer.VideoScreen(fragmentManager, videoUrl, videoModifier, onBackPress, onCleanCloseClick, videoComposer, ComposerUtils.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 3:
                SettingsUiData uiState = (SettingsUiData) this.first;
                Modifier settingsModifier = (Modifier) this.third;
                Function0 onBack = (Function0) this.fifth;
                // Both link callbacks are Function1 and are told apart only by slot: second is the
                // license link and fourth the privacy link. Swapping them in a constructor would
                // still compile but would swap the targets.
                Function1 onVisitLicense = (Function1) this.second;
                Function1 onVisitPrivacy = (Function1) this.fourth;
                Composer settingsComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                net.sydalor.android.tasks3.WelredorComposables.SettingsContent(uiState, settingsModifier, onBack, onVisitLicense, onVisitPrivacy, settingsComposer, ComposerUtils.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 4:
                Modifier liveBlogModifier = (Modifier) this.third;
                NewsItemData data2 = (NewsItemData) this.first;
                LiveUpdates interaction = (LiveUpdates) this.second;
                Function1 onNewsItemClicked = (Function1) this.fourth;
                Function1 onLoadLatestItems = (Function1) this.fifth;
                Composer liveBlogComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                LiveBlogUpdatesKt.LiveBlogUpdates(liveBlogModifier, data2, interaction, onNewsItemClicked, onLoadLatestItems, liveBlogComposer, ComposerUtils.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
            case 5:
                Store store = (Store) this.first;
                StoreOwner owner = (StoreOwner) this.second;
                StoreFactory factory = (StoreFactory) this.fifth;
                Composer storeComposer = (Composer) obj;
                ((Integer) obj2).intValue();
                // third and fourth are passed through as plain Objects without a cast, so this
                // case places no type limit on them.
                StoreFunctions.bindStore(store, owner, this.third, this.fourth, factory, storeComposer, ComposerUtils.updateChangedFlags(i2 | 1));
                Unit unit = Unit.INSTANCE;
                return unit;
            default:
                // This branch is reached for every caseIndex outside 0 to 5, not only for 6.
                ShareTarget shareTarget = (ShareTarget) this.second;
                String imageUrl = (String) this.first;
                Function0 onDismiss = (Function0) this.fifth;
                Function3 onShareItemClicked = (Function3) this.fourth;
                Modifier shareModifier = (Modifier) this.third;
                Composer shareComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                ShareSheetKt.ShareSheet(shareTarget, imageUrl, onDismiss, onShareItemClicked, shareModifier, shareComposer, ComposerUtils.updateChangedFlags(i2 | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Builds the video-screen case (index 2). The String goes to first and the
     * androidx.fragment.app.j value to second, the reverse of their parameter order.
     */
    public SwitchedAction(androidx.fragment.app.j jVar, String str, Modifier modifier, Function0 function0, Function1 function1, int i) {
        this.caseIndex = 2;
        this.second = jVar;
        this.first = str;
        this.third = modifier;
        this.fifth = function0;
        this.fourth = function1;
        this.changedFlags = i;
    }

    /**
     * Takes the case index from the caller and puts the Modifier in third and the ComposeRef in
     * fifth. The chosen case then decides what type invoke casts fifth to, so the ComposeRef must
     * fit that case.
     */
    public SwitchedAction(Modifier modifier, Object obj, Object obj2, Object obj3, ComposeRef composeRef, int i, int i2) {
        this.caseIndex = i2;
        this.third = modifier;
        this.first = obj;
        this.second = obj2;
        this.fourth = obj3;
        this.fifth = composeRef;
        this.changedFlags = i;
    }

    /**
     * Builds the share-sheet case with index 6, which invoke handles in its default branch.
     */
    public SwitchedAction(ShareTarget shareTarget, String str, Function0 function0, Function3 function3, Modifier modifier, int i) {
        this.caseIndex = 6;
        this.second = shareTarget;
        this.first = str;
        this.fifth = function0;
        this.fourth = function3;
        this.third = modifier;
        this.changedFlags = i;
    }

    /**
     * Builds the settings case (index 3). The first Function1 lands in second and the other in
     * fourth, which invoke reads as the license and privacy callbacks.
     */
    public SwitchedAction(SettingsUiData settingsUiData, Modifier modifier, Function0 function0, Function1 function1, Function1 function12, int i) {
        this.caseIndex = 3;
        this.first = settingsUiData;
        this.third = modifier;
        this.fifth = function0;
        this.second = function1;
        this.fourth = function12;
        this.changedFlags = i;
    }
}
