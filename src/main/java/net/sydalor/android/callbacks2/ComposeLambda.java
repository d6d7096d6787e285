/*
 * Stores up to three captured values and a changed-flags mask so that a composable call can be
 * replayed later as a two-argument Kotlin function. The constructors only store those values and a
 * kind number. invoke then uses kind to pick one of nineteen branches, casts the stored objects to
 * the types that branch needs, and passes on the Composer it receives as its first argument.
 * Because the instance is immutable, every invocation reuses the same captured arguments, and the
 * second invoke argument is never read.
 */
package net.sydalor.android.callbacks2;

import com.torvalix.app.core.common.model.article.Topics;
import com.torvalix.app.core.common.model.liveblog.post.PostItemData;

import net.sydalor.android.actions.Actions;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import net.sydalor.android.compose.Holder;
import net.sydalor.android.content.ContentScreen;
import net.sydalor.android.dialogs.Dialogs;
import net.sydalor.android.layout.LayoutModifiers;
import net.sydalor.android.functions.Action;
import net.sydalor.android.functions.ContentFunction;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.functions.ItemContent;
import net.sydalor.android.graphics.Graphic;
import net.sydalor.android.images.ImageLoader;
import kotlin.Unit;
import net.sydalor.android.layout.ItemScope;
import net.sydalor.android.layout.LayoutState;
import net.sydalor.android.liveblog.PostItems;
import net.sydalor.android.material.DisplayState;
import net.sydalor.android.material.HostState;
import net.sydalor.android.material.Hosts;
import net.sydalor.android.palette.Palette;
import net.sydalor.android.pickers.Pickers;
import net.sydalor.android.result.Result;
import net.sydalor.android.saveable.SaveableHolder;
import net.sydalor.android.screen.SizeKey;
import net.sydalor.android.screen.SizeRenderer;
import net.sydalor.android.selection.Selection;
import net.sydalor.android.sheets.Sheets;
import net.sydalor.android.style.StyleData;
import net.sydalor.android.style.StyledContent;
import net.sydalor.android.time.TimeFormat;
import net.sydalor.android.timeline.TimeViews;
import net.sydalor.android.topics.TopicFormatter;
import androidx.compose.ui.Modifier;
import net.sydalor.android.ui.Placement;
import net.sydalor.android.viewmodel.ContentViewModel;

public final class ComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 17 each have their own case, and any other value
     * takes the default branch.
     */
    public final int kind;
    /**
     * Changed-flags mask for the target composable. Most branches OR in 1 and pass the result
     * through updateChangedFlags, while cases 2, 9 and 10 pass it as a separate plain argument.
     */
    public final int flags;
    /**
     * The three slots have no fixed type; their meaning depends on kind. If a value of the wrong
     * type is stored for a kind, invoke throws ClassCastException when it casts it.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * General constructor: the caller supplies kind and fills the three slots in order, with flags
     * placed first.
     */
    public ComposeLambda(int flags, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flags = flags;
    }

    /**
     * Stores the slot in first, which suits branches such as 0, 5 and 7 that read their
     * ComposableSlot from first.
     */
    public ComposeLambda(Object second, Object third, ComposableSlot slot, int flags, int kind) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = slot;
        this.flags = flags;
    }

    /**
     * Same layout as the previous overload, but typed so that a SizeKey is stored in third.
     */
    public ComposeLambda(SizeKey sizeKey, Object second, ComposableSlot slot, int flags, int kind) {
        this.kind = kind;
        this.third = sizeKey;
        this.second = second;
        this.first = slot;
        this.flags = flags;
    }

    /**
     * Maps the parameters straight to first, second and third. The int before flags is accepted
     * but not stored.
     */
    public ComposeLambda(Modifier modifier, Object second, ContentFunction content, int unused, int flags, int kind) {
        this.kind = kind;
        this.first = modifier;
        this.second = second;
        this.third = content;
        this.flags = flags;
    }

    /**
     * Fixes kind at 10, whose branch passes flags, second and third to layoutItem unchanged; the
     * trailing int is ignored.
     */
    public ComposeLambda(LayoutState state, Object second, int flags, Object third, int unused) {
        this.kind = 10;
        this.first = state;
        this.second = second;
        this.flags = flags;
        this.third = third;
    }

    /**
     * Fixes kind at 13, storing the display state in second and the holder in third, the order
     * that Sheets.show receives them in.
     */
    public ComposeLambda(DisplayState displayState, Holder holder, ComposableSlot slot, int flags) {
        this.kind = 13;
        this.second = displayState;
        this.third = holder;
        this.first = slot;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            // Case 0 translates the flags first and ORs in 1 afterwards, whereas most other cases
            // OR in 1 before translating.
            case 0:
                ((ComposableSlot) this.first).invokeTwo(this.second, this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags) | 1);
                return Unit.INSTANCE;
            case 1:
                Actions.actionRow((Action) this.first, (Action) this.second, (Action) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Here the stored flags go as a plain trailing argument, and updateChangedFlags is
            // applied only to the constant 1.
            case 2:
                Modifier modifier = (Modifier) this.first;
                StyleData styleData = (StyleData) this.second;
                ContentFunction children = (ContentFunction) this.third;
                Composer composer = (Composer) obj;
                StyledContent.styledContentWithDefaults(modifier, styleData, children, composer, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            case 3:
                StyleData styleData2 = (StyleData) this.second;
                Modifier modifier2 = (Modifier) this.third;
                ComposableSlot slot = (ComposableSlot) this.first;
                Composer composer2 = (Composer) obj;
                StyledContent.styledContent(styleData2, modifier2, slot, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 4:
                // third holds the renderer, which is called with second as its value and first as
                // the content slot.
                SizeRenderer screenSizeMode = (SizeRenderer) this.third;
                ComposableSlot slot2 = (ComposableSlot) this.first;
                Composer composer3 = (Composer) obj;
                screenSizeMode.render(this.second, slot2, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 5:
                ImageLoader.load((Graphic) this.second, (Placement) this.third, (ComposableSlot) this.first, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 6:
                Dialogs.showDialog((String) this.first, (Modifier) this.second, (Action) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 7:
                LayoutModifiers.apply((Modifier) this.second, (Placement) this.third, (ComposableSlot) this.first, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 8:
                Result result = (Result) this.first;
                ContentViewModel contentViewModel = (ContentViewModel) this.second;
                Action onLoadStarted = (Action) this.third;
                Composer composer4 = (Composer) obj;
                ContentScreen.content(result, contentViewModel, onLoadStarted, composer4, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 9:
                PostItems.postItem((Modifier) this.first, (PostItemData) this.second, (ContentFunction) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1), this.flags);
                return Unit.INSTANCE;
            case 10:
                LayoutModifiers.layoutItem((LayoutState) this.first, this.second, this.flags, this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Calls content on the ItemScope instance held in third rather than on a static
            // helper.
            case 11:
                ((ItemScope) this.third).content(this.second, (ComposableSlot) this.first, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 12:
                Hosts.host((HostState) this.first, (Modifier) this.second, (ItemContent) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 13:
                Sheets.show((DisplayState) this.second, (Holder) this.third, (ComposableSlot) this.first, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // third is cast to a boxed Long, so the stored value must already be a Long; an
            // Integer would throw ClassCastException.
            case 14:
                TimeViews.timeLabel((TimeFormat) this.first, (Modifier) this.second, (Long) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // second must be an Object array, because it is cast to Object[] before being passed
            // to provide on the holder in first.
            case 15:
                ((SaveableHolder) this.first).provide((Object[]) this.second, (ContentFunction) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 16:
                Pickers.show((Selection) this.first, (Palette) this.second, (Action) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 17:
                TopicFormatter.format((Topics) this.first, (Modifier) this.second, (ContentFunction) this.third, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            // Any kind outside 0 to 17 reaches this branch instead of raising an error. It passes
            // second, third and then first to the call.
            default:
                com.uber.rxdogtag.p.f((Modifier) this.second, (androidx.compose.runtime.e) this.third, (ComposableSlot) this.first, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
