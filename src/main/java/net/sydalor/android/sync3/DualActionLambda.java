package net.sydalor.android.sync3;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import net.sydalor.android.notificationcategory.Modifier2;
import net.sydalor.android.views.ContentRenderers;

/**
 * classId depends on which constructor runs. Modifier first gives 0 and ClickableModifiers.render;
 * function first gives 1 and ContentRenderers.render.
 */
public final class DualActionLambda implements Function2 {
    public final int classId;
    public final Function1 action;
    public final Modifier2 content;

    public DualActionLambda(Modifier2 modifier2, Function1 function1, int i) {
        this.classId = 0;
        this.content = modifier2;
        this.action = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ClickableModifiers.render(RecomposeScopeImplKt.updateChangedFlags(1), this.content, composer, this.action);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ContentRenderers.render(RecomposeScopeImplKt.updateChangedFlags(49), this.content, composer2, this.action);
                return Unit.INSTANCE;
                ClickableModifiers.render(RecomposeScopeImplKt.updateChangedFlags(1), this.content, composer, this.action);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ContentRenderers.render(RecomposeScopeImplKt.updateChangedFlags(49), this.content, composer2, this.action);
                return Unit.INSTANCE;
        }
    }

    public DualActionLambda(Function1 function1, Modifier2 modifier2, int i) {
        this.classId = 1;
        this.action = function1;
        this.content = modifier2;
    }
}
