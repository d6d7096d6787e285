/*
 * Runs the captured click callback with the captured TitleData and returns Unit, making it usable
 * as a no-argument click handler. titleItem remembers one with kind 0 and replaces it when the
 * callback or the data instance changes.
 */
package net.sydalor.android.title;

import com.torvalix.app.core.common.model.page.TitleData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TitleClickLambda implements Function0 {
    public final int kind;
    public final Function1 $onItemClicked;
    public final TitleData $data;

    public TitleClickLambda(Function1 function1, TitleData titleData, int kind) {
        this.kind = kind;
        this.$onItemClicked = function1;
        this.$data = titleData;
    }

    @Override
    public final Object invoke() {
        Object object;
        // All three branches make the same call, so the result does not depend on kind.
        switch (this.kind) {
            case 0: {
                this.$onItemClicked.invoke(this.$data);
                object = Unit.INSTANCE;
                break;
            }
            case 1: {
                this.$onItemClicked.invoke(this.$data);
                object = Unit.INSTANCE;
                break;
            }
            default: {
                this.$onItemClicked.invoke(this.$data);
                object = Unit.INSTANCE;
            }
        }
        return object;
    }
}
