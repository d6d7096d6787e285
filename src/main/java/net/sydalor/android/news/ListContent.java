/*
 * Holds every argument of a SectionsScreen call and, when invoked with a Composer, calls
 * SectionsScreen again with those same values in field order. The integer second argument is only
 * cast, so a non-Integer throws ClassCastException and null throws NullPointerException; its value
 * never reaches SectionsScreen. The flags passed on always come from
 * ComposerUtils.updateChangedFlags(1).
 */
package net.sydalor.android.news;

import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.Composer;
import net.sydalor.android.sections.SectionsUiState;
import androidx.compose.ui.Modifier;

public final class ListContent implements Function2 {
    public final SectionsUiState state;
    public final boolean enabled;
    public final Function0 onOpen;
    public final Function0 onClose;
    public final Function1 onExpand;
    public final Function1 onCollapse;
    public final Function0 onEdit;
    public final Function0 onDelete;
    public final Function0 onShare;
    public final Function1 onPin;
    public final Function1 onMark;
    public final Function1 onHide;
    public final Function1 onMore;
    public final Function1 onRetry;
    public final Set keys;
    public final Function1 onLoad;
    public final Modifier placeholder;
    public final LazyListState scrollState;

    public ListContent(SectionsUiState state, boolean enabled, Function0 onOpen, Function0 onClose, Function1 onExpand,
            Function1 onCollapse, Function0 onEdit, Function0 onDelete, Function0 onShare, Function1 onPin, Function1 onMark,
            Function1 onHide, Function1 onMore, Function1 onRetry, Set keys, Function1 onLoad, Modifier placeholder,
            LazyListState scrollState, int defaultsMask) {
        this.state = state;
        this.enabled = enabled;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onEdit = onEdit;
        this.onDelete = onDelete;
        this.onShare = onShare;
        this.onPin = onPin;
        this.onMark = onMark;
        this.onHide = onHide;
        this.onMore = onMore;
        this.onRetry = onRetry;
        this.keys = keys;
        this.onLoad = onLoad;
        this.placeholder = placeholder;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Computed fresh on each invoke rather than taken from the caller, so SectionsScreen
        // receives the same flags whatever second held.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
        SectionsUiState uiState = this.state;
        boolean isEnabled = this.enabled;
        // Arguments follow the constructor's order. Many callbacks share a type, so swapping two
        // of them here or in the constructor still compiles but wires each handler to the other's
        // slot.
        SectionsUiKt.SectionsScreen(uiState, isEnabled, this.onOpen, this.onClose, this.onExpand, this.onCollapse,
                this.onEdit, this.onDelete, this.onShare, this.onPin, this.onMark, this.onHide, this.onMore,
                this.onRetry, this.keys, this.onLoad, this.placeholder, this.scrollState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
