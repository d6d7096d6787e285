package net.sydalor.android.news;

import java.util.Set;

import net.sydalor.android.functions.Lambda0;
import net.sydalor.android.functions.Lambda1;
import net.sydalor.android.functions.Lambda2;
import kotlin.Unit;
import androidx.compose.foundation.lazy.LazyListState;
import net.sydalor.android.state3.ComposerUtils;
import androidx.compose.runtime.Composer;
import net.sydalor.android.sections.SectionsUiState;
import androidx.compose.ui.Modifier;

/**
 * Deferred call to SectionsScreen holding every argument so it can be invoked again with only a
 * composer.
 */
public final class ListContent implements Lambda2 {
    public final SectionsUiState state;
    public final boolean enabled;
    public final Lambda0 onOpen;
    public final Lambda0 onClose;
    public final Lambda1 onExpand;
    public final Lambda1 onCollapse;
    public final Lambda0 onEdit;
    public final Lambda0 onDelete;
    public final Lambda0 onShare;
    public final Lambda1 onPin;
    public final Lambda1 onMark;
    public final Lambda1 onHide;
    public final Lambda1 onMore;
    public final Lambda1 onRetry;
    public final Set keys;
    public final Lambda1 onLoad;
    public final Modifier placeholder;
    public final LazyListState scrollState;

    public ListContent(SectionsUiState state, boolean enabled, Lambda0 onOpen, Lambda0 onClose, Lambda1 onExpand,
            Lambda1 onCollapse, Lambda0 onEdit, Lambda0 onDelete, Lambda0 onShare, Lambda1 onPin, Lambda1 onMark,
            Lambda1 onHide, Lambda1 onMore, Lambda1 onRetry, Set keys, Lambda1 onLoad, Modifier placeholder,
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
        // Fresh changed flags with only bit 1 set force the screen to recompose instead of reusing
        // incoming flags.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(1);
        SectionsUiState uiState = this.state;
        boolean isEnabled = this.enabled;
        SectionsUiKt.SectionsScreen(uiState, isEnabled, this.onOpen, this.onClose, this.onExpand, this.onCollapse,
                this.onEdit, this.onDelete, this.onShare, this.onPin, this.onMark, this.onHide, this.onMore,
                this.onRetry, this.keys, this.onLoad, this.placeholder, this.scrollState, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
