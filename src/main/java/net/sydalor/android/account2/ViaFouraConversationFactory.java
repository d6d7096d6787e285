/*
 * A Function0 with two separate jobs, chosen by which constructor ran. Variant 0 clears focus and
 * calls a Function2 with a CreatePasswordUiState and the enabled flag. Variant 1 builds a
 * PreviewCommentsFragment for a NativeComments item, and needs both containerId and url from the
 * item's NativeCommentsData. If either is missing it returns null; otherwise it fills the fragment
 * with the thread id, a comments config from LanguageParser, a style set from EntryPoints,
 * newest-first sorting and the conversations container type.
 */
package net.sydalor.android.account2;

import android.content.Context;

import com.torvalix.app.core.android.screen.enums.ScreenSizeMode;
import com.dorvolia.src.model.local.VFCommentsContainerType;
import com.dorvolia.src.model.local.VFSortType;

import net.sydalor.android.comments10.NativeCommentsData;
import net.sydalor.android.comments11.NativeComments;
import kotlin.Unit;
import net.sydalor.android.entry.EntryPoints;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusOwner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import net.sydalor.android.e20.LanguageParser;
import net.sydalor.android.logging.LogTree;
import net.sydalor.android.comments3.PreviewCommentsFragment;
import net.sydalor.android.comments3.CommentsController;
import net.sydalor.android.comments5.CustomViewProvider;
import net.sydalor.android.ui.state.CreatePasswordUiState;
import net.sydalor.android.viafour.ArticleMetadata;
import net.sydalor.android.viafour.ThemeState;

public final class ViaFouraConversationFactory implements Function0 {

    public final int variant;
    /**
     * host, source and extra are typed Object because what they hold depends on the variant.
     * invoke casts them back to the types its constructor took.
     */
    public final Object host;
    public final Object source;
    public final boolean enabled;
    public final Object extra;

    public ViaFouraConversationFactory(Context context, NativeComments nativeComments, boolean z, ScreenSizeMode screenSizeMode) {
        this.variant = 1;
        this.host = context;
        this.source = nativeComments;
        this.enabled = z;
        this.extra = screenSizeMode;
    }

    /**
     * Argument order differs from field order here: the Function2 goes to source and the state
     * goes to extra.
     */
    public ViaFouraConversationFactory(FocusManager focusManager, Function2 function2, CreatePasswordUiState createPasswordUiState, boolean z) {
        this.variant = 0;
        this.host = focusManager;
        this.source = function2;
        this.extra = createPasswordUiState;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // This matches CommentActionHandler's accepted-terms path but checks neither the
                // password nor the terms. The FocusManager must also be a FocusOwner for the cast
                // to succeed.
                FocusManager focusManager = (FocusManager) this.host;
                Function2 function2 = (Function2) this.source;
                CreatePasswordUiState createPasswordUiState = (CreatePasswordUiState) this.extra;
                ((FocusOwner) focusManager).clearFocus(true);
                function2.invoke(createPasswordUiState, Boolean.valueOf(this.enabled));
                return Unit.INSTANCE;
            default:
                Context context = (Context) this.host;
                NativeComments nativeComments = (NativeComments) this.source;
                ScreenSizeMode screenSizeMode = (ScreenSizeMode) this.extra;
                NativeCommentsData nativeCommentsData = nativeComments.comments;
                // These checks throw on null before any other work, so a null comments field on
                // nativeComments fails here.
                Intrinsics.checkNotNullParameter(context, "<this>");
                Intrinsics.checkNotNullParameter(nativeCommentsData, "data");
                Intrinsics.checkNotNullParameter(screenSizeMode, "screenSizeMode");
                String str = nativeCommentsData.containerId;
                // Without a container id no fragment is built, and the caller gets null.
                if (str == null) {
                    return null;
                }
                // The message is built but only the empty argument list reaches the logger
                "[ViaFoura]::containerId: ".concat(str);
                LogTree.logMessage(new Object[0]);
                String articleUrl = nativeCommentsData.url;
                if (articleUrl == null) {
                    return null;
                }
                ArticleMetadata commentsConfig = LanguageParser.createCommentsConfig(context, articleUrl, nativeCommentsData);
                // enabled is used only here in this variant, to choose the style set.
                ThemeState styleSet = EntryPoints.createStyleSet(context, this.enabled);
                VFCommentsContainerType vFCommentsContainerType = VFCommentsContainerType.conversations;
                VFSortType vFSortType = VFSortType.newest;
                PreviewCommentsFragment fragment = new PreviewCommentsFragment();
                fragment.threadId = str;
                fragment.commentsConfig = commentsConfig;
                fragment.styleSet = styleSet;
                fragment.sourceType = 10;
                fragment.sortType = vFSortType;
                fragment.containerType = vFCommentsContainerType;
                // This one CustomViewProvider instance is stored in exactly one place, chosen by
                // whether the fragment already has a viewModel.
                CustomViewProvider customViewProvider = new CustomViewProvider(fragment, screenSizeMode, 0);
                CommentsController viewModel = fragment.viewModel;
                // If a viewModel is present, the provider becomes its analyticsTracker and
                // viewStyler is left unset. Otherwise it becomes the fragment's viewStyler.
                if (viewModel != null) {
                    viewModel.analyticsTracker = customViewProvider;
                    return fragment;
                }
                fragment.viewStyler = customViewProvider;
                return fragment;
        }
    }
}
