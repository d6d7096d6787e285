package net.sydalor.android.list;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The compiled callers' entry to {@link ItemListKt#ItemList}: the list of an article's list
 * module (ListContentLambda). A null modifier takes the plain one.
 */
public final class ItemListScreen {
    private ItemListScreen() {
    }

    public static void render(int changed, Modifier modifier, Composer composer, List items, Function1 onItemClick) {
        ItemListKt.ItemList(items, modifier != null ? modifier : Modifier.Companion, onItemClick, composer, changed);
    }
}
