/*
 * Adapts one stored composable call into a Function2 that Compose invokes with a Composer and an
 * Integer of change flags. Each instance keeps a receiver, a metadata object and an int, and
 * classId decides which entry point invoke calls with them and how each one is cast. The
 * constructors differ in which argument lands in receiver versus metadata and in whether classId
 * is fixed at 4 or passed in, so the argument order must match the casts of the chosen case.
 * invoke returns Unit in every branch.
 */
package net.sydalor.android.compose;

import java.util.List;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import net.sydalor.android.content.NewsItemData;
import net.sydalor.android.bridge.FlowCollectorUtil;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import net.sydalor.android.grid.GridItemProvider;
import net.sydalor.android.labels.TextComposable;
import net.sydalor.android.lazy.updateToolbarVisibility;
import net.sydalor.android.list.ListItemProvider;
import net.sydalor.android.locals.LocalValue;
import net.sydalor.android.callbacks5.ContextMenu;
import net.sydalor.android.news.SectionsHeaderUi;
import net.sydalor.android.pager.PagerItemProvider;
import androidx.compose.runtime.Composer;
import net.sydalor.android.state3.ComposerUtils;
import net.sydalor.android.sharecard.ShareSheetKt;
import net.sydalor.android.state.Store;
import net.sydalor.android.text.Density;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;
import net.sydalor.android.widgets.ItemList;

public final class BoundLambda implements Function2 {
    /**
     * Its type depends on classId, and a wrong type shows up as a ClassCastException inside
     * invoke, not at construction.
     */
    public final Object $receiver;
    /**
     * For most cases these are caller flags that invoke ORs with 1 before updateChangedFlags, so 4
     * becomes 5; cases 2, 3, 4 and 6 pass it as the first argument of the item call instead.
     */
    public final int $tmp0_rcvr;
    /**
     * Values 0 to 12 have their own branch in invoke, and any other value falls to the default
     * branch.
     */
    public final int classId;
    public final Object $metadata;

    /**
     * Builds a case 4 instance, in which i becomes the first argument given to itemContent.
     */
    public BoundLambda(int i, Object obj, updateToolbarVisibility itemContent) {
        this.classId = 4;
        this.$receiver = itemContent;
        this.$tmp0_rcvr = i;
        this.$metadata = obj;
    }

    public BoundLambda(Object obj, Object obj2, int i, int i2) {
        this.classId = i2;
        this.$receiver = obj;
        this.$metadata = obj2;
        this.$tmp0_rcvr = i;
    }

    /**
     * Stores its first object as metadata and its second as receiver, the reverse of the
     * constructor above.
     */
    public BoundLambda(Object obj, Object obj2, int i, int i2, boolean z) {
        this.classId = i2;
        this.$metadata = obj;
        this.$receiver = obj2;
        this.$tmp0_rcvr = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        int i = this.$tmp0_rcvr;
        Object metadata = this.$metadata;
        Object receiver = this.$receiver;
        switch (this.classId) {
            // Here and in most cases the Integer argument is unboxed and dropped, so a null flag
            // throws; the stored int with its low bit set supplies the callee's flags.
            case 0:
                ((Integer) obj2).intValue();
                TextComposable.render((Function0) receiver, (ComposableLambda) metadata, (Composer) obj, ComposerUtils.updateChangedFlags(i | 1));
                break;
            // Unlike case 0, the low bit is set after updateChangedFlags rather than before, and
            // receiver is passed as the lambda's first argument.
            case 1:
                ((Integer) obj2).intValue();
                ((ComposableLambda) metadata).invoke(receiver, (Composer) obj, ComposerUtils.updateChangedFlags(i) | 1);
                break;
            // Cases 2, 3 and 6 use the stored int as the item index and metadata as the second
            // argument, and their flags are derived from a constant 1.
            case 2:
                ((Integer) obj2).intValue();
                ((ListItemProvider) receiver).item(i, metadata, (Composer) obj, ComposerUtils.updateChangedFlags(1));
                break;
            case 3:
                ((Integer) obj2).intValue();
                ((GridItemProvider) receiver).item(i, metadata, (Composer) obj, ComposerUtils.updateChangedFlags(1));
                break;
            // This is the only case that reads the caller's flags. With changed 2, (2 & 3) == 2,
            // so shouldRender is false and, with bit 0 clear, shouldExecute can report a skip.
            // With changed 0 or 3, shouldRender stays true and the item renders with flags 0.
            case 4:
                updateToolbarVisibility itemContent = (updateToolbarVisibility) receiver;
                int changed = (Integer) obj2;
                boolean shouldRender = true;
                if ((changed & 3) == 2) {
                    shouldRender = false;
                }
                Composer composerImpl = (Composer) ((Composer) obj);
                if (composerImpl.shouldExecute(shouldRender, changed & 1)) {
                    itemContent.invoke(i, metadata, composerImpl, 0);
                } else {
                    // Skipping moves the composer past this group's recorded content, so the slot
                    // positions stay aligned.
                    composerImpl.skipToGroupEnd();
                }
                break;
            case 5:
                ((Integer) obj2).intValue();
                ContextMenu.show((TextStyle) receiver, (ComposableLambda) metadata, (Composer) obj, ComposerUtils.updateChangedFlags(i | 1));
                break;
            case 6:
                ((Integer) obj2).intValue();
                ((PagerItemProvider) receiver).item(i, metadata, (Composer) obj, ComposerUtils.updateChangedFlags(1));
                break;
            case 7:
                ((Integer) obj2).intValue();
                // In this case the flags come first and the Composer last, unlike the cases around
                // it.
                FlowCollectorUtil.collect(ComposerUtils.updateChangedFlags(i | 1), (NewsItemData) receiver, (Modifier) metadata, (Composer) obj);
                break;
            case 8:
                ((Integer) obj2).intValue();
                ItemList.show((Density) receiver, (List) metadata, (Composer) obj, ComposerUtils.updateChangedFlags(i | 1));
                break;
            case 9:
                ((Integer) obj2).intValue();
                ComposerUtils.provide((LocalValue) receiver, (Function2) metadata, (Composer) obj, ComposerUtils.updateChangedFlags(i | 1));
                break;
            case 10:
                ((Integer) obj2).intValue();
                ComposerUtils.provideAll((LocalValue[]) receiver, (Function2) metadata, (Composer) obj, ComposerUtils.updateChangedFlags(i | 1));
                break;
            case 11:
                ((Integer) obj2).intValue();
                // For this case, metadata must be a String and receiver a Function0.
                SectionsHeaderUi.ActionButton((String) metadata, (Function0) receiver, (Composer) obj, ComposerUtils.updateChangedFlags(i | 1));
                break;
            case 12:
                ((Integer) obj2).intValue();
                ((Store) receiver).render(metadata, (Composer) obj, ComposerUtils.updateChangedFlags(i | 1));
                break;
            default:
                ((Integer) obj2).intValue();
                // Any classId without its own case lands here; receiver must then be a Function0
                // and metadata a Modifier or the casts throw.
                ShareSheetKt.showGradientPanel(ComposerUtils.updateChangedFlags(i | 1), (Modifier) metadata, (Composer) obj, (Function0) receiver);
                break;
        }
        return unit;
    }

    /**
     * Fills the same fields as the first constructor, but classId is taken from the last argument.
     */
    public BoundLambda(updateToolbarVisibility itemContent, int i, Object obj, int i2, int i3) {
        this.classId = i3;
        this.$receiver = itemContent;
        this.$tmp0_rcvr = i;
        this.$metadata = obj;
    }
}
