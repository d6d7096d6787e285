/*
 * Click listener whose type picks the callback: 0 calls item.onItemClick with item.model, and any
 * other value calls item.onFirstModelClick with the first entry of item.models.
 */
package net.sydalor.android.article4;

import android.view.View;

import kotlin.collections.CollectionsKt;

public final class ItemClickListener implements View.OnClickListener {
    public final int type;
    public final ClickableItem item;

    public ItemClickListener(ClickableItem item, int type) {
        this.type = type;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    ClickableItem item = this.item;
                    item.onItemClick.invoke(item.model);
                    return;
                }
            default:
                {
                    ClickableItem item = this.item;
                    // CollectionsKt.first throws NoSuchElementException when models is empty.
                    item.onFirstModelClick.invoke(CollectionsKt.first(item.models));
                    return;
                }
        }
    }
}
