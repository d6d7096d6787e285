/*
 * Stores a content slot, up to five captured values and a changed-flags mask, and replays one of
 * three composable calls when invoked as a Kotlin Function2. Each constructor fixes kind: 0 calls
 * the slot's invokeFive, 1 runs ScaffoldLayout.layout, and 2 runs ScreenMapper.map with the
 * navigation values. Only the first invoke argument is read, and it is cast to Composer.
 */
package net.sydalor.android.callbacks2;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import net.sydalor.android.foundation.Insets;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import net.sydalor.android.material.ScaffoldLayout;
import androidx.navigation.NavController;
import net.sydalor.android.navigation.NavigationState;
import net.sydalor.android.screens.ScreenMapper;
import net.sydalor.android.settings.Settings;
import net.sydalor.android.tracking.Tracker;

public final class ScreenSizeLambda implements Function2 {
    /**
     * Set by the constructors only to 0, 1 or 2. The switch treats every value other than 0 and 1
     * the same way as 2.
     */
    public final int kind;
    public final int flags;
    public final ComposableSlot slot;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Kind 1: flags is passed raw as the first argument of layout, with updateChangedFlags applied
     * only to 1; the trailing int is not stored.
     */
    public ScreenSizeLambda(int flags, ComposableSlot slot, ComposableSlot first, Function2 second, Function2 third,
            Insets fourth, Function2 fifth, int unused) {
        this.kind = 1;
        this.flags = flags;
        this.slot = slot;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Kind 0: the Boolean is stored in fifth, but invokeFive receives it as its second value,
     * right after first.
     */
    public ScreenSizeLambda(ComposableSlot slot, Object first, Boolean fifth, Object second, Object third,
            Object fourth, int flags) {
        this.kind = 0;
        this.slot = slot;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.flags = flags;
    }

    /**
     * Kind 2: each of the five values is typed here, so the casts in the default branch match what
     * was stored.
     */
    public ScreenSizeLambda(NavigationState first, NavController second, Tracker third,
            Settings fourth, ScreenSizeMode fifth, ComposableSlot slot, int flags) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.slot = slot;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // As in case 0 of ComposeLambda, flags are translated first and 1 is ORed in
                // afterwards.
                this.slot.invokeFive(this.first, (Boolean) this.fifth, this.second, this.third, this.fourth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 1:
                ScaffoldLayout.layout(this.flags, this.slot, (ComposableSlot) this.first, (Function2) this.second, (Function2) this.third, (Insets) this.fourth, (Function2) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                ScreenMapper.map((NavigationState) this.first, (NavController) this.second, (Tracker) this.third, (Settings) this.fourth, (ScreenSizeMode) this.fifth, this.slot, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
