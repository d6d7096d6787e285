/*
 * Function1 with two roles chosen by anchor. Kind 0 is a layout callback that saves each result
 * into the LayoutScope and forwards it to an optional user callback. Any other kind adds the
 * captured function to the scope's listeners and returns a DisposeAction built from the scope and
 * that function.
 */
package net.sydalor.android.compose4;

import java.util.Collection;

public final class StateSetterLambda implements kotlin.jvm.functions.Function1 {
    public final int $anchor;
    public final LayoutScope $block;
    public final kotlin.jvm.functions.Function1 $composable;

    public StateSetterLambda(LayoutScope block, kotlin.jvm.functions.Function1 composable, int anchor) {
        this.$anchor = anchor;
        this.$block = block;
        this.$composable = composable;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.$anchor) {
            case 0:
                {
                    net.sydalor.android.textlayout.LayoutResult result = (net.sydalor.android.textlayout.LayoutResult) o;
                    LayoutScope layoutScope = this.$block;
                    // Both the scope and the callback may be null here. The scope's state is
                    // written first, so the forwarded callback runs after layoutResult already
                    // holds the result.
                    if (layoutScope != null) {
                        layoutScope.layoutResult.setValue(result);
                    }
                    kotlin.jvm.functions.Function1 $composable = this.$composable;
                    if ($composable != null) {
                        $composable.invoke(result);
                    }
                    return kotlin.Unit.INSTANCE;
                }
            default:
                {
                    LayoutScope layoutScope = this.$block;
                    // This branch requires a non-null scope; a null block throws
                    // NullPointerException when listeners is read.
                    Collection listeners = layoutScope.listeners;
                    kotlin.jvm.functions.Function1 $composable = this.$composable;
                    listeners.add($composable);
                    return new net.sydalor.android.disposables.DisposeAction(8, layoutScope, $composable);
                }
        }
    }
}
