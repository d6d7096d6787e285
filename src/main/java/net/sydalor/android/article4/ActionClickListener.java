/*
 * A click listener that reads its owner item's callback field at click time and, when that field
 * is set, invokes it as a no-argument function. Both switch branches do the same thing, so the
 * kind passed in does not change what a click does.
 */
package net.sydalor.android.article4;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final ArticleImageOrSponsorItem owner;

    public ActionClickListener(ArticleImageOrSponsorItem articleImageOrSponsorItem, int i) {
        this.kind = i;
        this.owner = articleImageOrSponsorItem;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    // The field is read on each click rather than captured at construction, so the
                    // listener runs whatever callback the owner holds at that moment. A null
                    // callback makes the click do nothing.
                    Function0 callback = (Function0) this.owner.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
            default:
                {
                    Function0 callback = (Function0) this.owner.callback;
                    if (callback != null) {
                        callback.invoke();
                    }
                    return;
                }
        }
    }
}
