package net.sydalor.android.ui2;

import net.sydalor.android.focus.FocusController;
import net.sydalor.android.focus.FocusStatus;
import net.sydalor.android.focus.FocusTarget;
import kotlin.jvm.functions.Function0;
import net.sydalor.android.geometry.Bounds;
import net.sydalor.android.modifier.AttachableNode;
import net.sydalor.android.node.NodeUtils;
import net.sydalor.android.platform.NodeOwner;

/**
 * Kind 0 yields the owner's coordinates; any other kind yields the focused bounds, or null.
 */
public final class FocusOwnerLookup implements Function0 {
    public final int kind;
    public final FocusAwareNode owner;

    public FocusOwnerLookup(FocusAwareNode owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.coordinates;
            default: {
                FocusTarget focusTarget = this.owner.focusTarget;
                boolean attached = ((AttachableNode) focusTarget).node.attached;
                Bounds bounds = null;
                // A detached node, or one with no focus in its subtree, yields null.
                if (attached) {
                    FocusStatus focusStatus = focusTarget.getFocusStatus();
                    if (focusStatus.getHasFocus()) {
                        if (focusStatus.isFocused()) {
                            bounds = focusTarget.getFocusBounds(null);
                        } else {
                            // When focus sits in a descendant, the owner's active target gives the
                            // bounds, laid out with this node's direction.
                            FocusTarget activeTarget = ((FocusController) ((NodeOwner) NodeUtils.requireOwner(focusTarget)).getFocusOwner()).activeTarget();
                            if (activeTarget != null) {
                                bounds = activeTarget.getFocusBounds(NodeUtils.requireLayoutDirection(focusTarget));
                            }
                        }
                    }
                }
                return bounds;
            }
        }
    }
}
