/*
 * Renders one Compose slot whose behaviour caseId picks. Case 0 builds an inner instance with
 * caseId 1 that copies the padding flag, connection state and action, and passes it to a page
 * container, so both levels share the same three values. The inner case checks the state's status
 * on each composition and shows the notice only when the status is not good. It keeps the notice's
 * click handler in the composer's remembered slot.
 */
package net.sydalor.android.mainscreen;

import net.sydalor.android.callbacks2.i;
import net.sydalor.android.connectivity.ConnectivityState;
import net.sydalor.android.logging.LogTree;
import kotlin.Unit;
import net.sydalor.android.signin.ActionDispatcher;
import net.sydalor.android.state3.k;
import androidx.compose.runtime.Composer;
import net.sydalor.android.ui4.PageTypes;
import net.sydalor.android.ui4.UiUtils;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for the offline notice: case 0 wraps case 1 in a page container,
 * any other case shows the notice while the connection state is not good.
 */
public final class ContentLambda implements Function2 {
    /**
     * Zero selects the container wrapper; any other value, including the 1 that case 0 passes,
     * selects the notice body.
     */
    public final int caseId;

    public final ConnectivityState state;
    public final kotlin.jvm.functions.Function0 $onAction;
    public final boolean $topPaddingEnabled;

    public ContentLambda(boolean topPaddingEnabled, ConnectivityState connectivityState, kotlin.jvm.functions.Function0 onAction, int caseId) {
        this.caseId = caseId;
        this.$topPaddingEnabled = topPaddingEnabled;
        this.state = connectivityState;
        this.$onAction = onAction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        switch (this.caseId) {
            case 0: {
                // When the low two bits of the mask equal 2, the composer may skip this group: a
                // mask of 2 gives shouldRender false, while 0 or 3 force the body to run.
                boolean shouldRender = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, flags)) {
                    PageTypes.Container(false, null, i.d(-468382172, new ContentLambda(this.$topPaddingEnabled, this.state, this.$onAction, 1), composerImpl), composerImpl, 384, 3);
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean shouldRender = (changed & 3) != 2;
                int flags = changed & 1;
                Composer composerImpl = (Composer) composer;
                if (composerImpl.shouldExecute(shouldRender, flags)) {
                    LogTree logger = net.sydalor.android.logging.LogTree.a;
                    ConnectivityState connectivityState = this.state;
                    connectivityState.status.isNotGood();
                    Object[] args = new Object[0];
                    logger.getClass();
                    LogTree.e(args);
                    if (connectivityState.status.isNotGood()) {
                        // Each branch opens a replace group under its own key, so the single
                        // endReplaceGroup below always closes what was opened. Without the empty
                        // start in the else branch, the groups would be unbalanced.
                        composerImpl.startReplaceGroup(775723580);
                        LogTree.e();
                        long color = connectivityState.color;
                        kotlin.jvm.functions.Function0 onAction = this.$onAction;
                        boolean actionChanged = composerImpl.changed(onAction);
                        Object remembered = composerImpl.rememberedValue();
                        // The dispatcher wrapping onAction is rebuilt only when onAction changed
                        // since the last composition or the slot holds k.a. Otherwise
                        // recompositions with the same action reuse one instance.
                        if (actionChanged || remembered == k.a) {
                            remembered = new ActionDispatcher(4, onAction);
                            composerImpl.updateRememberedValue(remembered);
                        }
                        UiUtils.OfflineNotice(color, this.$topPaddingEnabled, null, null, (kotlin.jvm.functions.Function0) remembered, composerImpl, 0);
                    } else {
                        composerImpl.startReplaceGroup(769477886);
                    }
                    composerImpl.endReplaceGroup();
                } else {
                    composerImpl.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
