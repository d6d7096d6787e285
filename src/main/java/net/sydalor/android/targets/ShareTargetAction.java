package net.sydalor.android.targets;

import android.graphics.Rect;
import android.view.View;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareCardVariant;
import com.torvalix.app.core.designsystem.components.bottomsheet.customshare.domain.ShareTarget;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.sydalor.android.capture.CaptureLayer;
import net.sydalor.android.functions.ThreeArgFunction;
import net.sydalor.android.share.ShareAction;

/**
 * A picked share target: hands on the target with the card variant shown, the root view and the
 * card's bounds in it (for the picture of the card), as ShareHelper.shareToTarget takes them.
 */
public final class ShareTargetAction implements Function1 {
    public final CaptureLayer captureLayer;
    public final ShareCardVariant variant;
    public final ThreeArgFunction onTargetClick;
    public final View rootView;
    public final int kind;

    public ShareTargetAction(CaptureLayer captureLayer, ShareCardVariant variant, ThreeArgFunction onTargetClick,
            View rootView, int kind) {
        this.captureLayer = captureLayer;
        this.variant = variant;
        this.onTargetClick = onTargetClick;
        this.rootView = rootView;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object target) {
        Rect bounds = this.captureLayer.get(this.variant);
        this.onTargetClick.invoke(new ShareAction((ShareTarget) target, this.variant), this.rootView,
                bounds != null ? bounds : new Rect());
        return Unit.INSTANCE;
    }
}
